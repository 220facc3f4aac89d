package com.elronor.wego_netease

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.User
import com.elronor.wego_core.main.scheme.SchemePreloadModel
import com.elronor.wego_main.activity.MainActivity
import com.netease.nimlib.local.LocalIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The messages jobs' shared steps: home on its Messages tab, another user's device sending, rows and started screens. */

/** Home as the app opens it after the login. */
fun BackendSession.openHome(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java,
    Intent(app, MainActivity::class.java).putExtra("schemePreloadModel", SchemePreloadModel.init())).setup()

/** [home] with its Messages tab tapped: the conversation list, waiting for [shown]. */
fun BackendSession.messagesTab(vararg shown: String, home: MainActivity = openHome().get()): MainActivity {
    home.findViewById<ViewGroup>(R.id.main_tab_view).getChildAt(2).performClick()
    check(waitFor { home.findViewById<View>(R.id.rv_recent_list) != null && texts(home.window.decorView).containsAll(shown.toList()) }) {
        "Messages tab shows ${texts(home.window.decorView)}"
    }
    while (shadowOf(app).nextStartedActivity != null) Unit
    return home
}

/** [from]'s device sends [to] a text (or, with [attachment], a card) through the IM server. */
fun sendAs(from: User, to: User, text: String, attachment: MsgAttachment? = null) =
    LocalIm.get().sendAs(from.uid.toString(), if (attachment == null) MessageBuilder.createTextMessage(to.uid.toString(), SessionTypeEnum.P2P, text)
        else MessageBuilder.createCustomMessage(to.uid.toString(), SessionTypeEnum.P2P, attachment))

/** The list row (a RecyclerView's child) under [root] that shows [text]. */
fun row(root: View, text: String): View {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var view = find(root) ?: error("no \"$text\" in ${texts(root)}")
    while (view.parent !is RecyclerView) view = view.parent as View
    return view
}

/** The words of the toast shown last (ToastUtils shows its own text view in it). */
fun toast(): List<String> = texts(ShadowToast.getLatestToast()?.view)

/** Opens the screen that the app asked to start next (waiting for it up to 10 s). */
fun BackendSession.openNext(): Activity {
    val intent = BackendSession.nextStarted(app) ?: error("no screen started")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
}
