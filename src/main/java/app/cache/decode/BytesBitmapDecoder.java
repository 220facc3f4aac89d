/*
 * Decodes a whole byte array into a Bitmap with BitmapFactory through the shared INSTANCE
 * singleton, turning any throwable raised while decoding into a null result.
 */
package app.cache.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Result;
import kotlin.ResultKt;

import app.facebook.profile.BitmapDecoder;

/**
 * Supports [ByteArray].
 */
public final class BytesBitmapDecoder extends BitmapDecoder {
    public static final BytesBitmapDecoder INSTANCE;

    @Override
    public final Bitmap decode(Object value, BitmapFactory.Options options) {
        // A value that isn't a byte array fails this cast before the try block, so the
        // ClassCastException reaches the caller.
        byte[] data = (byte[]) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        Object result;
        try {
            result = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Bitmap) ((result instanceof Result.Failure) ? null : result);
    }

    static {
        BytesBitmapDecoder decoder;
        decoder = new BytesBitmapDecoder();
        INSTANCE = decoder;
    }
}
