package language

/**
 * The app's current language code and country, set at start-up from the locale and read for the
 * request headers.
 */
object LanguageConfig {
    @JvmStatic
    var language: String? = null

    @JvmStatic
    var country: String? = null

    /** The same code as [language]. */
    @JvmStatic
    val languageCode: String? get() = language

    /** The same code as [language], under the name LanguageUtil reads (as LocaleStore). */
    @JvmStatic
    val currentLanguage: String? get() = language
}
