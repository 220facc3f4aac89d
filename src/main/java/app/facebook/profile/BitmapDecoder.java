package app.facebook.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import logging.ILogger;

/**
 * Decodes a bitmap from one kind of source (file path, bytes, stream, resource id, URL), scaled
 * down by a power of two to about the requested size. Also holds the SVGA log switch and sink.
 */
public abstract class BitmapDecoder {
    public static boolean logEnabled = true;

    public static ILogger logger;

    /** Decodes value with options; with inJustDecodeBounds set it only fills in the size. */
    public abstract Bitmap decode(Object value, BitmapFactory.Options options);

    /** Null when the source can't be decoded. A size of 0 or less keeps the full size. */
    public final Bitmap decodeBitmap(int reqWidth, int reqHeight, Object data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        decode(data, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return decode(data, options);
    }
}
