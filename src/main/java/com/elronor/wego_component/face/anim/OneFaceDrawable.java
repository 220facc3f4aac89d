package com.elronor.wego_component.face.anim;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One face frame: the image file at path, fitted into a width by height box and centred. A file
 * that can't be decoded draws nothing.
 */
public class OneFaceDrawable extends Drawable {
  private final Bitmap bitmap;
  private final int mWidth;
  private final int mHeight;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  public OneFaceDrawable(String path, int width, int height) {
    bitmap = BitmapFactory.decodeFile(path);
    mWidth = width;
    mHeight = height;
  }

  /** The bitmap's box scaled to fit width by height, centred in it. */
  static Rect fit(Bitmap bitmap, int width, int height) {
    float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
    int w = (int) (bitmap.getWidth() * scale);
    int h = (int) (bitmap.getHeight() * scale);
    int left = (width - w) / 2;
    int top = (height - h) / 2;
    return new Rect(left, top, left + w, top + h);
  }

  @Override
  public void draw(Canvas canvas) {
    if (bitmap == null) {
      return;
    }
    Rect bounds = getBounds();
    Rect dst = fit(bitmap, mWidth, mHeight);
    dst.offset(bounds.left, bounds.top);
    canvas.drawBitmap(bitmap, null, dst, mPaint);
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
