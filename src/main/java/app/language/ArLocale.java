package app.language;

import app.download.DownloadTaskListener;

public final class ArLocale extends DownloadTaskListener {
    /**
     * Shared instance for "ar"; the public constructor still allows other instances.
     */
    public static final ArLocale INSTANCE = new ArLocale();

    public ArLocale() {
        super("ar");
    }
}
