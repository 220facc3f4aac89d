/*
 * Maps language codes to display names and picks the localized string from multi-language payloads
 * based on LocaleStore.currentLanguage. Each private check compares the current language with one
 * code, and also matches when it equals EnLocale.languageTag(). In that case the first branch
 * tested wins. Both parsers test branches in the same order: zh/en, ar, pt, es, fa, in, then tr.
 */
package com.elronor.wego_component.util

import com.elronor.wego_core.im.bean.fullbanner.FullBannerInfo
import com.elronor.wego_core.lorrador.bean.MsgText
import language.LanguageConfig as LocaleStore
import app.language.EnLocale

/**
 *
 * @Description: 语言工具类
 *
 */
object LanguageUtil {
    /// 根据传入的 languageCode 返回对应的语言名称
    fun getLanguageByLanguageCode(languageCode: String): String {
        // Unknown codes map to an empty string, including "zh", because Chinese is keyed as "cn"
        // here.
        return when (languageCode) {
            "en" -> "English"
            "cn" -> "简体中文"
            "ar" -> "العربية"
            "tr" -> "Türkçe"
            "pt" -> "Português"
            "es" -> "Español"
            "fa" -> "فارسی"
            "in" -> "Indonesia"
            else -> ""
        }
    }

    // 判断是否是阿拉伯语
    fun isArabic(): Boolean {
        // Unlike isAr below, this checks only the "ar" code.
        return LocaleStore.currentLanguage == "ar"
    }

    private fun isPt(): Boolean {
        return EnLocale.languageTag() == LocaleStore.currentLanguage || "pt" == LocaleStore.currentLanguage
    }

    private fun isAr(): Boolean {
        return EnLocale.languageTag() == LocaleStore.currentLanguage || "ar" == LocaleStore.currentLanguage
    }

    private fun isEs(): Boolean {
        return EnLocale.languageTag() == LocaleStore.currentLanguage || "es" == LocaleStore.currentLanguage
    }

    private fun isTr(): Boolean {
        return EnLocale.languageTag() == LocaleStore.currentLanguage || "tr" == LocaleStore.currentLanguage
    }

    private fun isFa(): Boolean {
        return EnLocale.languageTag() == LocaleStore.currentLanguage || "fa" == LocaleStore.currentLanguage
    }

    private fun isIn(): Boolean {
        return EnLocale.languageTag() == LocaleStore.currentLanguage || "in" == LocaleStore.currentLanguage
    }

    private fun isZhOrEn(): Boolean {
        // Only "zh" and the EnLocale tag reach the first branch, and codes that no check lists
        // fall through to else.
        return EnLocale.languageTag() == LocaleStore.currentLanguage || "zh" == LocaleStore.currentLanguage
    }

    /**
     * 解析多语言文本消息体:
     */
    fun parseMessageLanguage(fullBannerInfo: FullBannerInfo): String? {
        // Example: currentLanguage "es" fails the zh, ar and pt checks and returns
        // fullBannerInfo.es. An unmatched code returns the empty string.
        return when {
            isZhOrEn() -> {
                fullBannerInfo.string
            }

            isAr() -> {
                fullBannerInfo.ar
            }

            isPt() -> {
                fullBannerInfo.pt
            }

            isEs() -> {
                fullBannerInfo.es
            }

            isFa() -> {
                fullBannerInfo.fa
            }

            isIn() -> {
                fullBannerInfo.inL
            }

            isTr() -> {
                fullBannerInfo.tr
            }

            else -> ""
        }
    }

    // 解析多语言内容
    fun parseSUDPublicMsg(msgText: MsgText?): String {
        // A null msgText gives "". A missing translation falls back to default, and if that is
        // null too, the outer elvis also yields "".
        return msgText?.run {
            when {
                isZhOrEn() -> {
                    // This branch reads enUS, so a "zh" user gets the enUS text.
                    enUS ?: default
                }

                isAr() -> {
                    arSA ?: default
                }

                isPt() -> {
                    ptPT ?: default
                }

                isEs() -> {
                    esES ?: default
                }

                isFa() -> {
                    faIR ?: default
                }

                isIn() -> {
                    inID ?: default
                }

                isTr() -> {
                    trTR ?: default
                }

                else -> default
            }
        } ?: ""
    }
}
