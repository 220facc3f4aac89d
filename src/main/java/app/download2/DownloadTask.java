/*
 * Runs one download request on a worker thread, streaming the HTTP body into a temp file beside
 * the target and resuming from a saved offset when the server answers 206. A DownloadTask2 helper
 * holds the per-run connection, streams and file state, while NetworkConfig supplies the
 * connection and the store of resume records. The request's status is re-read at each stage, so a
 * pause or cancel set on the request stops the work at the next check. After the work ends, at
 * most one outcome is delivered: completion, pause or error, and nothing for a cancel.
 */
package app.download2;

import com.blankj.utilcode.util.f_2;
import com.downloader.Priority;
import com.downloader.Status;

import core.DownloaderCore;

import database.DownloadInfo;

import error.DownloadError;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import request.DeliveryRunnable;
import request.DownloadRequest;

/**
 * Runnable wrapper around a DownloadRequest; priority and taskId are copied from the request when
 * the task is built, so reassigning them on the request later does not change the task.
 */
public final class DownloadTask implements Runnable {

    public final DownloadRequest info;
    public final Priority priority;
    public final int taskId;

    public DownloadTask(DownloadRequest downloadRequest) {
        this.info = downloadRequest;
        this.priority = downloadRequest.priority;
        this.taskId = downloadRequest.sequenceNumber;
    }

    @Override
    public final void run() {
        // The request is marked RUNNING before any network or file work begins.
        Status status = Status.RUNNING;
        DownloadRequest request = this.info;
        request.status = status;
        DownloadTask2 worker = new DownloadTask2(request);
        String fileName = request.fileName;
        String dirPath = request.dirPath;
        Status cancelledStatus = Status.CANCELLED;
        DownloadError error = null;
        boolean cancelled = false;
        boolean paused = false;
        boolean completed = false;
        if (status == cancelledStatus) {
            cancelled = true;
        } else {
            Status pausedStatus = Status.PAUSED;
            if (status == pausedStatus) {
                paused = true;
            } else {
                try {
                    // Bytes go to the file name plus ".temp" in the target directory, e.g.
                    // dir/video.mp4.temp, and the final path is only used once the stream ends.
                    worker.filePath = dirPath + File.separator + fileName + ".temp";
                    File file = new File(worker.filePath);
                    DownloadInfo downloadInfo = worker.getInfo();
                    NetworkConfig config = NetworkConfig.instance;
                    // A saved resume record is used only while its temp file still exists; with
                    // the file gone the record is removed and both counts reset to zero, so the
                    // download starts over instead of seeking past missing bytes.
                    if (downloadInfo != null) {
                        if (file.exists()) {
                            request.totalBytes = downloadInfo.totalBytes;
                            request.downloadedBytes = downloadInfo.downloadedBytes;
                        } else {
                            config.getStore().remove(request.downloadId);
                            request.downloadedBytes = 0L;
                            request.totalBytes = 0L;
                            downloadInfo = null;
                        }
                    }
                    // Each run gets its own connection cloned from the shared prototype.
                    worker.connection = config.getPrototype();
                    worker.connection.connect(request);
                    // Status is re-read after connecting, so a pause or cancel made meanwhile
                    // stops the task before any response data is used.
                    Status currentStatus = request.status;
                    if (currentStatus == cancelledStatus) {
                        cancelled = true;
                    } else if (currentStatus == pausedStatus) {
                        paused = true;
                    } else {
                        worker.connection = f_2.E(worker.connection, request);
                        worker.responseCode = worker.connection.getResponseCode();
                        worker.etag = worker.connection.getResponseHeader("ETag");
                        // When connectForResume returns true the saved record is dropped here,
                        // which lets the resumable branch below save a fresh one.
                        if (worker.connectForResume(downloadInfo)) {
                            downloadInfo = null;
                        }
                        int responseCode = worker.responseCode;
                        // Any code outside 200..299 becomes an error carrying the response
                        // headers, with the error stream drained first.
                        if (responseCode < 200 || responseCode >= 300) {
                            error = new DownloadError();
                            DownloadTask2.drainStream(worker.connection.getErrorStream());
                            error.headerFields = worker.connection.getHeaderFields();
                        } else {
                            // Only 206 Partial Content counts as resumable; any other 2xx code
                            // means the body starts from byte zero, so an old temp file is
                            // deleted.
                            worker.resumable = responseCode == 206;
                            worker.totalBytes = request.totalBytes;
                            if (!worker.resumable) {
                                worker.deleteFile();
                            }
                            // A total of 0 means the size is not yet known, so it is taken from
                            // the response's content length and stored on both the worker and the
                            // request.
                            if (worker.totalBytes == 0L) {
                                long contentLength = worker.connection.getContentLength();
                                worker.totalBytes = contentLength;
                                request.totalBytes = contentLength;
                            }
                            // A resume record is written only for a resumable response that has no
                            // record yet, so an existing one is not rewritten.
                            if (worker.resumable && downloadInfo == null) {
                                worker.saveInfo();
                            }
                            currentStatus = request.status;
                            if (currentStatus == cancelledStatus) {
                                cancelled = true;
                            } else if (currentStatus == pausedStatus) {
                                paused = true;
                            } else {
                                request.deliverStartEvent();
                                worker.inputStream = worker.connection.getInputStream();
                                byte[] buffer = new byte[4096];
                                // Missing parent directories are created before the temp file; in
                                // that case the file itself is created only if mkdirs succeeds.
                                if (!file.exists()) {
                                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                                        if (file.getParentFile().mkdirs()) {
                                            file.createNewFile();
                                        }
                                    } else {
                                        file.createNewFile();
                                    }
                                }
                                top.zibin.luban.io.b_2 output = worker.fileOutput = new top.zibin.luban.io.b_2(file);
                                // For a resumed download writing starts at the saved offset, e.g.
                                // with 1,000 bytes already saved, the next byte read lands at
                                // position 1000.
                                if (worker.resumable) {
                                    long downloadedBytes = request.downloadedBytes;
                                    if (downloadedBytes != 0L) {
                                        ((RandomAccessFile) output.d).seek(downloadedBytes);
                                    }
                                }
                                currentStatus = request.status;
                                if (currentStatus == cancelledStatus) {
                                    cancelled = true;
                                } else if (currentStatus == pausedStatus) {
                                    paused = true;
                                } else {
                                    // Copies up to 4096 bytes per read until read returns -1,
                                    // checking the request status after each chunk.
                                    while (true) {
                                        int read = worker.inputStream.read(buffer, 0, 4096);
                                        // End of stream: the temp and final paths go to f_2.R, the
                                        // task counts as completed, and a resumable download's
                                        // record is removed because it no longer needs resuming.
                                        if (read == -1) {
                                            f_2.R(worker.filePath, dirPath + File.separator + fileName);
                                            completed = true;
                                            if (worker.resumable) {
                                                config.getStore().remove(worker.info.downloadId);
                                            }
                                            break;
                                        }
                                        ((BufferedOutputStream) worker.fileOutput.b).write(buffer, 0, read);
                                        // downloadedBytes advances by the real read count, which
                                        // can be less than 4096, e.g. reads of 2,500 and then
                                        // 4,096 bytes give 6,596.
                                        request.downloadedBytes += (long) read;
                                        worker.checkStatus();
                                        worker.syncProgress(worker.fileOutput);
                                        currentStatus = request.status;
                                        // Cancel stops at once with no flush, while pause runs
                                        // flushAndSync on the output before breaking out of the
                                        // loop.
                                        if (currentStatus == Status.CANCELLED) {
                                            cancelled = true;
                                            break;
                                        }
                                        if (currentStatus == Status.PAUSED) {
                                            worker.flushAndSync(worker.fileOutput);
                                            paused = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException | IllegalAccessException e) {
                    // On an I/O or access failure a non-resumable temp file is deleted, while a
                    // resumable one is kept for the next attempt; the exception travels on the
                    // error.
                    if (!worker.resumable) {
                        worker.deleteFile();
                    }
                    error = new DownloadError();
                    error.connectionException = e;
                } finally {
                    // The output is closed on every exit from the try, whether normal or by
                    // exception.
                    worker.closeStreams(worker.fileOutput);
                }
            }
        }
        // Completion wins over the other flags, but a cancel set by now suppresses the completed
        // callback; completion and pause are posted on the callback executor with codes 0 and 2.
        if (completed) {
            if (request.status != Status.CANCELLED) {
                request.status = Status.COMPLETED;
                DownloaderCore.getInstance().executorSupplier.callbackExecutor.execute(new DeliveryRunnable(request, 0));
            }
        } else if (paused) {
            if (request.status != Status.CANCELLED) {
                DownloaderCore.getInstance().executorSupplier.callbackExecutor.execute(new DeliveryRunnable(request, 2));
            }
        } else if (error != null) {
            request.deliverError(error);
        } else if (!cancelled) {
            request.deliverError(new DownloadError());
        }
    }
}
