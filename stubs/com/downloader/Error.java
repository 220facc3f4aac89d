// Stand-in for PRDownloader (com.downloader): why a download failed.
package com.downloader;

public final class Error {
    private final boolean serverError;
    private final Throwable connectionException;

    public Error(boolean serverError, Throwable connectionException) {
        this.serverError = serverError;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionException != null;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }
}
