/*
 * Configures the NetEase IM SDK when the application is created. In the main process only, it also
 * starts the SDK, the UI kit and the session helper, and registers the login, message and
 * system-message cores. options builds the SDKOptions passed to NIMClient.config, wiring in the
 * notification filter, the notification text customization and the companion's storage path.
 * Config runs in every process and must come before initSDK, and each core must be registered with
 * CoreFactory before CoreManager.getCore asks for it.
 */
package com.elronor.wego_netease.lifecycle

import android.app.Application
import android.graphics.Color
import androidx.core.app.NotificationCompat
import com.lanvovo.core.event.CoreFactory
import com.lanvovo.core.event.CoreManager
import com.qualerix.jni.JniUtils
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.StatusBarNotificationFilter
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R as CoreR
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks
import com.elronor.wego_framework.process.SystemProcessKit
import com.elronor.wego_netease.activity.contacts.NetEaseMiddleProcessActivity
import com.elronor.wego_netease.attachment.CustomAttachment
import com.elronor.wego_netease.helper.SessionHelper
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.elronor.wego_netease.login.core.NetEaseLoginCoreImpl
import com.elronor.wego_netease.login.recent.INetEaseMsgCore
import com.elronor.wego_netease.login.recent.NetEaseMsgCoreImpl
import com.elronor.wego_netease.login.system.ISystemMsgCore
import com.elronor.wego_netease.login.system.SystemMsgCoreImpl
import com.elronor.wego_netease.uikit.NimUIKit
import com.calvenor.android.R
import com.blankj.utilcode.util.ScreenUtils

/**
 * 网易云信 SDK 的配置与初始化，仅在主进程内初始化。
 */
class NetEaseLifecycleCallbacks : IApplicationLifecycleCallbacks {

    companion object {
        private const val TAG = "NetEaseLifecycleCallbacks"

        /**
         * 网易云信：配置APP保存图片/语音/文件/log等数据的目录
         */
        private fun sdkStorageRootPath(): String? = try {
            // The directory string and "nim" are joined as they are, with no separator added; if
            // the lookup throws, the warning is logged and null is returned, which options stores
            // as the SDK storage root.
            StorageUtil.getDirectoryByDirType(StorageType.TYPE_FILE) + "nim"
        } catch (e: Exception) {
            LogUtil.w(TAG, "NIMClient init options exception : ${e.message}")
            null
        }

        /**
         * Every message the SDK hands to this filter is counted as a push_arrive analytics event
         * before the DEFAULT policy is returned.
         */
        private fun notificationFilterPolicy(message: IMMessage): StatusBarNotificationFilter.FilterPolicy {
            //记录推送到达事件
            FirebaseAnalyticsManager.onFirebaseEvent("push_arrive")

            //不做过滤处理
            return StatusBarNotificationFilter.FilterPolicy.DEFAULT
        }
    }

    /**
     * Held as a field so one filter instance is reused; it forwards each message to the companion
     * policy function.
     */
    private val notificationFilter = StatusBarNotificationFilter { notificationFilterPolicy(it) }

    /**
     * makeNotifyContent and makeTicker apply the same rule. A custom message whose attachment is a
     * CustomAttachment with first equal to 6 shows the sender's nickname. Anything else shows the
     * generic receive_a_msg text, including a null message and an attachment of another type,
     * where the safe cast yields null. For example, a custom message with first 3 falls to the
     * generic text.
     */
    private val messageNotifierCustomization = object : MessageNotifierCustomization {
        override fun makeNotifyContent(nick: String?, message: IMMessage?): String? {
            //first 为 6 的自定义消息显示发送者昵称
            return if (message?.msgType == MsgTypeEnum.custom) {
                val attachment = message?.attachment as? CustomAttachment
                if (attachment?.first == 6) {
                    message?.fromNick
                } else StringUtils.getString(CoreR.string.receive_a_msg, null)
            } else StringUtils.getString(CoreR.string.receive_a_msg, null)
        }

        override fun makeTicker(nick: String?, message: IMMessage?): String? {
            return if (message?.msgType == MsgTypeEnum.custom) {
                val attachment = message?.attachment as? CustomAttachment
                if (attachment?.first == 6) {
                    message?.fromNick
                } else StringUtils.getString(CoreR.string.receive_a_msg, null)
            } else StringUtils.getString(CoreR.string.receive_a_msg, null)
        }

        override fun makeCategory(message: IMMessage?): String? {
            // Every notification is put in the message category, whatever the message is.
            return NotificationCompat.CATEGORY_MESSAGE
        }

        override fun makeRevokeMsgTip(revokeAccount: String?, item: IMMessage?): String? {
            return ""
        }
    }

    /**
     * Builds a fresh SDKOptions on each call; onCreate calls it once and hands the result to
     * NIMClient.config.
     */
    private fun options(application: Application): SDKOptions {
        val options = SDKOptions()

        options.sessionReadAck = true
        /**
         * 配置是否异步初始化SDK。
         */
        options.asyncInitSDK = true
        options.userInfoProvider = NimUIKit.getUserInfoProvider()

        // 禁止PushService 保活
        options.disableAwake = true

        // 配置推送信息
        val pushConfig = MixPushConfig()

        // fcm 推送
        pushConfig.fcmCertificateName = "DTbook"

        options.mixPushConfig = pushConfig

        // 配置是否需要预下载附件缩略图

        options.preloadAttach = true
        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = ScreenUtils.getScreenWidth() shr 1

        // 通知栏样式配置
        val config = StatusBarNotificationConfig().apply {
            notificationEntrance = NetEaseMiddleProcessActivity::class.java // 点击通知栏跳转到该Activity
            ledARGB = Color.GREEN
            ledOnMs = 1000
            ledOffMs = 1500
            notificationSound = "android.resource://com.netease.nim.demo/raw/msg"
            notificationSmallIconId = R.mipmap.ic_launcher_foreground
            // The label is required: inside apply, an unqualified notificationFilter resolves to
            // the config's own property, so without it the property would be assigned to itself
            // instead of this class's filter.
            notificationFilter = this@NetEaseLifecycleCallbacks.notificationFilter //通知过滤器
        }

        options.statusBarNotificationConfig = config

        // 定制通知栏提醒文案
        options.messageNotifierCustomization = messageNotifierCustomization

        // 配置保存图片，文件，log 等数据的目录
        options.sdkStorageRootPath = sdkStorageRootPath()

        // The app key is read through JniUtils from the application, which is why options needs
        // the Application passed to onCreate.
        options.appKey = JniUtils.getNetEaseKey(application)

        return options
    }

    override fun onCreate(application: Application) {
        // 配置网易云信 SDK
        NIMClient.config(application, null, options(application))

        // Processes other than the main one get the configuration above but no SDK initialization
        // and no core registration.
        if (SystemProcessKit.isMainProcess(application)) {
            //主进程内初始化
            NIMClient.initSDK()
            //初始化UIKit模块
            NimUIKit.init()
            //会话窗口的定制初始化
            SessionHelper.init()

            //注册核心服务
            CoreFactory.registerCoreClass(INetEaseLoginCore::class.java, NetEaseLoginCoreImpl::class.java)
            // All three registrations must come before the getCore calls below, which look the
            // cores up by interface.
            CoreFactory.registerCoreClass(INetEaseMsgCore::class.java, NetEaseMsgCoreImpl::class.java)
            CoreFactory.registerCoreClass(ISystemMsgCore::class.java, SystemMsgCoreImpl::class.java)

            //注册登录状态观察者
            CoreManager.getCore(INetEaseLoginCore::class.java).registerAuthServiceObserver(true)

            CoreManager.getCore(ISystemMsgCore::class.java).registerSystemMessageObserver(true)

            CoreManager.getCore(INetEaseMsgCore::class.java)
        }
    }

}
