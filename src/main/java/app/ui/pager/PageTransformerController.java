/*
 * Owns the pager state and a composite page transformer, and swaps a single enabled or disabled
 * transformer into that composite on demand. The constructor creates the state and passes that
 * same instance to the scroll helper.
 */
package app.ui.pager;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.obdarel.sdk.pri_mini.x1_2;
import transformer.DisabledPageTransformer;
import transformer.EnabledPageTransformer;

public final class PageTransformerController {
    public ViewPager2.PageTransformer pageTransformer;
    public final x1_2 scrollHelper;
    public final CompositePageTransformer transformers;
    public MarginPageTransformer marginTransformer;
    public PagerState state;

    public PageTransformerController() {
        PagerState pagerState = new PagerState();
        this.state = pagerState;
        this.scrollHelper = new x1_2(pagerState, 4);
        this.transformers = new CompositePageTransformer();
    }

    public final PagerState getState() {
        // state is public and writable, so a null value is replaced here by a new default state.
        if (this.state == null) {
            this.state = new PagerState();
        }
        return this.state;
    }

    public final void applyTransformer(boolean enabled) {
        // Removing the previous transformer first keeps at most one of the two in the composite
        // across repeated calls.
        if (this.pageTransformer != null)
            this.transformers.removeTransformer(this.pageTransformer);

        if (enabled) {
            // Throws NullPointerException when state is null, because this reads the field
            // directly rather than through getState.
            this.state.getClass();
            this.pageTransformer = new EnabledPageTransformer();
        } else {
            this.pageTransformer = new DisabledPageTransformer();
        }
        this.transformers.addTransformer(this.pageTransformer);
    }
}
