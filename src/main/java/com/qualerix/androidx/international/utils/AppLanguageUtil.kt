package com.qualerix.androidx.international.utils

import android.content.Context

/**
 * The app's display language, as [LocaleUtils] stores and applies it.
 */
object AppLanguageUtil {

    @JvmStatic
    fun getLanguage(context: Context): String = LocaleUtils.getSupportLanguage(context)

    @JvmStatic
    fun applyLanguage(context: Context, language: String) = LocaleUtils.setLocale(context, language)
}
