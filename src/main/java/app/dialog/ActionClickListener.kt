/*
 * Routes clicks from several dialogs and panels through one listener, picking the behaviour by an
 * integer action. The public constructors all funnel into the private one. It stores the clicked
 * view plus three loosely typed slots (dialog, payload, info), whose real types depend on action
 * and are cast back in onClick. Each branch disables the view, then runs a navigation, presenter
 * call or callback. It then closes its dialog or hides its panel, and posts a delayed runnable on
 * the same view.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding2.LuckyBagReceiveDialogBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.getActivityFromContext
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.game.GameDetailInfo
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_frame.activity.ViewEnablingRunnable
import com.elronor.wego_frame.dialog.redpacket.RoomRedPacketDialogFragment
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_frame.widget.games.GameIconView
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.adapter.DelayedEnableRunnable
import com.elronor.wego_setting.activity.func.MallTransaction
import com.elronor.wego_setting.func.EnableViewRunnable
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity
import app.clicklisteners.ArouterNavigator

public class ActionClickListener : View.OnClickListener {

    /**
     * Chooses the onClick branch. Two constructors fix it (4 for the game icon constructor, 1 for
     * the red-packet records constructor), while the other two take it from the caller.
     */
    public val action: Int
    public val view: View
    /**
     * Typed as Any? because its meaning depends on action: a CustomDialog to dismiss in most
     * branches, a BaseRoomDetailFragment for 2 and a RedPackageInfo for 3.
     */
    public val dialog: Any?
    public val payload: Any?
    public val info: Any?

    // Shared by the public constructors below
    private constructor(
        action: Int,
        view: View,
        dialog: Any?,
        payload: Any?,
        info: Any?
    ) : super() {
        this.action = action
        this.view = view
        this.dialog = dialog
        this.payload = payload
        this.info = info
    }

    constructor(
        view: View,
        info: GameDetailInfo,
        dialog: CustomDialog,
        iconView: GameIconView
    ) : this(4, view, dialog, iconView, info)

    constructor(
        view: View,
        redPacket: RedPackageInfo,
        info: Any?,
        dialog: Any?,
        action: Int
    ) : this(action, view, dialog, redPacket, info)

    constructor(
        view: AppCompatTextView,
        dialog: CustomDialog,
        payload: Any?,
        info: Any?,
        action: Int
    ) : this(action, view, dialog, payload, info)

    constructor(
        view: AppCompatTextView,
        redPacket: RedPackageInfo,
        dialog: CustomDialog,
        recordInfo: RedPackageInfo
    ) : this(1, view, dialog, redPacket, recordInfo)

    /**
     * Every branch starts with viewRef.disabled() and ends by posting a runnable on the same view
     * after 500 ms. If action does not match the stored object types, the mismatch only surfaces
     * here, at click time, as a ClassCastException.
     */
    public override fun onClick(v: View?) {
        val viewRef = view
        when (action) {
            // Action 0: payload must be a function taking the GameDetailInfo held in info; it runs
            // before the dialog is dismissed.
            0 -> {
                viewRef.disabled()
                (payload as (GameDetailInfo) -> Unit).invoke(info as GameDetailInfo)
                (dialog as CustomDialog).dismiss()
                viewRef.postDelayed(ViewEnablingRunnable(viewRef, 5), 500L)
            }
            1 -> {
                viewRef.disabled()
                // Action 1 opens the lucky-bag records screen with info as the parcelable, so with
                // the four-argument constructor it is recordInfo, not the red packet stored in
                // payload.
                ARouter.getInstance()
                    .build("/frame/activity/room/luckyBagRecords")
                    .withParcelable("redPackageInfo", info as RedPackageInfo?)
                    .navigation()
                (dialog as CustomDialog).dismiss()
                viewRef.postDelayed(ViewEnablingRunnable(viewRef, 11), 500L)
            }
            2 -> {
                viewRef.disabled()
                val redPacket = payload as RedPackageInfo
                val baseFragment = dialog as BaseRoomDetailFragment<*, *>
                // Shows a wait dialog on the fragment, asks its presenter to grab the red packet,
                // then hides the receive panel through the binding held in info.
                baseFragment.showWaitDialog()
                (baseFragment.mvpPresenter as BaseRoomDetailsPresenter<*>)
                    .grabRoomLuckyBag(redPacket)
                (info as LuckyBagReceiveDialogBinding).root.setGone()
                viewRef.postDelayed(ViewEnablingRunnable(viewRef, 12), 500L)
            }
            3 -> {
                viewRef.disabled()
                // Same records route as action 1, but here the red packet comes from dialog, and a
                // panel is hidden instead of a dialog being dismissed.
                ARouter.getInstance()
                    .build("/frame/activity/room/luckyBagRecords")
                    .withParcelable("redPackageInfo", dialog as RedPackageInfo?)
                    .navigation()
                (info as LuckyBagReceiveDialogBinding).root.setGone()
                viewRef.postDelayed(ViewEnablingRunnable(viewRef, 13), 500L)
            }
            4 -> {
                viewRef.disabled()
                val gameInfo = info as GameDetailInfo
                // Game id 1 opens the red-packet dialog fragment on the icon view's activity; if
                // no activity is found, the safe-call chain shows nothing. Any other id opens the
                // game URL in a transparent web view.
                if (gameInfo.id == 1) {
                    (payload as GameIconView).let { it.getActivityFromContext(it.context) }
                        ?.supportFragmentManager
                        ?.let { fm ->
                            RoomRedPacketDialogFragment()
                                .show(fm, "RoomRedPacketDialogFragment")
                        }
                } else {
                    val aspectRatio = gameInfo.aspectRatio
                    val webRoute = ARouter.getInstance()
                        .build("/webView/activity/transparent")
                        .withString("webUrl", gameInfo.url)
                    // aspectRatio is passed only when present, converted to a float; when it is
                    // null, the web route carries just webUrl.
                    if (aspectRatio == null) {
                        webRoute.navigation()
                    } else {
                        webRoute
                            .withFloat("aspectRatio", aspectRatio.toFloat())
                            .navigation()
                    }
                }
                (dialog as CustomDialog).dismiss()
                viewRef.postDelayed(ViewEnablingRunnable(viewRef, 15), 500L)
            }
            5 -> {
                viewRef.disabled()
                LogUtil.d("DressUpMallActivityExt.kt-->", "onBind -> 52 -> ")
                (dialog as CustomDialog).dismiss()

                // A payload equal to MallTransaction.SEND.value opens a private session with the
                // selected user, with the uid sent as text. Any other value, null included, goes
                // to the backpack.
                if ((payload as String?) == MallTransaction.SEND.value) {
                    val userInfo = info as SelectUserInfo
                    ARouter.getInstance()
                        .build("/netease/activity/privacy/session")
                        .withString("sessionId", userInfo.uid.toString())
                        .withString("userNick", userInfo.nickname)
                        .navigation()
                } else {
                    ArouterNavigator.navigate("/settings/activity/dressUp/backpack")
                }

                viewRef.postDelayed(DelayedEnableRunnable(viewRef, 20), 500L)
            }
            else -> {
                // Fallback for every other action code: info must be a UserMedalDetailsActivity.
                // It is flagged for refresh before the VIP center page for the VipLevel in payload
                // is opened.
                viewRef.disabled()
                (dialog as CustomDialog).dismiss()
                (info as UserMedalDetailsActivity).needsRefresh = true
                ARouter.getInstance()
                    .build("/webView/activity/common")
                    .withString("webUrl", BaseUrl.getUserVipCenter(payload as VipLevel))
                    .navigation()
                viewRef.postDelayed(EnableViewRunnable(viewRef, 28), 500L)
            }
        }
    }
}
