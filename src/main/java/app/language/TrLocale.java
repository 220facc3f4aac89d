package app.language;

import app.download.DownloadTaskListener;

public final class TrLocale extends DownloadTaskListener {
    /**
     * Shared instance for "tr"; the public constructor still allows other instances.
     */
    public static final TrLocale INSTANCE = new TrLocale();

    public TrLocale() {
        super("tr");
    }
}
