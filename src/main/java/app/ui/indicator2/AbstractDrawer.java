/*
 * Shared base for indicator drawers that keeps the pager options, an anti-aliased Paint, a
 * ValueController created with this drawer, the drawing offsets, and an ArgbEvaluator for modes 4
 * and 5 only.
 */
package app.ui.indicator2;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

import s0.ValueController;
import w7.PagerScrollTracker;

public abstract class AbstractDrawer implements Drawer {

  public float offsetX;
  public float offsetY;

  public final PagerScrollTracker options;
  public final Paint paint;
  public final ValueController valueController;
  /**
   * Stays null unless mode is 4 or 5.
   */
  public ArgbEvaluator argbEvaluator;

  public int getIndicatorCount() {
    // Returns the option size truncated to int plus 3, so a size of 5 gives 8.
    return (int) options.getSize() + 3;
  }

  public AbstractDrawer(PagerScrollTracker mIndicatorOptions) {
    Intrinsics.checkParameterIsNotNull(mIndicatorOptions, "mIndicatorOptions");
    options = mIndicatorOptions;
    paint = new Paint();
    paint.setAntiAlias(true);
    valueController = new ValueController(this);
    int mColorsLength = mIndicatorOptions.mode;
    // Modes 4 and 5 blend colours, so they need an evaluator.
    if (mColorsLength == 4 || mColorsLength == 5) {
      this.argbEvaluator = new ArgbEvaluator();
    }
  }
}
