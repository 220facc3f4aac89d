/*
 * Builds H5 share links for an agency, a live room or the app entry point, hands them to the
 * shared PlatformShareHelper.holder for sharing, and records each completed share on the server.
 * Every link is H5_WEB_URL plus SHARE_SHORT_URL plus a target token, so the build* text and the
 * shared URL carry the same link. Each share method first installs a listener on the holder and
 * then calls share(), so a later share call replaces an earlier share's callbacks. On completion
 * the platform name is mapped to a ShareType and reportShared posts the record, whose outcome is
 * only logged.
 */
package com.elronor.wego_core.share.core

import androidx.fragment.app.FragmentActivity
import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.qualerix.androidx.international.share.PlatformActionDelegate
import com.qualerix.androidx.international.share.PlatformName
import com.qualerix.androidx.international.share.PlatformShareHelper
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.main.implicit.ImplicitWeAgent
import com.elronor.wego_core.main.implicit.ImplicitWeRoom
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.share.bean.SharePageId
import com.elronor.wego_core.share.bean.ShareType
import com.elronor.wego_core.share.bean.ShareUIModel
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.params.ParamsProvider

class SharedCoreImpl : AbstractBaseCore(), ISharedCore {

    companion object {
        private const val TAG = "SharedCoreImpl"
        private const val TARGET_LIVE = 1
        private const val TARGET_AGENCY = 2
        /**
         * The target token is appended directly after "url=", so it ends up as the value of the
         * url query parameter inside the hash route.
         */
        private const val SHARE_SHORT_URL = "/build_v/index.html#/joinPage?&url="
        private const val SHARE_SHORT_TARGET = "&targetType="
    }

    /**
     * Copy text is the localized prefix, a newline, and the same link that shareAgent shares.
     */
    override fun buildShareAgent(agency: Agency): String {
        return StringUtils.getString(R.string.share_app_copy_link_agent_wego_live) + "\n" +
            UriProvider.H5_WEB_URL + SHARE_SHORT_URL +
            ImplicitWeAgent.init(agency)
    }

    /**
     * Copy text pairs the room prefix with the same link that shareLive shares.
     */
    override fun buildShareLiveUrl(curRoomInfo: RoomInfo): String {
        return StringUtils.getString(R.string.share_app_copy_link_room_wego_live) + "\n" +
            UriProvider.H5_WEB_URL + SHARE_SHORT_URL +
            ImplicitWeRoom.init(curRoomInfo)
    }

    /**
     * Uses the current uid as the url value; for uid 1001 the link ends
     * "...url=1001&targetType=2". This is the link shareAppToHtml shares, plus the prefix text.
     */
    override fun buildShareToHtml(): String {
        return StringUtils.getString(R.string.share_app_copy_link_agent_wego_live) + "\n" +
            UriProvider.H5_WEB_URL + SHARE_SHORT_URL +
            CoreManager.getCore(IAuthCore::class.java).currentUid +
            SHARE_SHORT_TARGET + TARGET_AGENCY
    }

    /**
     * The result is not returned to the caller: success and failure are only logged, and nothing
     * is retried.
     */
    override fun reportShared(
        shareType: ShareType,
        sharePageId: SharePageId,
        info: RoomInfo?
    ) {
        val param = ParamsProvider.getDefaultParam().apply {
            put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
            // The ticket is sent under both the "ticket" and "token" keys.
            put("token", CoreManager.getCore(IAuthCore::class.java).ticket)
            put("shareType", ShareUIModel.getSharedType(shareType))
            put("sharePageId", sharePageId.value.toString())

            // Room fields are added only for a non-null room, so app shares report without roomUid
            // or roomType.
            info?.let {
                put("roomUid", it.uid.toString())
                put("roomType", it.type.value.toString())
            }
        }
        OkHttpManager.getInstance()
            .doPostRequest(UriProvider.shareRecord(), param, object : HttpRequestCallBack<Any>() {
                override fun onSuccess(s: String, o: Any) {
                    LogUtil.d(TAG, "onSuccess --> $s")
                }

                override fun onFailure(code: Int, msg: String?) {
                    LogUtil.d(TAG, "onFailure --> code: $code; msg: $msg")
                }
            })
    }

    /**
     * Because this delegates to shareToHtml, a completed agency share is recorded as
     * SharePageId.ShareApp without room info.
     */
    override fun shareAgent(
        context: FragmentActivity,
        agency: Agency,
        onToastAction: (Int) -> Unit,
    ) {
        val url = UriProvider.H5_WEB_URL + SHARE_SHORT_URL + ImplicitWeAgent.init(agency)
        val title = StringUtils.getString(R.string.invite_into_agency)
        shareToHtml(context, title, url, onToastAction)
    }

    override fun shareAppToHtml(context: FragmentActivity) {
        val title = StringUtils.getString(R.string.app_name)
        val shareUrl = (UriProvider.H5_WEB_URL
                + SHARE_SHORT_URL
                + CoreManager.getCore(IAuthCore::class.java).currentUid
                + SHARE_SHORT_TARGET + TARGET_AGENCY)

        // No toast callback is passed, so the default no-op drops the success and failure toasts.
        shareToHtml(context, title, shareUrl)
    }

    override fun shareLive(
        context: FragmentActivity,
        curRoomInfo: RoomInfo,
        onToastAction: (Int) -> Unit,
    ) {
        val url = UriProvider.H5_WEB_URL + SHARE_SHORT_URL + ImplicitWeRoom.init(curRoomInfo)
        val title = StringUtils.getString(R.string.invite_into_live_room)
        // Must be set before share() so the callbacks reach this share; it replaces whatever
        // listener an earlier share installed.
        PlatformShareHelper.holder.listener = object : PlatformActionDelegate {
            override fun platformActionDelegateOnCancel() {
                onToastAction(R.string.common_share_failed)
            }

            override fun platformActionDelegateOnComplete(platform: PlatformShareHelper) {
                onToastAction(R.string.common_share_success)
                // With no else branch, this when compiles only while it covers every PlatformName;
                // a new platform needs a branch here and in shareToHtml.
                val type = when (platform.platformName) {
                    PlatformName.Facebook -> ShareType.Facebook
                    PlatformName.WhatsApp -> ShareType.WhatsApp
                    PlatformName.Line -> ShareType.Line
                }
                reportShared(
                    shareType = type,
                    sharePageId = SharePageId.ShareLive,
                    info = AvRoomDataManager.get()
                        .currentRoomInfo
                )
            }

            // Errors show the failure toast and are posted to the crash reporter; no share record
            // is sent.
            override fun platformActionDelegateOnError(e: Throwable) {
                onToastAction(R.string.common_share_failed)
                CrashReport.postCatchedException(e)
            }
        }
        PlatformShareHelper.holder.share(context, title, url)
    }

    override fun shareToHtml(
        context: FragmentActivity,
        title: String,
        shareUrl: String,
        onToastAction: (Int) -> Unit,
    ) {
        PlatformShareHelper.holder.listener = object : PlatformActionDelegate {
            // A cancel counts as a failure for the toast and records nothing.
            override fun platformActionDelegateOnCancel() {
                onToastAction(R.string.common_share_failed)
            }

            override fun platformActionDelegateOnComplete(platform: PlatformShareHelper) {
                onToastAction(R.string.common_share_success)
                val type = when (platform.platformName) {
                    PlatformName.Facebook -> ShareType.Facebook
                    PlatformName.WhatsApp -> ShareType.WhatsApp
                    PlatformName.Line -> ShareType.Line
                }
                // The record always uses the ShareApp page id and no room info, whatever link was
                // shared.
                reportShared(sharePageId = SharePageId.ShareApp, shareType = type)
            }

            override fun platformActionDelegateOnError(e: Throwable) {
                onToastAction(R.string.common_share_failed)
                CrashReport.postCatchedException(e)
            }
        }
        PlatformShareHelper.holder.share(context, title, shareUrl)
    }
}
