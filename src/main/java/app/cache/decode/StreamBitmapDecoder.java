/*
 * Decodes a Bitmap from an InputStream with BitmapFactory through the shared INSTANCE singleton,
 * returning null if decoding throws.
 */
package app.cache.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import kotlin.Result;
import kotlin.ResultKt;

import app.facebook.profile.BitmapDecoder;

/**
 * Supports [InputStream].
 */
public final class StreamBitmapDecoder extends BitmapDecoder {
    public static final StreamBitmapDecoder INSTANCE;

    @Override
    public final Bitmap decode(Object value, BitmapFactory.Options options) {
        InputStream data = (InputStream) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        Object result;
        try {
            // No padding Rect is requested, and the method never closes data, so the caller keeps
            // ownership of the stream and must close it.
            result = BitmapFactory.decodeStream(data, null, options);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Bitmap) ((result instanceof Result.Failure) ? null : result);
    }

    static {
        StreamBitmapDecoder decoder;
        decoder = new StreamBitmapDecoder();
        INSTANCE = decoder;
    }
}
