package app.language;

import app.download.DownloadTaskListener;

public final class EsLocale extends DownloadTaskListener {
    /**
     * Shared instance for "es"; the public constructor still allows other instances.
     */
    public static final EsLocale INSTANCE = new EsLocale();

    public EsLocale() {
        super("es");
    }
}
