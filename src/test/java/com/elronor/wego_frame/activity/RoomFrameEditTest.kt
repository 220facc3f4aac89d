package com.elronor.wego_frame.activity

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.picture
import com.elronor.wego_frame.RoomScreen
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room cover's info sheet offers the owner Edit; the owner edits the room from its tools: on the edit screen its announcement, name, type, password and theme rows, and a theme of my own uploaded at its price. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameEditTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun ownerEditsAnnouncementNameTypeAndPassword() {
        val me = screen.login { gold = 1500 }
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk"; avatar = session.server.picture("avatar", 31) }
        screen.enter(room)

        // the room's cover opens its info sheet: my room's picture and name, and for me, its owner, Edit (no Report), which opens the edit screen
        val editIcon = screen.infoSheetControl(room, R.string.room_edit, R.string.report)
        editIcon.performClick()
        assertEquals(RoomFrameEditActivity::class.java.name, nextStarted(session.app)!!.component?.className)

        screen.view<View>(R.id.iv_room_more).performClick()
        screen.tap(screen.activity.getString(R.string.room_edit))
        val edit = screen.open(nextStarted(session.app)!!) as RoomFrameEditActivity
        val name = edit.findViewById<TextView>(R.id.room_name_text_view)
        assertTrue(waitFor { name.text.toString() == "My talk" })
        edit.findViewById<View>(R.id.room_notice_text_view).performClick()
        (screen.shown { it.id == R.id.input_announcement_edit_text } as EditText).setText("Songs at nine")
        screen.tap(edit.getString(R.string.roomtools_save))
        assertTrue(waitFor { room.roomDesc == "Songs at nine" })
        assertEquals("Songs at nine", edit.findViewById<TextView>(R.id.room_notice_text_view).text.toString())

        // the name row's dialog renames the room
        name.performClick()
        (screen.shown { it.id == R.id.room_name_edit_text } as EditText).setText("Late talk")
        screen.tap(edit.getString(R.string.confirm))
        assertTrue(waitFor { room.title == "Late talk" })
        assertEquals("Late talk", name.text.toString())

        // the type row's sheet picks Party, saved and confirmed
        edit.findViewById<View>(R.id.room_type_title_text_view).performClick()
        screen.tap(edit.getString(R.string.party))
        screen.tap(edit.getString(R.string.roomtools_save))
        screen.tap(edit.getString(R.string.ensure))
        assertTrue(waitFor { room.micNum == 20 })
        assertEquals(edit.getString(R.string.party), edit.findViewById<TextView>(R.id.category_text_view).text.toString())

        // the password row locks the room with four digits
        edit.findViewById<View>(R.id.room_pwd_title_text_view).performClick()
        (screen.shown { it.id == R.id.lock_input_pwd_edit_text } as EditText).setText("1234")
        screen.tap(edit.getString(R.string.roomtools_save))
        assertTrue(waitFor { room.roomPwd == "1234" })

        // the theme row's screen tells the themes apart by their pictures only: each tile shows its own; the one picked becomes the room's
        edit.findViewById<View>(R.id.room_theme_title_text_view).performClick()
        val themes = screen.open(nextStarted(session.app)!!) as RoomFrameThemeActivity
        val list = themes.findViewById<RecyclerView>(R.id.rv_base_list)
        val pictures = arrayOfNulls<Any>(4)
        assertTrue(waitFor { (1..3).all { i -> list.scrollToPosition(i); list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            pictureShown(list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById(R.id.iv_theme))?.also { pictures[i] = it } != null } })
        assertEquals(3, pictures.filterNotNull().distinct().size)

        // the first tile uploads a picture from the album as my own theme, at the price /client/configure gives: taken from my gold;
        // the next, which the 500 left can't pay, is refused with the backend's word and takes nothing
        val picked = File(session.app.cacheDir, "theme.png").apply { outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        fun upload() {
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val upload = screen.open(nextStarted(session.app)!!) as RoomFrameThemeEditActivity
            upload.findViewById<View>(R.id.iv_choose_your_theme).performClick()
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(picked.path, "image/png")))
            upload.findViewById<View>(R.id.tv_upload_theme).performClick()
            assertEquals(upload.getString(R.string.room_theme_buy_tip_title, "1000", "30"), (screen.shown { it.id == R.id.tips_text_view } as TextView).text.toString())
            screen.tap(upload.getString(R.string.roomtools_confirm))
        }
        upload()
        assertTrue(waitFor { me.gold == 500L && room.bgs.size == 1 })
        screen.tap(themes.getString(R.string.roomtools_ok))
        upload()
        assertTrue(waitFor { screen.shown { it is TextView && it.text.toString() == "insufficient balance" } != null })
        assertEquals(500L, me.gold)
        assertEquals(1, room.bgs.size)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        themes.findViewById<View>(R.id.tv_save_theme).performClick()
        assertTrue(waitFor { room.backPic == pictures[3] })
    }
}
