// Stand-in for PRDownloader (com.downloader.request): one download, run on a background thread
// through the configured connection; the file is written under a temporary name and renamed when
// complete, and the outcome is reported on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.httpclient.HttpClient;
import com.downloader.httpclient.OkHttpHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads on a pool of three threads with no progress, pause or resume, and reports every
 * failure as a connection error, unlike PRDownloader, whose errors also tell server errors apart.
 */
public final class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private volatile Status status = Status.UNKNOWN;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    /** Bytes already on disk; downloads start over, so none. */
    public long getOffset() {
        return 0;
    }

    public String getUserAgent() {
        return "PRDownloader";
    }

    public Status getStatus() {
        return status;
    }

    public void cancel() {
        // Only sets the status, which the worker checks before it starts and between buffers, and
        // no listener is told, unlike PRDownloader, which calls its cancel listener.
        status = Status.CANCELLED;
    }

    public void start(OnDownloadListener listener) {
        status = Status.QUEUED;
        EXECUTOR.execute(() -> run(listener));
    }

    private void run(OnDownloadListener listener) {
        if (status == Status.CANCELLED) return;
        status = Status.RUNNING;
        HttpClient prototype = PRDownloader.getConfig().getHttpClient();
        HttpClient client = prototype != null ? prototype.clone() : new OkHttpHttpClient();
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        try {
            client.connect(this);
            int code = client.getResponseCode();
            if (code < 200 || code >= 300) {
                deliver(listener, new Error(new IOException("HTTP " + code + " for " + url)));
                return;
            }
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dirPath);
            try (InputStream in = client.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                if (in == null) throw new IOException("No body for " + url);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (status == Status.CANCELLED) return;
                    out.write(buffer, 0, read);
                }
            }
            if (target.exists() && !target.delete()) throw new IOException("Cannot replace " + target);
            if (!temp.renameTo(target)) throw new IOException("Cannot rename to " + target);
            status = Status.COMPLETED;
            MAIN.post(listener::onDownloadComplete);
        } catch (IOException e) {
            deliver(listener, new Error(e));
        } finally {
            client.close();
            if (status != Status.COMPLETED) temp.delete();
        }
    }

    private void deliver(OnDownloadListener listener, Error error) {
        if (status == Status.CANCELLED) return;
        status = Status.UNKNOWN;
        MAIN.post(() -> listener.onError(error));
    }
}
