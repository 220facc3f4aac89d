/*
 * Decodes the image file at a String path into a Bitmap with BitmapFactory through the shared
 * INSTANCE singleton; a throwable during decoding becomes null.
 */
package app.cache.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Result;
import kotlin.ResultKt;

import app.facebook.profile.BitmapDecoder;

/**
 * Supports [String] file paths.
 */
public final class FileBitmapDecoder extends BitmapDecoder {
    public static final FileBitmapDecoder INSTANCE;

    @Override
    public final Bitmap decode(Object value, BitmapFactory.Options options) {
        // The cast and null check run outside the try, so a non-String or null value throws to the
        // caller instead of yielding null.
        String data = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        Object result;
        try {
            result = BitmapFactory.decodeFile(data, options);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Bitmap) ((result instanceof Result.Failure) ? null : result);
    }

    static {
        FileBitmapDecoder decoder;
        decoder = new FileBitmapDecoder();
        INSTANCE = decoder;
    }
}
