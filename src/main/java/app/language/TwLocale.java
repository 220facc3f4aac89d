package app.language;

import app.download.DownloadTaskListener;

public final class TwLocale extends DownloadTaskListener {
    /**
     * Shared instance for "tw"; the public constructor still allows other instances.
     */
    public static final TwLocale INSTANCE = new TwLocale();

    public TwLocale() {
        super("tw");
    }
}
