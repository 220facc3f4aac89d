package com.qualerix.androidx.international.utils

import android.content.Context
import android.content.res.Resources
import app.language.EnLocale
import java.util.Locale

/**
 * The app's languages: the supported codes and their locales, the code the language setting
 * stores ("userLanguage" in "internal_share_data"), and applying a locale to a context.
 */
object LocaleUtils {

    @JvmStatic
    val supportedLocales: HashMap<String, Locale> = SupportedLocalesFactory()

    @JvmStatic
    fun getSystemLanguage(): String = Resources.getSystem().configuration.locales[0].language

    @JvmStatic
    fun getDefaultLanguageCode(): String = EnLocale.languageCode

    /** The system language when the app supports it, else English. */
    @JvmStatic
    fun getDefaultLanguage(): String =
        getSystemLanguage().takeIf { supportedLocales.containsKey(it) } ?: getDefaultLanguageCode()

    /** The stored language when the app supports it, else the default language. */
    @JvmStatic
    fun getSupportLanguage(context: Context): String {
        val stored = context.applicationContext
            .getSharedPreferences("internal_share_data", Context.MODE_PRIVATE)
            .getString("userLanguage", null)
        return stored?.takeIf { supportedLocales.containsKey(it) } ?: getDefaultLanguage()
    }

    @JvmStatic
    fun toLocale(languageCode: String): Locale = supportedLocales[languageCode] ?: Locale(languageCode)

    @JvmStatic
    fun getLocale(context: Context): Locale = toLocale(getSupportLanguage(context))

    @JvmStatic
    fun getAppLocale(context: Context): Locale = context.resources.configuration.locales[0]

    @JvmStatic
    fun setLocale(context: Context, languageCode: String) = applyLocale(context, toLocale(languageCode))

    /** Makes [locale] the default locale and the locale of [context]'s resources. */
    @JvmStatic
    fun applyLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
