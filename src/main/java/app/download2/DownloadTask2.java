/*
 * Tracks one download's per-run state (connection, input stream, output file, ETag and response
 * code) around the DownloadRequest it was built with, and saves progress through the store reached
 * via NetworkConfig.instance. While bytes are written, syncProgress throttles calls to
 * flushAndSync. flushAndSync pushes buffered output to disk and only then records the request's
 * byte count, so a saved position never runs ahead of the file. saveInfo writes a full record of
 * the request. connectForResume discards the partial file and stored record and reconnects when
 * the server rejects the range or the ETag changed, and closeStreams releases the connection,
 * input and output at the end.
 */
package app.download2;

import com.blankj.utilcode.util.f_2;
import com.downloader.Status;

import app.downloadstore.DownloadInfo;
import app.downloadconnection.DownloadConnection;
import app.downloadrequest.DownloadRequest;
import top.zibin.luban.io.b_2;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public final class DownloadTask2 {

    /**
     * The request is shared state: downloadedBytes and sessionBytes are read and reset on it
     * directly rather than copied here.
     */
    public final DownloadRequest request;
    public DownloadConnection connection;
    public InputStream inputStream;
    public b_2 fileOutput;
    public String filePath;
    public String etag;
    public int responseCode;
    public long totalBytes;
    /**
     * When false, flushAndSync still flushes and syncs the file but never writes progress to the
     * store.
     */
    public boolean resumable;
    /**
     * Byte count and wall-clock time of the last throttled sync. Both start at 0, so the first
     * sync needs only the byte condition, since the current time is far past 2000 ms.
     */
    public long lastSyncedBytes;
    public long lastSyncTime;

    public DownloadTask2(DownloadRequest request) {
        this.request = request;
    }

    public void checkStatus() {
        Status status = request.status;
        Status queued = Status.QUEUED;
    }

    public DownloadInfo getInfo() {
        return NetworkConfig.instance.getStore().findInfo(request.id);
    }

    public void syncProgress(b_2 output) {
        long currentDownloadedBytes = request.downloadedBytes;
        long timeNow = System.currentTimeMillis();

        // Sync only after more than 64 KiB and more than 2 seconds since the last sync
        if (currentDownloadedBytes - lastSyncedBytes > 65536L
                && timeNow - lastSyncTime > 2000L) {
            // Example: last sync at 100000 bytes, now at 170000 bytes and 2500 ms later, gives
            // 70000 > 65536 and 2500 > 2000, so a sync runs. At 160000 bytes it would wait however
            // much time passed.
            flushAndSync(output);

            lastSyncedBytes = currentDownloadedBytes;
            lastSyncTime = timeNow;
        }
    }

    public void saveInfo() {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.id = request.id;
        downloadInfo.url = request.url;
        downloadInfo.etag = etag;
        downloadInfo.dirPath = request.dirPath;
        downloadInfo.fileName = request.fileName;
        downloadInfo.downloadedBytes = request.downloadedBytes;
        downloadInfo.totalBytes = totalBytes;
        // lastModified records when this snapshot was written, not a timestamp of the file itself.
        downloadInfo.lastModified = System.currentTimeMillis();
        NetworkConfig.instance.getStore().save(downloadInfo);
    }

    public void flushAndSync(b_2 output) {
        boolean isSuccessful;
        try {
            ((BufferedOutputStream) output.b).flush();
            ((FileDescriptor) output.c).sync();
            isSuccessful = true;
        } catch (IOException e) {
            e.printStackTrace();
            isSuccessful = false;
        }

        // A failed flush or sync leaves the stored position at its older value, so the saved count
        // only advances after the bytes were pushed to the file.
        if (isSuccessful && resumable) {
            NetworkConfig.instance.getStore().updateProgress(request.id, request.downloadedBytes, System.currentTimeMillis());
        }
    }

    public void closeStreams(b_2 output) {
        if (connection != null) {
            try {
                connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Output is flushed and synced before closing so buffered bytes reach the file. If an
        // Error escapes that step, both streams are still closed and the Error is rethrown.
        if (output != null) {
            try {
                try {
                    flushAndSync(output);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable t) {
                try {
                    ((BufferedOutputStream) output.b).close();
                    ((RandomAccessFile) output.d).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                throw t;
            }
        }

        if (output != null) {
            try {
                try {
                    ((BufferedOutputStream) output.b).close();
                } finally {
                    ((RandomAccessFile) output.d).close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads and drops every line until end of stream, ignoring read errors. Closing the reader
     * also closes the given stream.
     */
    public static void drainStream(InputStream in) {
        if (in == null) return;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            while (reader.readLine() != null) {

            }
        } catch (IOException  ignored) {

        } finally {
            try {
                if (reader != null) reader.close();
            } catch (NullPointerException | IOException ignored) {

            }
        }
    }

    public void deleteFile() {
        File file = new File(filePath);
        if (file.exists()) file.delete();
    }

    public boolean connectForResume(DownloadInfo info) throws IOException, IllegalAccessException {
        // 416: Range Not Satisfiable
        boolean needsDelete = (responseCode == 416
                || (etag != null && info != null && info.etag != null && !info.etag.equals(etag)));
        if (!needsDelete) return false;

        NetworkConfig cfg = NetworkConfig.instance;

        if (info != null) {
            cfg.getStore().remove(request.id);
        }
        // filePath must be set by now, since new File with a null path throws
        // NullPointerException.
        deleteFile();

        request.downloadedBytes = 0L;
        request.sessionBytes = 0L;

        if (connection != null) {
            try {
                connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connection = cfg.getPrototype();
        connection.connect(request);
        connection = f_2.E(connection, request);
        // A true result means the earlier response code and the partial file are gone, so the
        // caller must act on this fresh code.
        responseCode = connection.getResponseCode();

        return true;
    }
}
