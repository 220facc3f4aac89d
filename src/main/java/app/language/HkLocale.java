package app.language;

public final class HkLocale extends LanguageCode {
    /**
     * Shared instance for "hk"; the public constructor still allows other instances.
     */
    public static final HkLocale INSTANCE = new HkLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public HkLocale() {
        super("hk");
    }
}
