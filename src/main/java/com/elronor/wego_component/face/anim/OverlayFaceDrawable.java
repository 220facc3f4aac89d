/*
 * Decodes every path once, in the constructor, and keeps only the bitmaps that decoded. draw
 * scales each to fit the fixed width by height box and paints it from the bounds' top-left corner:
 * the box sets the size, and the bounds only move it. Alpha and the colour filter go to one shared
 * paint, so they apply to every layer.
 */
package com.elronor.wego_component.face.anim;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Result faces stacked in one width by height box, in list order, so later images draw over
 * earlier ones. Files that can't be decoded are skipped.
 */
public class OverlayFaceDrawable extends Drawable {
  private final List<Bitmap> bitmaps = new ArrayList<>();
  private final int mWidth;
  private final int mHeight;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  public OverlayFaceDrawable(List<String> images, int width, int height) {
    mWidth = width;
    mHeight = height;
    for (String path : images) {
      // Decoding runs on the calling thread at full size. A null result is dropped, so the list
      // can be empty, and then draw paints nothing.
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      if (bitmap != null) {
        bitmaps.add(bitmap);
      }
    }
  }

  /** The bitmap's box scaled to fit width by height, centred in it. */
  static Rect fit(Bitmap bitmap, int width, int height) {
    // The smaller ratio keeps the whole image inside the box. For example, a 200×100 bitmap in a
    // 50×50 box scales by 0.25 to 50×25 and is placed at left 0, top 12.
    float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
    int w = (int) (bitmap.getWidth() * scale);
    int h = (int) (bitmap.getHeight() * scale);
    int left = (width - w) / 2;
    int top = (height - h) / 2;
    return new Rect(left, top, left + w, top + h);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    for (Bitmap bitmap : bitmaps) {
      Rect dst = fit(bitmap, mWidth, mHeight);
      dst.offset(bounds.left, bounds.top);
      canvas.drawBitmap(bitmap, null, dst, mPaint);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return mWidth;
  }

  @Override
  public int getIntrinsicHeight() {
    return mHeight;
  }

  @Override
  public void setAlpha(int alpha) {
    mPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    mPaint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
