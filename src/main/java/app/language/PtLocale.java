package app.language;

import app.download.DownloadTaskListener;

public final class PtLocale extends DownloadTaskListener {
    /**
     * Shared instance for "pt"; the public constructor still allows other instances.
     */
    public static final PtLocale INSTANCE = new PtLocale();

    public PtLocale() {
        super("pt");
    }
}
