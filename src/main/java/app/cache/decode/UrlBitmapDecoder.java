/*
 * Fetches an image with an HTTP GET and decodes the response body into a Bitmap, through the
 * shared INSTANCE singleton. Once an HttpURLConnection exists, every exit disconnects it;
 * exceptions after that point are printed and give null, while Errors are rethrown.
 */
package app.cache.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.facebook.profile.BitmapDecoder;
import kotlin.io.CloseableKt;

/**
 * Supports [URL].
 */
public final class UrlBitmapDecoder extends BitmapDecoder {
    public static final UrlBitmapDecoder INSTANCE;

    @Override
    public final Bitmap decode(Object v, BitmapFactory.Options options) {
        URL url = (URL) v;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "data");
        URLConnection urlConnection;
        try {
            // The connection is wrapped for Firebase Performance Monitoring; an IOException from
            // openConnection escapes unchecked through sneakyThrow rather than becoming null.
            urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        } catch (IOException e) {
            throw UrlBitmapDecoder.<RuntimeException>sneakyThrow(e);
        }

        HttpURLConnection connection;
        if (urlConnection instanceof HttpURLConnection) {
            connection = (HttpURLConnection) urlConnection;
        } else {
            connection = null;
        }
        // URLs whose connection isn't HTTP or HTTPS, such as file URLs, give null without any
        // request being made.
        if (connection == null) {
            return null;
        }

        Bitmap bitmap;
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Connection", "close");
            connection.connect();
            // HttpURLConnection throws here for error statuses such as 404, which the Exception
            // handler below turns into null.
            InputStream inputStream = connection.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Throwable e) {
                // Close the stream while keeping the decode failure as the primary exception
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(inputStream, null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
            return null;
        } catch (Throwable e) {
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
            throw e;
        }
        // Bitmap may still be null here when the body isn't a decodable image.
        connection.disconnect();
        return bitmap;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original checked exception is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        UrlBitmapDecoder decoder;
        decoder = new UrlBitmapDecoder();
        INSTANCE = decoder;
    }
}
