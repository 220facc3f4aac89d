// Stand-in for PRDownloader (com.downloader): the downloader's settings.
package com.downloader;

import com.downloader.httpclient.HttpClient;

public final class PRDownloaderConfig {
    private final HttpClient httpClient;

    private PRDownloaderConfig(Builder builder) {
        this.httpClient = builder.httpClient;
    }

    /** The connection new downloads clone; null for the built-in OkHttp one. */
    public HttpClient getHttpClient() {
        return httpClient;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        HttpClient httpClient;

        public Builder setHttpClient(HttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
