// Stand-in for PRDownloader (com.downloader): why a download failed.
package com.downloader;

public final class Error {
    private final Throwable connectionException;

    public Error(Throwable connectionException) {
        this.connectionException = connectionException;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }
}
