/*
 * Holds process-wide static state: identifiers and the language setting that bridge replies read,
 * and a shared app state whose SdkConfig supplies app info and the supported language list. The
 * trace id is the MD5 hex string of a random UUID, computed once when the class loads, so it is
 * fixed within a process and differs between processes. The getters return null rather than
 * throwing when the state or its config is absent.
 */
package app.core;

import com.blankj.utilcode.util.EncryptUtils;
import android.os.Looper;

import androidx.appcompat.widget.y_2;

import app.config.SdkConfig;
import app.download2.GameRuntime;
import app.entry.BillListGiftParentEntryPoint;


import io.reactivex.internal.operators.maybe.d_2;

import java.util.List;
import java.util.UUID;

public abstract class AppGlobals {

    public static final BillListGiftParentEntryPoint helper =
            new BillListGiftParentEntryPoint();
    /**
     * 当前线程是否为主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean enabled = false;
    /**
     * 当前语言标识
     */
    public static String language = "zh-CN";

    public static d_2 appState =
            new d_2();

    /**
     * Follows appState to its SdkConfig and returns its appInfo, or null when appState or the
     * config is null.
     */
    public static y_2 getAppInfo() {
        if (appState != null) {
            SdkConfig appStateOwner = (SdkConfig) appState.c;
            if (appStateOwner != null) {
                return appStateOwner.appInfo;
            }
        }
        return null;
    }

    /**
     * 获取游戏支持的语言列表
     */
    public static List getSupportedLanguages() {
        if (appState != null) {
            SdkConfig appStateOwner = (SdkConfig) appState.c;
            if (appStateOwner != null) {
                GameRuntime LanguageIdPair = appStateOwner.languagePair;
                if (LanguageIdPair != null) {
                    // The list is the second element of the config's language pair; null is
                    // returned when any link in that chain is missing.
                    List languages = (List) LanguageIdPair.second;
                    if (languages != null) {
                        return languages;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 当前环境类型
     */
    public static int envType = 1;

    /**
     * 当前应用标识
     */
    public static String appId = "";

    public static String mgId = "";

    /**
     * 当前游戏的包名
     */
    public static String bundleId = "";

    /**
     * 是否为RTL布局的语言（阿拉伯语、波斯语）
     */
    public static boolean isRtlLanguage() {
        if (language != null) {
            // Compares only the first two characters, so zh-CN becomes zh and gives false, while
            // ar-SA becomes ar and gives true.
            String langCode = language.substring(0, 2);
            return langCode.equals("ar") || langCode.equals("fa");
        }
        return false;
    }

    /**
     * 当前 SDK 初始化的唯一标识
     */
    public static final String traceId = EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString());
}
