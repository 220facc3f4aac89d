package com.elronor.wego_netease.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_setting.activity.func.DressUpSendSelectPersonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 63: the dress-up recipient picker lists my recent contacts; "send" on a row picks that user. */
@RunWith(RobolectricTestRunner::class)
class SelectRecentListTest {
    @get:Rule val session = BackendSession()

    @Test
    fun pickingARecentContactOpensTheSendDialogForThem() {
        val me = session.login()
        val friend = session.server.state.newUser().apply { nick = "Recent Friend" }
        me.recently += friend.uid
        val intent = Intent(session.app, DressUpSendSelectPersonActivity::class.java)
            .putExtra("dressUpInfo", DressUpInfo(headwearId = 3, headwearName = "Crown")).putExtra("dressUpType", "1")
        val activity = Robolectric.buildActivity(DressUpSendSelectPersonActivity::class.java, intent).setup().get()

        fun row() = activity.findViewById<RecyclerView>(R.id.rv_base_list)?.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue(waitFor { row()?.findViewById<TextView>(R.id.user_name_text_view)?.text == "Recent Friend" })
        row()!!.findViewById<View>(R.id.send_text_view).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_send_user_info).text.contains("Recent Friend"))
    }
}
