/*
 * Builds the common request header map once, on first access to the object, and hands that same
 * map instance to every caller. The headers combine device, app and locale details. Only the
 * language header is refreshed later, through resetDefaultHeaders. getDefaultParam separately adds
 * the device ID to a parameter map.
 */
package com.elronor.wego_framework.params

import android.os.Build
import android.os.LocaleList
import android.util.ArrayMap
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.elronor.wego_framework.constants.GlobalConfig
import language.LanguageConfig
import java.util.Locale

internal object ParamsProvider {

    /**
     * The capacity of 10 matches the ten entries put in init.
     */
    private val DEFAULT_HEADERS = ArrayMap<String, String>(10)
    private var currentSystemLanguage: String? = null

    init {
        DEFAULT_HEADERS.put("os", "android") //操作系统
        DEFAULT_HEADERS.put("osVersion", Build.VERSION.RELEASE)  //安卓版本号
        DEFAULT_HEADERS.put("app", "wego")
        DEFAULT_HEADERS.put("model", getPhoneModel())
        DEFAULT_HEADERS.put("appVersion", AppUtils.getAppVersionName())
        DEFAULT_HEADERS.put("appCode", AppUtils.getAppVersionCode().toString())
        DEFAULT_HEADERS.put("language", transformLanguage().toString())
        DEFAULT_HEADERS.put("simulator", if (DeviceUtils.isEmulator()) "simulator" else "physical")
        DEFAULT_HEADERS.put("systemLanguage", getSystemLanguage())
        DEFAULT_HEADERS.put("channel", GlobalConfig.channel)
    }

    @JvmStatic
    fun getDefaultHeaders(): ArrayMap<String, String> {
        // Returns the live map, not a copy, so a caller's edits change the headers for all later
        // callers.
        return DEFAULT_HEADERS
    }

    @JvmStatic
    fun getDefaultParam(): ArrayMap<String, String> {
        return getDefaultParam(ArrayMap<String, String>())
    }

    @JvmStatic
    fun getDefaultParam(param: ArrayMap<String, String>?): ArrayMap<String, String> {
        // A non-null map is modified in place and returned; null yields a new map.
        var _param = param ?: ArrayMap<String, String>(0)
        _param.put("deviceId",DeviceUtils.getUniqueDeviceId())
        return _param
    }

    private fun getPhoneModel(): String {
        val model = Build.MODEL
        return model
    }

    private fun getSystemLanguage(): String {
        // Cached after the first lookup, so a later change to the system locale is not picked up.
        if (currentSystemLanguage.isNullOrEmpty()) {
            currentSystemLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault().get(0).language
            } else {
                Locale.getDefault().language
            }
        }
        return currentSystemLanguage ?: ""
    }

    fun resetDefaultHeaders() {
        DEFAULT_HEADERS.put("language", transformLanguage().toString())
    }

    fun transformLanguage(): Int {
        // Maps the app language code to a number, for example "ar" to 2; any code not listed
        // yields 1.
        return when (LanguageConfig.languageCode) {
            "ar" -> 2
            "pt" -> 3
            "in" -> 4
            "es" -> 5
            "fa" -> 6
            "tr" -> 7
            else -> 1
        }
    }
}
