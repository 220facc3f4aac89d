package app.language;

public final class ThLocale extends LanguageCode {
    /**
     * Shared instance for "th"; the public constructor still allows other instances.
     */
    public static final ThLocale INSTANCE = new ThLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public ThLocale() {
        super("th");
    }
}
