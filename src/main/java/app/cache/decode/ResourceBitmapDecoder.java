/*
 * Decodes a drawable resource id into a Bitmap using the Resources of the Context given at
 * construction; a throwable during decoding yields null instead of propagating.
 */
package app.cache.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Result;
import kotlin.ResultKt;

import app.facebook.profile.BitmapDecoder;

/**
 * Supports [Int].
 */
public final class ResourceBitmapDecoder extends BitmapDecoder {
    public final Context context;

    public ResourceBitmapDecoder(Context context) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final Bitmap decode(Object value, BitmapFactory.Options options) {
        // Any Number is accepted and narrowed with intValue; a null value throws
        // NullPointerException here, outside the try, so it reaches the caller.
        int data = ((Number) value).intValue();

        Object result;
        try {
            result = BitmapFactory.decodeResource(context.getResources(), data, options);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Bitmap) ((result instanceof Result.Failure) ? null : result);
    }
}
