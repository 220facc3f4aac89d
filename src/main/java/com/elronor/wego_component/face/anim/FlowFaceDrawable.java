/*
 * Draws the images at several file paths as a centered grid inside a drawable of fixed size. The
 * constructor runs init, which decodes each image and scales it to fit the grid. init then pairs
 * each bitmap with a position from calcRect and works out the mSpaceX/mSpaceY offsets that center
 * the grid. draw only adds those offsets to each stored position, so all sizing work happens once,
 * at construction.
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

import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_core.dimens.Dimens;

import java.util.ArrayList;
import java.util.List;

public class FlowFaceDrawable extends Drawable {

  private static final int RAW_MAX_COUNT = 3;
  private static final int COLUMN_MAX_COUNT = 3;
  private static final String TAG = "drawable";
  /**
   * Held by reference; its size chooses the layout in calcRect, so it must not change after
   * construction.
   */
  private final List<String> images;
  /**
   * Horizontal and vertical margins that center the grid; both stay 0 for an empty list.
   */
  private int mSpaceX;
  private int mSpaceY;

  /**
   * Pairs a scaled bitmap with its grid position; only the rect's left and top are used when
   * drawing.
   */
  public static class Pair {
    private final Bitmap bitmap;
    private final Rect rect;

    public Pair(Bitmap bitmap, Rect rect) {
      this.bitmap = bitmap;
      this.rect = rect;
    }

    public static Bitmap getBitmap(Pair pair) {
      return pair.bitmap;
    }

    public static Rect getRect(Pair pair) {
      return pair.rect;
    }
  }

  private final int mWidth;
  private final int mHeight;
  private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public FlowFaceDrawable(List<String> list, int width, int height) {
    images = list;
    mWidth = width;
    mHeight = height;
    // An empty list skips init, so data stays empty and draw paints nothing.
    if (list.size() > 0) {
      init();
    }
  }

  /**
   * Lays out equal-size tiles by count. For 3 tiles at 100x100, tile 0 goes at (50,0), centered
   * above tile 1 at (0,100) and tile 2 at (100,100). For 5 tiles, two are offset on top and three
   * sit below. Counts above 5 get an empty rect at (0,0).
   */
  private Rect calcRect(Bitmap bitmap, int i) {
    Rect rect = new Rect();
    int sum = images.size();
    switch (sum) {
      case 2:
        rect.left = bitmap.getWidth() * i;
        rect.top = 0;
        rect.right = rect.left + bitmap.getWidth();
        rect.bottom = bitmap.getHeight();
        break;
      case 1:
        rect.left = 0;
        rect.top = 0;
        rect.right = bitmap.getWidth();
        rect.bottom = bitmap.getHeight();
        break;
      case 3:
        if (i == 0) {
          rect.left = bitmap.getWidth() / 2;
          rect.top = 0;
          rect.right = rect.left + bitmap.getWidth();
          rect.bottom = bitmap.getHeight();
        } else {
          rect.left = bitmap.getWidth() * (i - 1);
          rect.top = bitmap.getHeight();
          rect.right = rect.left + bitmap.getWidth();
          rect.bottom = rect.top + bitmap.getHeight();
        }
        break;
      case 5:
        if (i < 2) {
          rect.left = bitmap.getWidth() / 2 + bitmap.getWidth() * i;
          rect.top = 0;
          rect.right = rect.left + bitmap.getWidth();
          rect.bottom = bitmap.getHeight();
        } else {
          rect.left = bitmap.getWidth() * (i - 2);
          rect.top = bitmap.getHeight();
          rect.right = rect.left + bitmap.getWidth();
          rect.bottom = rect.top + bitmap.getHeight();
        }
        break;
      case 4:
        if (i < 2) {
          rect.left = bitmap.getWidth() * i;
          rect.top = 0;
          rect.right = rect.left + bitmap.getWidth();
          rect.bottom = bitmap.getHeight();
        } else {
          rect.left = bitmap.getWidth() * (i - 2);
          rect.top = bitmap.getHeight();
          rect.right = rect.left + bitmap.getWidth();
          rect.bottom = rect.top + bitmap.getHeight();
        }
        break;
      default:
        break;
    }
    return rect;
  }

  private List<Pair> data = new ArrayList<>();

  private void init() {
    data = new ArrayList<>();
    final int sum = images.size();
    int rows;
    // One or two images use 1 row, three to five use 2 rows, and six or more use 3 rows. One image
    // uses 1 column, two or three use 2 columns, and four or more use 3 columns.
    if (sum < 3) {
      rows = 1;
    } else if (sum < 6) {
      rows = 2;
    } else {
      rows = 3;
    }
    int columns;
    if (sum > 3) {
      columns = 3;
    } else if (sum == 1) {
      columns = 1;
    } else {
      columns = 2;
    }
    int max = Math.max(rows, columns);
    Bitmap originalBitmap = null;
    for (int i = 0; i < sum; i++) {
      originalBitmap = BitmapFactory.decodeFile(images.get(i));
      int height;
      float ratio;
      // When rows is the larger count, width sets the scale; otherwise height does. Either way the
      // factor is the source size divided by the view size, times max. For example, a 300-wide
      // source in a 300-wide view with max 2 gives a factor of 2, so the tile is 150 wide.
      if (max == rows) {
        height = originalBitmap.getWidth();
        ratio = height + .0f;
        height = mWidth;
      } else {
        height = originalBitmap.getHeight();
        ratio = height + .0f;
        height = mHeight;
      }
      float mPercentOfScreenHeight = ratio / height * max;
      int width = (int)(originalBitmap.getWidth() / mPercentOfScreenHeight);
      int baseWidth = Dimens.privacyChatTranslateX;
      // Caps the tile width at Dimens.privacyChatTranslateX, raising the factor so that the height
      // shrinks by the same ratio.
      if (width > baseWidth) {
        float bb = width / (baseWidth + 0.0f);
        mPercentOfScreenHeight *= bb;
      }
      Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap,
          Math.min(width, baseWidth),
          (int)(originalBitmap.getHeight() / mPercentOfScreenHeight),
          true);
      Pair p = new Pair(bitmap, calcRect(bitmap, i));
      data.add(p);
    }
    // Centering uses the first bitmap's size and treats 4 images as 2 columns. For example, a
    // width of 300 with 100-wide tiles in 2 columns gives mSpaceX of 50.
    mSpaceX = (mWidth - Pair.getBitmap(data.get(0)).getWidth() * (sum == 4 ? 2 : columns)) / 2;
    mSpaceY = (mHeight - Pair.getBitmap(data.get(0)).getHeight() * rows) / 2;
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    StringBuilder log = new StringBuilder();
    log.append("rows: ").append(rows).append(" columns: ").append(columns).append(", max: ").append(max).append(", mWidth: ")
        .append(mWidth).append(", mHeight: ").append(mHeight);
    log.append(", mSpaceX: ").append(mSpaceX).append(", mSpaceY: ").append(mSpaceY);
    log.append(", bitmap.getWidth(): ").append(Pair.getBitmap(data.get(0)).getWidth()).append(", bitmap.getHeight(): ").append(Pair.getBitmap(data.get(0)).getHeight());
    log.append("originalBitmap.getWidth(): ").append(originalBitmap.getWidth()).append(", originalBitmap.getHeight(): ").append(originalBitmap.getHeight());
    // Logs the computed layout at error level under the drawable tag.
    LogUtil.e(TAG, log.toString());
  }

  @Override
  public void draw(Canvas canvas) {
    // Bitmaps are drawn unscaled at each rect's top-left corner plus the centering offsets.
    for (int i = 0; i < data.size(); i++) {
      canvas.drawBitmap(Pair.getBitmap(data.get(i)),
          mSpaceX + Pair.getRect(data.get(i)).left,
          mSpaceY + Pair.getRect(data.get(i)).top,
          mPaint
      );
    }
  }

  /**
   * Reports the constructor size, not the size of the grid.
   */
  @Override
  public int getIntrinsicHeight() {
    return mHeight;
  }

  @Override
  public int getIntrinsicWidth() {
    return mWidth;
  }

  /**
   * Relies on mPaint, which is set at construction, even for an empty list.
   */
  @Override
  public void setAlpha(int i) {
    mPaint.setAlpha(i);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    mPaint.setColorFilter(colorFilter);
  }

  /**
   * Translucent, because the margins around the grid are left unpainted.
   */
  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
