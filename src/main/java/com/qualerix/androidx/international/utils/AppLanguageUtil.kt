package com.qualerix.androidx.international.utils

import android.content.Context
import java.util.Locale

/**
 * The app's display language: the code the language setting stores ("userLanguage" in
 * "internal_share_data"), applied to the resources of a context.
 */
object AppLanguageUtil {

    /** The stored language code, or the system language when none is stored. */
    @JvmStatic
    fun getLanguage(context: Context): String {
        val stored = context.applicationContext
            .getSharedPreferences("internal_share_data", Context.MODE_PRIVATE)
            .getString("userLanguage", null)
        return if (stored.isNullOrEmpty()) Locale.getDefault().language else stored
    }

    /** Makes [language] the default locale and the locale of [context]'s resources. */
    @JvmStatic
    fun applyLanguage(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
