package app.language;

import app.download.DownloadTaskListener;

public final class FaLocale extends DownloadTaskListener {
    /**
     * Shared instance for "fa"; the public constructor still allows other instances.
     */
    public static final FaLocale INSTANCE = new FaLocale();

    public FaLocale() {
        super("fa");
    }
}
