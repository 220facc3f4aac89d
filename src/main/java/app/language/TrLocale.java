package app.language;

public final class TrLocale extends LanguageCode {
    /**
     * Shared instance for "tr"; the public constructor still allows other instances.
     */
    public static final TrLocale INSTANCE = new TrLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public TrLocale() {
        super("tr");
    }
}
