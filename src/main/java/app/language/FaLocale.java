package app.language;

public final class FaLocale extends LanguageCode {
    /**
     * Shared instance for "fa"; the public constructor still allows other instances.
     */
    public static final FaLocale INSTANCE = new FaLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public FaLocale() {
        super("fa");
    }
}
