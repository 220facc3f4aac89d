package app.language;

public final class ArLocale extends LanguageCode {
    /**
     * Shared instance for "ar"; the public constructor still allows other instances.
     */
    public static final ArLocale INSTANCE = new ArLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public ArLocale() {
        super("ar");
    }
}
