package app.language;

import app.download.DownloadTaskListener;

public final class ThLocale extends DownloadTaskListener {
    /**
     * Shared instance for "th"; the public constructor still allows other instances.
     */
    public static final ThLocale INSTANCE = new ThLocale();

    public ThLocale() {
        super("th");
    }
}
