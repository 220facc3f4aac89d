package app.language;

public final class EnLocale extends LanguageCode {
    /**
     * Shared instance for "en"; the public constructor still allows other instances.
     */
    public static final EnLocale INSTANCE = new EnLocale();

    /** The code of INSTANCE, for callers that read it from the class. */
    public static final String languageCode = INSTANCE.name;

    public EnLocale() {
        super("en");
    }

    /**
     * Reads name from the shared INSTANCE, so callers never create an EnLocale.
     */
    public static final String languageTag() {
        return (String) INSTANCE.name;
    }
}
