/*
 * Immutable page item measurement that holds a size, with the start, top and end insets always
 * zero.
 */
package app.ui.pager;

public final class PageItemInsets {
   public final int size;
   public final int startInset;
   public final int topInset;
   public final int endInset;

   public PageItemInsets(int size) {
      this.startInset = 0;
      this.topInset = 0;
      this.endInset = 0;
      this.size = size;
   }
}
