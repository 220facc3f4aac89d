package app.language;

import app.download.DownloadTaskListener;

public final class HkLocale extends DownloadTaskListener {
    /**
     * Shared instance for "hk"; the public constructor still allows other instances.
     */
    public static final HkLocale INSTANCE = new HkLocale();

    public HkLocale() {
        super("hk");
    }
}
