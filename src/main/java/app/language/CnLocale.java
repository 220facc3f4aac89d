package app.language;

import app.download.DownloadTaskListener;

public final class CnLocale extends DownloadTaskListener {
    /**
     * Shared instance for "cn"; the public constructor still allows other instances.
     */
    public static final CnLocale INSTANCE = new CnLocale();

    public CnLocale() {
        super("cn");
    }
}
