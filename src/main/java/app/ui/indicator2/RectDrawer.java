/*
 * Draws one indicator as a rectangle from the inherited rect and paint, plain or rounded according
 * to the shape chosen at construction.
 */
package app.ui.indicator2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

import w7.PagerScrollTracker;

public final class RectDrawer extends ShapeDrawer {

  /** 0 draws a plain rectangle, 1 a rounded rectangle. */
  public final int shape;

  public RectDrawer(PagerScrollTracker indicatorOptions, int shape) {
    super(indicatorOptions);
    this.shape = shape;
  }

  @Override
  public final void drawIndicator(Canvas canvas, float rx, float ry) {
    Paint paint = this.paint;
    RectF rect = this.rect;

    // rx and ry are the corner radii and matter only for shape 1. Any shape other than 0 or 1
    // checks the canvas and draws nothing.
    switch (shape) {
      case 0:
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        canvas.drawRect(rect, paint);
        return;
      case 1:
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        canvas.drawRoundRect(rect, rx, ry, paint);
        return;
      default:
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        return;
    }
  }
}
