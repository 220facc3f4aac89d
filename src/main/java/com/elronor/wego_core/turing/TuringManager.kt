/*
 * Sets up the fraud-detection SDK once per process and then gets and reports a device token. init
 * first checks DemoCache: a cached token is copied into turingToken and nothing else runs.
 * Otherwise it builds an SdkConfig that supplies the Android ID and the installed package names,
 * then runs the SDK start-up steps while holding a lock. If start-up returns 0, an IO coroutine
 * calls getDeviceToken and then uploadDeviceToken. Those two share tokenFetched, so that only a
 * real token is cached after a successful upload.
 */
package com.elronor.wego_core.turing

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import com.qualerix.library_utils.log.LogUtil
import com.obdarel.sdk.pri_mini.CodecUtils
import com.obdarel.sdk.pri_mini.DeviceInfoProvider
import com.obdarel.sdk.pri_mini.PackageListProvider
import com.obdarel.sdk.pri_mini.ResolvedConfig
import com.obdarel.sdk.pri_mini.SdkConfig
import com.obdarel.sdk.pri_mini.SdkInitializer
import com.obdarel.sdk.pri_mini.SdkOverrides
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.ext.launchIo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.params.ParamsProvider

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope

import fingerprint.FingerprintService

object TuringManager {
    private const val TAG = "TuringSDK"
    private const val CHANNEL = 400014
    private const val HOST_URL = "https://www.turingfraud.net:30013"

    //设备指纹
    @Volatile
    var turingToken: String = ""
        /**
         * Other code can read the token but cannot set it; it stays "" until the background fetch
         * has finished.
         */
        private set

    // True only when the last fetch returned a real device token rather than an error code.
    @Volatile
    private var tokenFetched = false

    /**
     * 获取设备指纹
     */
    private fun getDeviceToken(): String{

        val token = DemoCache.getTuringToken()
        if(token.isNotEmpty()) {
            return token
        }

        // Cleared before each fetch, so a true value left over from an earlier call cannot let an
        // error code be cached.
        tokenFetched = false
        val info =try {
            FingerprintService.fetch(GlobalConfig.appContext)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }

        // A value is returned in every case: errorCode 7 gives "7", and an exception or null
        // result gives "-1". An error string is still stored in turingToken and uploaded.
        return if(info != null){
              if(info.value.errorCode == 0L) {
                  tokenFetched = true
                  // This inner return leaves the function directly, with the real token.
                  return info.value.deviceToken
              }else{
                  info.value.errorCode.toString()
              }
        }else{
            "-1"
        }

    }

    /**
     * 上传设备指纹 Token 到产品后台
     */
    private fun uploadDeviceToken(token: String){
        // Once any token has been cached, no further upload is made.
        if (DemoCache.getTuringToken().isNotEmpty()) {
            return
        }
        val params = ParamsProvider.getDefaultParam()
        params.put("turingToken", token)
        OkHttpManager.getInstance()
            .getRequest(
                UriProvider.turingShield(),
                params,
                object : HttpRequestCallBack<Any>() {
                    override fun onFailure(code: Int, msg: String?) {
                        LogUtil.d(TAG, "token uploaded failure! turingToken: $token")
                    }

                    override fun onSuccess(msg: String?, result: Any?) {
                        // Only real tokens are saved, so after an uploaded "-1" the next init
                        // finds no cache and tries again.
                        if (tokenFetched) DemoCache.saveTuringToken(token)
                        LogUtil.d(TAG, "token uploaded successfully. turingToken: $token")
                    }
                }
            )
    }

    /**
     * 初始化Turing SDK
     */
    fun init(applicationContext: Context, coroutineScope: CoroutineScope){

        // Any cached non-empty value ends init here.
        val token = DemoCache.getTuringToken()
        if (token.isNotEmpty()) {
            this.turingToken = token
            return
        }

        // The lambda always returns true.
        val initCfg = SdkConfig(applicationContext) { true }
        initCfg.channel = CHANNEL
        initCfg.hosts = arrayOf(HOST_URL)
        initCfg.appId = "google"
        initCfg.listener = object : DeviceInfoProvider{
            // Returns null if Settings gives null, and "" if the lookup throws.
            override fun getAndroidId(): String? {
                var androidId: String? = ""
                try {
                     androidId = Settings.Secure.getString(
                        applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                }catch (e: Exception){
                }
                return androidId
            }

            override fun getImei(): String {
                return ""
            }

            override fun getImsi(): String {
                return ""
            }
        }
        // 获取手机已安装App 列表
        initCfg.callback = PackageListProvider {
            // If the lookup throws, the names gathered so far are returned, which may be an empty
            // list.
            val packageNames: MutableList<String> = ArrayList()
            try {
                val packageManager = applicationContext.packageManager
                val installedPackages: List<PackageInfo> =
                    packageManager.getInstalledPackages(0)
                for (installedPackage in installedPackages) {
                    packageNames.add(installedPackage.packageName)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            packageNames
        }
        initCfg.extras = HashMap<String, String>()

        val config = ResolvedConfig(initCfg)
        // The SDK's shared flag is also the lock, so concurrent init calls cannot both run the
        // start-up steps.
        val initialized: AtomicBoolean = SdkInitializer.initialized
        // 已初始化时直接视为成功
        val ret = synchronized(initialized) {
            if (initialized.get()) {
                // An SDK that is already running counts as success, so the token fetch below still
                // runs.
                0
            } else {
                if (Build.VERSION.SDK_INT == 23) {
                    val fixed1 = CodecUtils.decode("UTF-8", "M String fixed1".toByteArray())
                    Log.i("ObdaRelJava", fixed1 ?: "M String fixed1 failed")
                    val fixed2 = CodecUtils.decode(null, "M String fixed2".toByteArray())
                    Log.i("ObdaRelJava", fixed2 ?: "M String fixed2 failed")
                }
                val channel = config.channel
                // A positive config channel replaces the SDK's stored one; if both are 0, init
                // returns -10018.
                if (channel > 0) {
                    SdkInitializer.channel = channel
                }
                if (SdkInitializer.channel == 0) {
                    Log.e("ObdaRelJava", "please input valid channel!")
                    -10018
                } else {
                    // The config is published under the class lock so that other SDK code reading
                    // current sees it whole.
                    synchronized(ResolvedConfig::class.java) {
                        ResolvedConfig.current = config
                    }
                    Log.i("ObdaRelJava", SdkInitializer.versionInfo())
                    if (!TextUtils.isEmpty(null)) {
                        val reference = SdkOverrides.reference
                        synchronized(reference) {
                            reference.set(null)
                        }
                    }
                    System.currentTimeMillis()
                    // applyConfig and then prepareEnvironment must each return 0 before start and
                    // postInit run. The first non-zero code becomes ret, and initialized stays
                    // false, so a later init can try again.
                    var code = SdkInitializer.applyConfig(config)
                    if (code == 0) {
                        code = SdkInitializer.prepareEnvironment()
                        if (code == 0) {
                            SdkInitializer.start(config)
                            SdkInitializer.postInit(config)
                            initialized.set(true)
                        }
                    }
                    code
                }
            }
        }
        if (ret == 0) {
            LogUtil.i(TAG, "初始化成功")
            // The fetch and upload run off the caller's thread; init returns before turingToken is
            // set.
            coroutineScope.launchIo {
                turingToken = getDeviceToken()
                LogUtil.d(TAG, "turingToken --> $turingToken")
                uploadDeviceToken(turingToken)
            }
        } else {
            // On failure no token is fetched, so turingToken stays "".
            LogUtil.e(TAG, "初始化失败:ret=$ret")
        }
    }
}
