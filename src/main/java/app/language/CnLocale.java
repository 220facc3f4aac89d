package app.language;

public final class CnLocale extends LanguageCode {
    /**
     * Shared instance for "cn"; the public constructor still allows other instances.
     */
    public static final CnLocale INSTANCE = new CnLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public CnLocale() {
        super("cn");
    }
}
