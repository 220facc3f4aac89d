package app.language;

public final class EsLocale extends LanguageCode {
    /**
     * Shared instance for "es"; the public constructor still allows other instances.
     */
    public static final EsLocale INSTANCE = new EsLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public EsLocale() {
        super("es");
    }
}
