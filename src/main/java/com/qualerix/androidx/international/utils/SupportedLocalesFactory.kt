/*
 * Builds a map from each supported language code to the Locale used for it. As a function object
 * it is called as SupportedLocalesFactory(), and each call returns a new mutable HashMap.
 */
package com.qualerix.androidx.international.utils

import java.util.HashMap
import java.util.Locale
import app.language.ArLocale
import app.language.CnLocale
import app.language.EnLocale
import app.language.EsLocale
import app.language.FaLocale
import app.language.HkLocale
import app.language.InLocale
import app.language.PtLocale
import app.language.ThLocale
import app.language.TrLocale
import app.language.TwLocale
import app.language.ViLocale

// 支援的語言代碼與對應的 Locale
internal object SupportedLocalesFactory : () -> HashMap<String, Locale> {

    override fun invoke(): HashMap<String, Locale> {
        return HashMap<String, Locale>().apply {
            put(EnLocale.languageCode, Locale.US)
            put(CnLocale.languageCode, Locale.SIMPLIFIED_CHINESE)
            put(TwLocale.languageCode, Locale.TRADITIONAL_CHINESE)
            // The HkLocale and TwLocale codes both map to TRADITIONAL_CHINESE. If two code objects
            // share the same string, the later put wins.
            put(HkLocale.languageCode, Locale.TRADITIONAL_CHINESE)
            // From here on, each Locale pairs the code itself with a fixed country, for example
            // TrLocale's code with "TR".
            put(TrLocale.languageCode, Locale(TrLocale.languageCode, "TR"))
            put(ArLocale.languageCode, Locale(ArLocale.languageCode, "SA"))
            put(ViLocale.languageCode, Locale(ViLocale.languageCode, "VN"))
            put(InLocale.languageCode, Locale(InLocale.languageCode, "IN"))
            put(EsLocale.languageCode, Locale(EsLocale.languageCode, "ES"))
            put(PtLocale.languageCode, Locale(PtLocale.languageCode, "PT"))
            put(ThLocale.languageCode, Locale(ThLocale.languageCode, "TH"))
            put(FaLocale.languageCode, Locale(FaLocale.languageCode, "FA"))
        }
    }
}
