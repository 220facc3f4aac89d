package app.language;

import app.download.DownloadTaskListener;

public final class EnLocale extends DownloadTaskListener {
    /**
     * Shared instance for "en"; the public constructor still allows other instances.
     */
    public static final EnLocale INSTANCE = new EnLocale();

    public EnLocale() {
        super("en");
    }

    /**
     * Reads name from the shared INSTANCE, so callers never create an EnLocale.
     */
    public static final String languageTag() {
        return (String) INSTANCE.name;
    }
}
