package app.language;

import app.download.DownloadTaskListener;

public final class ViLocale extends DownloadTaskListener {
    /**
     * Shared instance for "vi"; the public constructor still allows other instances.
     */
    public static final ViLocale INSTANCE = new ViLocale();

    public ViLocale() {
        super("vi");
    }
}
