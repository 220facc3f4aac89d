/*
 * Keeps a ParcelFileDescriptor open together with three views of it that share one file position.
 */
package concurrent.io;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class UriOutputHolder {

    public final ParcelFileDescriptor descriptor;
    public final FileOutputStream stream;
    public final BufferedOutputStream buffered;
    public final FileChannel channel;

    /**
     * Opens the uri for read/write and wraps its descriptor in a buffered stream and a channel.
     */
    public UriOutputHolder(Context context, Uri uri, int buffer) throws java.io.FileNotFoundException {
        // A null result from the resolver becomes a FileNotFoundException that names the uri.
        ParcelFileDescriptor i = context.getContentResolver().openFileDescriptor(uri, "rw");
        if (i == null) {
            throw new FileNotFoundException("result of " + uri + " is null!");
        }
        descriptor = i;
        stream = new FileOutputStream(descriptor.getFileDescriptor());
        // The channel shares the stream's position, so bytes still held in buffered cannot be seen
        // through it until they are flushed.
        channel = stream.getChannel();
        buffered = new BufferedOutputStream(stream, buffer);
    }
}
