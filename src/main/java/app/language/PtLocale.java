package app.language;

public final class PtLocale extends LanguageCode {
    /**
     * Shared instance for "pt"; the public constructor still allows other instances.
     */
    public static final PtLocale INSTANCE = new PtLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public PtLocale() {
        super("pt");
    }
}
