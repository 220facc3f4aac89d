package app.language;

import app.download.DownloadTaskListener;

public final class InLocale extends DownloadTaskListener {
    /**
     * Shared instance for "in"; the public constructor still allows other instances.
     */
    public static final InLocale INSTANCE = new InLocale();

    public InLocale() {
        super("in");
    }
}
