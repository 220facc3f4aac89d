/*
 * Mutable pager bookkeeping with defaults: page indexes and counters at zero, auto-scrolling off,
 * its own scroll tracker, and a page spacing derived from the system display density.
 */
package app.ui.pager;

import android.content.res.Resources;

import scroll.PagerScrollTracker;

public final class PagerState {
    public final PagerScrollTracker tracker;
    public PageItemInsets insets;
    public int targetPage;
    public int idleCount;
    public int pageSpacing;
    public int maxOffset;
    public int minOffset;
    public int pendingPosition;
    public int lastPosition;
    public int currentPage;
    public boolean userInputActive;
    public boolean autoScrolling;
    public int scrollOffset;

    public PagerState() {
        this.autoScrolling = false;
        this.targetPage = 0;
        this.idleCount = 0;
        this.tracker = new PagerScrollTracker();
        // Converts 20 dp to pixels using the system display density and rounds to the nearest
        // pixel. For example, a density of 2.75 gives 55.5, which the cast truncates to 55.
        this.pageSpacing = (int) (20.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        this.minOffset = -1000;
        this.maxOffset = -1000;
    }
}
