package app.language;

/**
 * A supported language, named by its code ("en", "ar", ...). Each subclass has one shared INSTANCE.
 */
public abstract class LanguageCode {
    public final String name;

    protected LanguageCode(String name) {
        this.name = name;
    }
}
