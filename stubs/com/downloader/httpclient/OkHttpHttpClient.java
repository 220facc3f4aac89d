// Stand-in for PRDownloader (com.downloader.httpclient): the built-in connection, over OkHttp.
package com.downloader.httpclient;

import com.downloader.request.DownloadRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uses one shared OkHttpClient with its own default timeouts, where PRDownloader's default client
 * uses HttpURLConnection with the configured timeouts.
 */
public final class OkHttpHttpClient implements HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private Response response;

    @Override
    public HttpClient clone() {
        return new OkHttpHttpClient();
    }

    @Override
    public void connect(DownloadRequest request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        if (request.getOffset() > 0) {
            builder.header("Range", String.format(Locale.ENGLISH, "bytes=%d-", request.getOffset()));
        }
        builder.header("User-Agent", request.getUserAgent());
        response = CLIENT.newCall(builder.build()).execute();
    }

    @Override
    public int getResponseCode() {
        return response != null ? response.code() : -1;
    }

    @Override
    public InputStream getInputStream() {
        return response != null && response.body() != null ? response.body().byteStream() : null;
    }

    @Override
    public long getContentLength() {
        return response != null && response.body() != null ? response.body().contentLength() : -1;
    }

    @Override
    public String getResponseHeader(String name) {
        return response != null ? response.header(name) : null;
    }

    @Override
    public void close() {
        if (response != null) response.close();
        response = null;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return response != null ? response.headers().toMultimap() : null;
    }

    @Override
    public InputStream getErrorStream() {
        // Same stream as the body, since an OkHttp response has one body whatever its status.
        return getInputStream();
    }
}
