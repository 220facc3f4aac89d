package app.language;

public final class ViLocale extends LanguageCode {
    /**
     * Shared instance for "vi"; the public constructor still allows other instances.
     */
    public static final ViLocale INSTANCE = new ViLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public ViLocale() {
        super("vi");
    }
}
