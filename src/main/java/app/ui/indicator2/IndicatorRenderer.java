/*
 * Chooses a concrete drawer from the options' style and forwards every draw call to it.
 */
package app.ui.indicator2;

import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

import w7.PagerScrollTracker;

public final class IndicatorRenderer implements Drawer {

  public AbstractDrawer drawer;

  @Override
  public final void draw(Canvas canvas) {
    Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    // drawer is public and not final. If it is null at draw time, this throws
    // UninitializedPropertyAccessException instead of drawing.
    Drawer idrawer = drawer;
    if (idrawer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mIDrawer");
      throw null;
    }
    idrawer.draw(canvas);
  }

  public final void createDrawer(PagerScrollTracker indicatorOptions) {
    Intrinsics.checkParameterIsNotNull(indicatorOptions, "indicatorOptions");
    int style = indicatorOptions.style;
    AbstractDrawer drawer;

    // Style 2 picks a plain rectangle, style 4 a rounded one, and any other style the
    // DefaultDrawer. Calling this again replaces the current drawer.
    switch (style) {
      case 2:
        drawer = new RectDrawer(indicatorOptions, 0);
        break;
      case 4:
        drawer = new RectDrawer(indicatorOptions, 1);
        break;
      default:
        drawer = new DefaultDrawer(indicatorOptions);
        break;
    }
    this.drawer = drawer;
  }

  public IndicatorRenderer(PagerScrollTracker indicatorOptions) {
    Intrinsics.checkParameterIsNotNull(indicatorOptions, "indicatorOptions");
    createDrawer(indicatorOptions);
  }
}
