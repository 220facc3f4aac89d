package app.language;

public final class TwLocale extends LanguageCode {
    /**
     * Shared instance for "tw"; the public constructor still allows other instances.
     */
    public static final TwLocale INSTANCE = new TwLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public TwLocale() {
        super("tw");
    }
}
