// Stand-in for PRDownloader (com.downloader), which no registry here serves: downloads a URL to a
// file over HTTP on a background thread and reports the outcome on the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static PRDownloaderConfig getConfig() {
        return config;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
