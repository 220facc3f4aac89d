/*
 * Renders an integer as one bitmap by placing per-digit images side by side, optionally after a
 * plus image. Digit images come from resource ids in a lazily built list indexed by digit. They
 * are decoded at their own density and kept in a shared static WeakHashMap keyed by digit, with
 * key 11 for the plus. The static paint, draw filter and cache are shared by all calls without
 * synchronization.
 */
package com.elronor.wego_frame.widget.lucky;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.TypedValue;
import android.view.View;

import com.qualerix.library_utils.log.LogUtil;
import com.calvenor.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public abstract class ProportionProducer {
    public static final Lazy digitResIds;
    public static final PaintFlagsDrawFilter drawFilter;
    public static final Paint paint;
    public static final WeakHashMap<Integer, Bitmap> bitmapCache = new WeakHashMap<>(0);
    private static final String TAG = "ProportionProducer";

    static {
        digitResIds = LazyKt.lazy(LazyThreadSafetyMode.NONE, StarLightProportionNumProvider.INSTANCE);
        Paint antiAliasPaint = new Paint();
        antiAliasPaint.setAntiAlias(true);
        paint = antiAliasPaint;
        // The filter clears no flags and sets 3, which is Paint.ANTI_ALIAS_FLAG plus
        // Paint.FILTER_BITMAP_FLAG, so bitmaps drawn on the canvas are anti-aliased and filtered.
        drawFilter = new PaintFlagsDrawFilter(0, 3);
    }

    // Decodes without density scaling, keeping the resource's own density.
    public static final Bitmap decodeBitmap(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        TypedValue typedValue = new TypedValue();
        try {
            // Opening the raw resource fills typedValue with the resource's density. The stream is
            // closed at once, and an IOException is ignored.
            resources.openRawResource(resId, typedValue).close();
        } catch (IOException ignored) {
        }
        options.inTargetDensity = typedValue.density;
        // With inScaled false, the decoded pixels are not scaled to the screen, so each image
        // keeps its pixel size.
        options.inScaled = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    // Builds one bitmap from cached digit images, optionally prefixed with a plus sign.
    public static final Bitmap composeNumberBitmap(View view, int number, boolean withPlus) {
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        int divisor = 1;
        int height = 0;
        int totalWidth = 0;
        WeakHashMap<Integer, Bitmap> weakHashMap = bitmapCache;
        // Digits are read from lowest to highest and prepended, so the list ends up left to right.
        while (true) {
            // For example, with 305 the remainders are 305, 30 and 3, giving digits 5, 0 and 3,
            // which prepend to [3, 0, 5]; the loop stops at divisor 1000. For 0 or a negative
            // number, no digit is added.
            int remaining = number / divisor;
            if (remaining <= 0) {
                break;
            }
            int digit = remaining % 10;
            Bitmap bitmap = weakHashMap.get(Integer.valueOf(digit));
            if (bitmap == null) {
                Resources resources = view.getResources();
                // The list index is the digit itself, so the list must hold at least ten ids in
                // digit order.
                Number num = (Number) ((ArrayList) digitResIds.getValue()).get(digit);
                Bitmap decoded = decodeBitmap(resources, num.intValue());
                totalWidth += decoded.getWidth();
                // The height comes from the last digit read, the leading one. A taller part is cut
                // off, and a shorter one leaves transparent space.
                height = decoded.getHeight();
                arrayList.add(0, decoded);
                weakHashMap.put(Integer.valueOf(digit), decoded);
                LogUtil.d(TAG, "create " + digit + " bitmap");
            } else {
                totalWidth += bitmap.getWidth();
                height = bitmap.getHeight();
                arrayList.add(0, bitmap);
                LogUtil.d(TAG, "read cache " + digit + " bitmap");
            }
            divisor *= 10;
        }
        if (withPlus) {
            // Key 11 keeps the plus apart from the digit keys 0 to 9.
            Bitmap plusBitmap = weakHashMap.get(11);
            if (plusBitmap == null) {
                Resources resources = view.getResources();
                plusBitmap = decodeBitmap(resources, R.drawable.ic_star_light_gift_proportion_plus);
                // The plus adds width but never sets the height.
                totalWidth += plusBitmap.getWidth();
                arrayList.add(0, plusBitmap);
                weakHashMap.put(11, plusBitmap);
                LogUtil.d(TAG, "create plus bitmap");
            } else {
                totalWidth += plusBitmap.getWidth();
                arrayList.add(0, plusBitmap);
                LogUtil.d(TAG, "read cache plus bitmap");
            }
        }
        // The width is the sum of all part widths; for example, parts 20, 18 and 20 pixels wide
        // give 58. If no digit was added, the height is 0 and createBitmap throws, even when a
        // plus is present.
        Bitmap result = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(drawFilter);
        int left = 0;
        ArrayList<Object> drawResults = new ArrayList<>(arrayList.size());
        for (Bitmap part : arrayList) {
            // Each part is drawn at the running left edge and the top, so the list order is the
            // left-to-right order.
            canvas.drawBitmap(part, (float) left, 0.0f, paint);
            left += part.getWidth();
            drawResults.add(Unit.INSTANCE);
        }
        return result;
    }
}
