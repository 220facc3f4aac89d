package app.language;

public final class InLocale extends LanguageCode {
    /**
     * Shared instance for "in"; the public constructor still allows other instances.
     */
    public static final InLocale INSTANCE = new InLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public InLocale() {
        super("in");
    }
}
