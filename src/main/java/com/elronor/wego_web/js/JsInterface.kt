/*
 * Bridges a WebView page to the native app: each @JavascriptInterface method can be called from
 * the page's script, and it either returns a value at once or starts native work. Page scripts get
 * device, user, session and room values back as plain return values, and they use the crypto
 * helpers to encrypt requests, sign them and decrypt responses. httpRequest runs a network call
 * natively and delivers the outcome later by calling the page's global onHttpResponse function
 * through evaluateJavascript. Navigation goes through ARouter paths. The toolbar, share and
 * image-chooser calls take effect only when the host activity is a CommonWebViewActivity, and they
 * move their UI work onto the main thread.
 */
package com.elronor.wego_web.js

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.clicklisteners.ArouterNavigator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.R
import com.elronor.wego_component.dialogX.custom.applyBottomStyle
import com.elronor.wego_component.dialogX.effect.FullScreenEffectDialogFragment
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.gift.core.IGiftCore
import com.elronor.wego_core.http.callback.MyCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.web.JsResponseInfo
import com.elronor.wego_core.web.RoomFrameInfo
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.elronor.wego_frame.fragment.frame.RoomFunctionDismissCallback
import com.elronor.wego_framework.aes.JniAesKit
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.params.ParamsProvider
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_framework.sign.SignKit
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.elronor.wego_web.activity.EvaluateScriptCallback
import agency.details.scroll.ShareDialogBinder
import menu.MenuClickListener
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.task.TaskRunnable
import navigation.NavigationStyleRunnable

/**
 * One instance is tied to a single WebView, which receives the script callbacks, and to an
 * optional host activity; most page-opening and dialog methods return early when that activity is
 * null.
 */
class JsInterface(
    val webView: WebView,
    private val activity: FragmentActivity?
) {

    /**
     * Filled by ARouter injection in init, and only roomFrameEntrance reads it, so any use before
     * the init block has run would throw an uninitialized lateinit error.
     */
    @Autowired
    lateinit var roomFrameServiceProvider: RoomFrameServiceProvider

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 当前所在的Activity不是CommonWebViewActivity
     */
    private fun isNotWebViewActivity(): Boolean {
        // Returns true for a null activity as well, so callers can safely cast activity to
        // CommonWebViewActivity after a false result.
        return activity == null || activity !is CommonWebViewActivity
    }

    @JavascriptInterface
    fun agencyDetailsEntrance(str: String?) {
        // Empty or null input is logged and ignored. A JSON parse failure and a parse that yields
        // null both end up in the same null check below.
        if (StringUtils.isEmpty(str)) {
            LogUtil.d("JsInterface", "userAgencyDetailsEntrance --> agencyDetails is empty.")
            return
        }
        val agency = try {
            (MoshiKit.fromJson(Agency::class.java, str) as Agency?)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (agency == null) {
            LogUtil.d(
                "JsInterface",
                "userAgencyDetailsEntrance --> agencyDetails parse result is null."
            )
            return
        }
        // The parsed Agency is passed as a Parcelable extra under the key "agency" to the agency
        // details route.
        ARouter.getInstance()
            .build("/user/activity/agency/details")
            .withParcelable("agency", agency)
            .navigation()
    }

    //战队列表 agencyListEntrance
    @JavascriptInterface
    fun agencyListEntrance() {
        ArouterNavigator.navigate("/user/activity/agency/list")
    }

    /**
     * 发送http结果
     */
    private fun sendHttpResult(
        urlController: String,
        bodyString: String,
        errorMsg: String?,
        isError: Boolean
    ) {
        // Wraps the outcome so the page can match it to its request by urlController. On success
        // bodyString holds the raw response and errorMsg is ""; on failure bodyString is "" and
        // errorMsg holds the exception message.
        val dst = JsResponseInfo()
        dst.urlController = urlController
        dst.isRequestError = isError
        dst.bodyString = bodyString
        dst.errorMsg = errorMsg
        // Produces a script call such as onHttpResponse({...}), with the serialized JsResponseInfo
        // inlined as the single argument.
        val literal = ArouterNavigator.concat(
            "onHttpResponse(",
            MoshiKit.toJson(JsResponseInfo::class.java, dst),
            ")"
        )
        webView.evaluateJavascript(literal, EvaluateScriptCallback(1))
    }

    @JavascriptInterface
    fun buildRequest(params: String): String? {
        return try {
            // Returns the encrypted form of the page's params, or null to the script if encryption
            // throws.
            val aesParams = JniAesKit.netEncryptAes(params)
            LogUtil.e("buildRequest:$aesParams")
            aesParams
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 回调原生相册选择取消
    fun notifyImageCancel() {
        webView.evaluateJavascript("onImageCancelFunc()", EvaluateScriptCallback(4))
    }

    @JavascriptInterface
    fun closeWin() {
        // Does the same as finishActivity; a null activity makes the call a no-op.
        activity?.finish()
    }

    @JavascriptInterface
    fun encryptSignKey(politeness: String?): String {
        // Null or empty input returns "" without hashing.
        if (StringUtils.isEmpty(politeness)) {
            return ""
        }
        return try {
            // The hash covers the caller's string followed directly by JniAesKit.desKey, with no
            // separator; any exception also yields "".
            val result = SignKit.getStringMd5(politeness + JniAesKit.desKey)
            LogUtil.d("encryptSignKey : $result")
            result
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JavascriptInterface
    fun extractResponse(politeness: String): String? {
        return try {
            // Reverses the encryption done by buildRequest-style calls on response text, and
            // returns null to the script when decryption throws.
            JniAesKit.netDecryptAes(politeness)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JavascriptInterface
    fun finishActivity() {
        activity?.finish()
    }

    @JavascriptInterface
    fun getAppVersion(): String {
        return AppUtils.getAppVersionName()
    }

    @JavascriptInterface
    fun getArea(): String {
        return MenuClickListener.area
    }

    @JavascriptInterface
    fun getCommonParams(): String {
        // Builds one JSON string holding uid, ticket, deviceId, appVersion and os="android"; any
        // exception while building it returns "" instead of partial JSON.
        return try {
            val jsonObject = Json()
            jsonObject.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid)
            jsonObject.put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
            jsonObject.put("deviceId", DeviceUtils.getUniqueDeviceId())
            jsonObject.put("appVersion", AppUtils.getAppVersionName())
            jsonObject.put("os", "android")
            jsonObject.toString()
        } catch (e: Exception) {
            ""
        }
    }

    @JavascriptInterface
    fun getDeviceId(): String {
        return DeviceUtils.getUniqueDeviceId()
    }

    @JavascriptInterface
    fun getDeviceIsSimulator(): String {
        // Returns "0" when DeviceUtils reports an emulator and "1" otherwise.
        return if (DeviceUtils.isEmulator()) "0" else "1"
    }

    @JavascriptInterface
    fun getLanguage(): String {
        return MenuClickListener.language
    }

    @JavascriptInterface
    fun getPosition(): String {
        // Always returns "0", the value of the unset constant.
        return unset.toString()
    }

    @JavascriptInterface
    fun getRoomId(): Long {
        val roomInfo = AvRoomDataManager.get().roomInfo
        // Returns -1 when no room info is held, so the page can tell that case apart from a real
        // room id.
        if (roomInfo == null) {
            return -1
        }
        return roomInfo.roomId
    }

    @JavascriptInterface
    fun getTicket(): String {
        return CoreManager.getCore(IAuthCore::class.java).ticket
    }

    @JavascriptInterface
    fun getUid(): String {
        return CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
    }

    @JavascriptInterface
    fun getUserPhoneNumber(): String {
        val userInfo = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()
        // Returns "" when there is no logged-in user, when the phone is empty, or when the phone
        // equals erbanNo as text, so a phone field that only repeats that number is never exposed.
        return if (userInfo == null || TextUtils.isEmpty(userInfo.phone) || userInfo.phone == userInfo.erbanNo.toString()) {
            ""
        } else userInfo.phone
    }

    @JavascriptInterface
    fun httpRequest(method: Int, urlController: String, bodyString: String, paramsString: String) {
        // Both JSON strings are converted first; if either conversion fails, no request is sent
        // and the page gets an error result instead.
        val mapBody: ArrayMap<String, String>?
        val mapParams: ArrayMap<String, String>?
        try {
            mapBody = Json.toArrayMap(bodyString)
            mapParams = Json.toArrayMap(paramsString)
        } catch (e: Exception) {
            e.printStackTrace()
            // The error result is posted to the WebView's thread because this method runs on the
            // bridge thread, and evaluateJavascript must be called on the WebView's thread.
            webView.post {
                sendHttpResult(
                    urlController, "", e.message, true
                )
            }
            return
        }
        // Default params are built from the page's params, and then uid and ticket are written in.
        // Those two keys therefore always hold the current session values, even if the page sent
        // its own.
        val mapCommonParams: ArrayMap<String, String> = ParamsProvider.getDefaultParam(mapParams)
        mapCommonParams["uid"] =
            CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        mapCommonParams["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        // urlController is appended to the base URL as it is, with no separator added, so the page
        // must supply any leading slash.
        val urlHttp = UriProvider.JAVA_WEB_URL + urlController
        // Only method 1 sends a POST; every other value, including 0 or negative numbers, sends a
        // GET with the same body and param maps.
        if (method == 1) {//POST
            OkHttpManager.getInstance().doPostRequest(
                urlHttp,
                mapBody,
                mapCommonParams,
                object : MyCallBack<String?>() {
                    override fun onError(e: Exception) {
                        sendHttpResult(
                            urlController, "", e.message, true
                        )
                    }

                    override fun onResponse(response: String?) {
                        // Success replies are forwarded with isError=false and an empty errorMsg,
                        // tagged with the same urlController as the request.
                        val bodyString = response as String
                        sendHttpResult(urlController, bodyString, "", false)
                    }
                })
        } else {
            OkHttpManager.getInstance().getRequest(
                urlHttp,
                mapBody,
                mapCommonParams,
                object : MyCallBack<String?>() {
                    // Errors are reported the same way as on the POST branch: an empty body, the
                    // exception message and isError=true.
                    override fun onError(e: Exception) {
                        sendHttpResult(
                            urlController, "", e.message, true
                        )
                    }

                    override fun onResponse(response: String?) {
                        val bodyString = response as String
                        sendHttpResult(urlController, bodyString, "", false)
                    }
                })
        }
    }

    @JavascriptInterface
    fun openChargePage() {
        if (activity == null) {
            return
        }
        // Opens the wallet main page with no selectPosition extra, unlike openChargePageForWCoins,
        // which passes 1.
        ArouterNavigator.navigate("/wallet/activity/main")
    }

    @JavascriptInterface
    fun openChargePageForWCoins() {
        if (activity == null) {
            return
        }
        // selectPosition=1 picks a specific tab on the wallet page; the page decides what that
        // index means.
        ARouter.getInstance()
            .build("/wallet/activity/main")
            .withInt("selectPosition", 1)
            .navigation()
    }

    @JavascriptInterface
    fun openCharmLevelPage() {
        if (activity == null) {
            return
        }
        // Shares its route with openWealthLevelPage; only selectPosition differs, with 1 here and
        // 0 there.
        ARouter.getInstance()
            .build("/user/activity/level/details")
            .withInt("selectPosition", 1)
            .navigation()
    }

    @JavascriptInterface
    fun openPersonPage(str: String?) {
        // Null or empty ids are logged and dropped. openUserInfoPage uses the same route without
        // this check.
        if (StringUtils.isEmpty(str)) {
            LogUtil.i("JsInterface", "openPersonPage：$str")
            return
        }
        ARouter.getInstance()
            .build("/user/activity/info")
            .withString("userId", str)
            .navigation()
    }

    /**
     * 当前Activity需为CommonWebViewActivity
     */
    @JavascriptInterface
    fun openShareAgentPage(str: String?) {
        // The host must be a CommonWebViewActivity, because the dismiss callback below receives it
        // as its activity argument.
        if (isNotWebViewActivity()) return
        (activity as CommonWebViewActivity).let {
            LogUtil.d("CommonWebViewActivity", "showShareAgentDialog --> $str")
            if (str.isNullOrEmpty()) return
            // Both an empty string and a parse that returns null end the call without showing the
            // dialog.
            val agencyDetails = (ArouterNavigator.fromJson(
                Agency::class.java,
                str
            ) as Agency?) ?: return
            // The same IntRef goes to the binder and to the dismiss callback, so a value the
            // binder writes into it is visible to the callback when the dialog closes.
            val buttonType = Ref.IntRef()
            // Uses the same layout as openSharePage, but binder mode 1 and a
            // RoomFunctionDismissCallback that also carries the parsed agency.
            CustomDialog.show(
                ShareDialogBinder(
                    buttonType,
                    R.layout.dialog_layout_share_other_app,
                    1
                )
            )
                .applyBottomStyle()
                .setDialogLifecycleCallback(
                    RoomFunctionDismissCallback(
                        buttonType,
                        agencyDetails,
                        it,
                        2
                    ) as DialogLifecycleCallback<CustomDialog>
                )
                .setMaskColor(it.getColor(R.color.black60))
                .isCancelable = true
        }
    }

    /**
     * 分享页
     * 当前Activity需为CommonWebViewActivity
     */
    @JavascriptInterface
    fun openSharePage() {
        if (isNotWebViewActivity()) return
        (activity as CommonWebViewActivity).let {
            // A fresh IntRef is created on each call, so a button choice from an earlier dialog
            // cannot carry over to this one.
            val buttonType = Ref.IntRef()
            CustomDialog.show(
                ShareDialogBinder(
                    buttonType,
                    R.layout.dialog_layout_share_other_app,
                    2
                )
            )
                .applyBottomStyle()
                .setDialogLifecycleCallback(
                    ActionDialogDismissListener(
                        buttonType,
                        it,
                        5
                    )
                )
                .setMaskColor(it.getColor(R.color.black60))
                .isCancelable = true
        }
    }

    @JavascriptInterface
    fun openUserInfoPage(uid: String?) {
        LogUtil.i("JsInterface", "openUserInfoPage --> uid = $uid")
        // Unlike openPersonPage, this method does not check uid, so a null or empty id still
        // triggers navigation.
        ARouter.getInstance()
            .build("/user/activity/info")
            .withString("userId", uid)
            .navigation()
    }

    @JavascriptInterface
    fun openWealthLevelPage() {
        if (activity == null) {
            return
        }
        ARouter.getInstance()
            .build("/user/activity/level/details")
            .withInt("selectPosition", 0)
            .navigation()
    }

    @JavascriptInterface
    fun playAnimation(obj: String?) {
        LogUtil.i("JsInterface", "playAnimation --> obj = $obj")
        // Copies the property into a local val so the smart cast to non-null holds for the show
        // call below.
        val activity = activity
        if (activity == null) {
            return
        }

        val json = obj
        if (TextUtils.isEmpty(json)) {
            return
        }
        try {
            // Reads the optional fields svgaUrl and vapUrl; any parse or show failure is caught
            // and only printed, so nothing is reported back to the page.
            val jsonObject = Json.parse(json)
            val svgaUrl = jsonObject.str("svgaUrl")
            val vapUrl = jsonObject.str("vapUrl")
            FullScreenEffectDialogFragment.newInstance(svgaUrl, vapUrl)
                .show(activity.supportFragmentManager, "FullScreenEffectDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun refreshGiftPackageInfo() {
        CoreManager.getCore(IGiftCore::class.java).requestPackageGiftList()
    }

    @JavascriptInterface
    fun renewUserInfo() {
        CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
    }

    @JavascriptInterface
    fun requestImageChooser() {
        if (isNotWebViewActivity()) return
        val webActivity = activity as CommonWebViewActivity
        // The chooser must open on the main thread, but bridge calls arrive on a background
        // thread. The crop ratio is fixed at 1:1 here.
        webActivity.runOnUiThread { webActivity.showImageChooser(1, 1) }
    }

    @JavascriptInterface
    fun requestImageChooserWithCropRate(widthNumber: Int, heightNumber: Int) {
        if (isNotWebViewActivity()) return
        val webActivity = activity as CommonWebViewActivity
        // Passes the page's width:height crop ratio through unchanged, for example 16 and 9 for a
        // wide crop.
        webActivity.runOnUiThread {
            webActivity.showImageChooser(widthNumber, heightNumber)
        }
    }

    @JavascriptInterface
    fun roomFrameEntrance(str: String?) {
        if (StringUtils.isEmpty(str)) return
        // A dead or null activity stops the launch before any parsing, so no room is started from
        // a closed page.
        if (!ActivityUtils.isActivityAlive(activity)) return

        val roomFrameInfo = MoshiKit.fromJson(
            RoomFrameInfo::class.java, str
        ) as RoomFrameInfo?
        val roomUid = roomFrameInfo?.roomUid ?: return
        val roomType = roomFrameInfo.roomType ?: return
        if (roomUid <= 0) return

        roomFrameServiceProvider.launch(roomUid, roomType, null, null, null)
    }

    /**
     * 1.将js传过来的base64字符串分割成前缀和有效内容
     * 2.否则网络图片保存无法获取数据将忽略保存操作
     */
    @JavascriptInterface
    fun saveImageToAlbums(base64Str: String) {
        // For input such as "data:image/jpeg;base64,AAAA", part [1] is the payload. Trailing empty
        // parts are dropped, so "abc," leaves one part and the method returns without saving. Any
        // text after a second comma is ignored.
        val base64Data = base64Str.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        val data = if (base64Data.size < 2) return else base64Data[1]
        // Decoding happens outside the try block, so a bad Base64 payload throws out of this
        // method instead of showing the failure toast.
        val decodeByte = Base64.decode(data, Base64.NO_WRAP)
        val bitmap = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.size)
        try {
            // The new MediaStore row gets empty ContentValues, so the provider picks the row's
            // name and type.
            val insertUri = GlobalConfig.appContext.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )
            val outputStream = GlobalConfig.appContext.contentResolver.openOutputStream(
                insertUri!!
            )
            // The stream is closed by use even if compress throws; the image is written as JPEG at
            // quality 100 no matter what format the source was in.
            outputStream.use {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    it
                )
            }
            ToastUtils.showShort(com.elronor.wego_core.R.string.picture_save_to)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(com.elronor.wego_core.R.string.picture_save_fail)
        }
    }

    /**
     * 设置标题栏的背景颜色。
     */
    @JavascriptInterface
    fun setupNavigationBarBackgroundColor(str: String) {
        val activity = activity
        try {
            // Expects input such as {"color":"#FF0000"}. A missing key or bad JSON is caught here,
            // but the color string is parsed later, inside the main-thread block.
            val color = JSONObject(str).getString("color")
            if (activity is CommonWebViewActivity) {
                val toolbar = activity.toolbar
                activity.runOnUiThread { toolbar.setBackgroundColor(Color.parseColor(color)) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置标题栏中RightItem位置的图标。
     */
    @JavascriptInterface
    fun setupNavigationBarItemStyle(str: String) {
        val activity = activity
        try {
            // Expects input such as {"style":2}; the int is handed to NavigationStyleRunnable
            // together with this bridge, and hosts other than CommonWebViewActivity do nothing.
            val style = JSONObject(str).getInt("style")
            if (activity is CommonWebViewActivity) {
                activity.toolbar
                activity.runOnUiThread(NavigationStyleRunnable(style, 4, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置标题栏中RightItem位置的图标
     */
    @JavascriptInterface
    fun setupNavigationBarRightItem(str: String?) {
        if (isNotWebViewActivity()) return
        (activity as CommonWebViewActivity).let {
            // Skips the update on a finishing or destroyed host, so no UI work is queued for a
            // closing screen.
            if (it.isFinishing || it.isDestroyed) return
            it.runOnUiThread(TaskRunnable(this, 18, it, str))
        }
    }

    /**
     * 是否显示右上角分享按钮
     */
    @JavascriptInterface
    fun showShareButton(flag: Boolean) {
        if (isNotWebViewActivity()) return
        (activity as CommonWebViewActivity).let {
            val toolbar = it.toolbar
            // true shows the right image button; false uses GONE rather than INVISIBLE, so the
            // button also gives up its layout space.
            it.runOnUiThread { toolbar.setRightImageBtnVisibility(if (flag) View.VISIBLE else View.GONE) }
        }
    }

    /**
     * 跳转编辑个人信息
     */
    @JavascriptInterface
    fun skipToEditPersonalInfo() {
        ArouterNavigator.navigate("/settings/activity/settings")
    }

    /**
     * 跳转首页直播间
     */
    @JavascriptInterface
    fun skipToHomeLivePager() {
        // Reads the cached tab configuration; when ludo games are disabled the home page opens at
        // position 0, otherwise at position 1, and a missing configuration counts as not disabled.
        var isWhiteAccount = false
        if (DemoCache.readTabSwitchConfigure() != null) {
            isWhiteAccount = DemoCache.readTabSwitchConfigure().isLudoGameDisable()
        }
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // When a room is active it is marked minimized before navigation, so leaving for the home
        // page does not drop the room.
        if (roomInfo != null) {
            AvRoomDataManager.get().isMinimize = true
        }
        // NEW_TASK together with CLEAR_TOP brings back the existing home activity and finishes the
        // activities stacked above it.
        ARouter.getInstance().build("/home/activity/pager").withInt("showPosition", if (isWhiteAccount) 0 else 1)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    /**
     * An overload of openChargePage that takes a JSON string; the no-argument version above is a
     * separate bridge entry.
     */
    @JavascriptInterface
    fun openChargePage(data: String?) {
        if (activity == null || TextUtils.isEmpty(data)) {
            LogUtil.d("JsInterface", "openChargePage >> data error : $data")
            return
        }
        try {
            val json = Json.parse(data)
            val productId = json.str("productId")
            // optBoolean returns false when "arouse" is missing, so such calls take the
            // wallet-page branch.
            val autoStart = json.optBoolean("arouse")

            // Navigation happens only when arouse is false or productId is empty; with arouse true
            // and a productId present, the method does nothing after parsing.
            if (!autoStart || StringUtils.isEmpty(productId)) {
                LogUtil.d("JsInterface", "openChargePage startFromWeb")
                ARouter.getInstance()
                    .build("/wallet/activity/main")
                    .navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun skipToHome() {

    }

    @JavascriptInterface
    fun skipToSetting() {

    }

    companion object {
        /**
         * getPosition returns this value as text, so the page always reads "0".
         */
        const val unset = 0
    }

}
