/*
 * Holds process-wide download settings, lazily creating the default connection prototype and the
 * resume-record store on first use with double-checked locking on the class.
 */
package app.download2;

import database.DownloadDatabase;

import httpclient.DefaultConnection;
import httpclient.DownloadConnection;

import persistence.DefaultDownloadDatabase;

public final class NetworkConfig {

    public static final NetworkConfig instance = new NetworkConfig();

    public int majorVersion;
    public volatile DownloadConnection prototype;
    public int minorVersion;
    public volatile DownloadDatabase store;
    public String userAgent;


    /**
     * Callers get a clone, never the prototype itself, so each download's connection state stays
     * separate.
     */
    public final DownloadConnection getPrototype() {
        if (prototype == null) {
            synchronized (NetworkConfig.class) {
                if (prototype == null) {
                    prototype = new DefaultConnection();
                }
            }
        }
        return prototype.clone();
    }

    /**
     * Unlike getPrototype, the same store object is returned to every caller.
     */
    public final DownloadDatabase getStore() {
        if (store == null) {
            synchronized (NetworkConfig.class) {
                if (store == null) {
                    store = new DefaultDownloadDatabase();
                }
            }
        }
        return store;
    }
}
