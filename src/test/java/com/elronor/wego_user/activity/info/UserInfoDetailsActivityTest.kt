/*
 * Drives the profile editor from the Me tab. In the first test the avatar arrives by calling the
 * picture selector's result listener directly, and the intro comes from a dialog. The nick and
 * country screens are built from their start intents, and their results are handed back with
 * receiveResult, because Robolectric does not pass results between activities by itself. Save must
 * send all four edits together. Gender and birthday are then saved only after their dialogs are
 * confirmed. The second test toggles visit tracking, which is allowed only while VIP3 is current.
 */
package com.elronor.wego_user.activity.info

import android.graphics.Bitmap
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_component.widget.avatar.UserAvatarView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.calvenor.android.R
import com.calvenor.standin.backend.User
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_user.profileOf
import com.elronor.wego_user.shown
import com.elronor.wego_user.tap
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapRow
import com.elronor.wego_login.country.CountryListActivity
import org.robolectric.shadows.ShadowDialog
import com.calvenor.android.BackendSession.Companion.lastToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.elronor.wego_core.R as CoreR

/** The profile editor, opened by the Me tab's edit button. */
@RunWith(RobolectricTestRunner::class)
class UserInfoDetailsActivityTest {
    @get:Rule val session = BackendSession()

    /**
     * Waiting until the nick matches makes sure later edits start from the loaded profile and are
     * not overwritten by it.
     */
    private fun editor(me: User): UserInfoDetailsActivity {
        val editor = tapOpens(session.meTab(), R.id.editImageView) as UserInfoDetailsActivity
        assertTrue(waitFor { editor.findViewById<TextView>(R.id.userSettingsNickTextView).text.toString() == me.nick })
        return editor
    }

    private fun TextView.shows() = text.toString()

    /** A new nick (the nick screen refuses a blank one), intro, country and avatar (uploaded from the album) reach the backend on save, and the avatar shows on the Me tab; a gender and a birthday are saved once confirmed. */
    @Test
    fun editedProfileIsSaved() {
        val me = session.login()
        val editor = editor(me)
        editor.findViewById<View>(R.id.userSettingsAvatarImageView).performClick()
        BackendSession.shown(editor, R.id.user_upload_album_text_view).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted(session.app)?.component?.className)
        // Writes a real 40×40 PNG into the cache, so the picked path points to an existing file.
        val face = File(session.app.cacheDir, "face.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(face.path, "image/png")))
        assertTrue(waitFor { editor.modifyModel.avatar?.endsWith("face.png") == true })

        editor.findViewById<View>(R.id.userDescTitleTextView).performClick()
        (shown(editor, R.id.input_announcement_edit_text) as EditText).setText("Ludo on Fridays")
        tap(editor, R.id.confirm_text_view)
        assertTrue(waitFor { editor.findViewById<TextView>(R.id.userDescContentTextView).shows() == "Ludo on Fridays" })
        // takeIf yields the description only if the backend already has it, so this fails if the
        // intro was sent before save.
        assertEquals(null, me.userDesc.takeIf { it == "Ludo on Fridays" })

        editor.findViewById<View>(R.id.userSettingsNickBackgroundTextView).performClick()
        val request = nextStarted(session.app)!!
        val nick = Robolectric.buildActivity(UserInfoNickSettingActivity::class.java, request).setup().visible().get()
        // the save is the tool bar's right button, shown to the user
        val save = nick._binding.toolbar.tvRight
        assertTrue(save.isShown)
        // A blank nick of spaces must be refused with a toast, and the nick screen must stay open.
        nick._binding.nickInput.setText("   ")
        save.performClick()
        assertTrue(waitFor { lastToast() == nick.getString(CoreR.string.please_input_nick) })
        assertTrue(!nick.isFinishing)
        // The padded " Nadia " must come back as "Nadia", so the spaces are trimmed on the way.
        nick._binding.nickInput.setText(" Nadia ")
        save.performClick()
        shadowOf(editor).receiveResult(request, shadowOf(nick).resultCode, shadowOf(nick).resultIntent)
        assertEquals("Nadia", editor.findViewById<TextView>(R.id.userSettingsNickTextView).shows())

        editor.findViewById<View>(R.id.userSettingsLivingBackgroundTextView).performClick()
        // The country list is started for a result, so its intent is read from the for-result
        // queue.
        val countryRequest = shadowOf(editor).nextStartedActivityForResult.intent
        val countries = Robolectric.buildActivity(CountryListActivity::class.java, countryRequest).setup().visible().get()
        // Rows are tapped by text only after more than one country has loaded.
        assertTrue(waitFor { countries._genericQuickAdapter.data.size > 1 })
        tapRow(countries, R.id.rv_base_list, "India")
        shadowOf(editor).receiveResult(countryRequest, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        assertEquals("India", editor.findViewById<TextView>(R.id.userSettingsLivingTextView).shows())

        editor.findViewById<View>(R.id.saveTextView).performClick()
        assertTrue(waitFor { me.nick == "Nadia" && me.userDesc == "Ludo on Fridays" && me.country == "IN" && me.avatar.endsWith("face.png") })
        val avatar = session.meTab().findViewById<UserAvatarView>(R.id.userAvatarImageView).avatar()
        // The shown picture's string need only begin with the saved avatar.
        assertTrue(waitFor { pictureShown(avatar).toString().startsWith(me.avatar) })
        // The user sees the save's answer (the editor shows the saved profile, which clears a pending gender) before the next edit.
        assertTrue(waitFor { lastToast() == editor.getString(R.string.save_success) })

        // List item 1 followed by the positive button must store gender 2 on the backend.
        editor.findViewById<View>(R.id.userSettingsGenderBackgroundTextView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { me.gender == 2 })

        editor.findViewById<View>(R.id.userSettingsBirthBackgroundTextView).performClick()
        (ShadowDialog.getLatestDialog() as MCEditBirthDialog).run {
            // DatePicker months are zero-based, so (2001, 2, 7) is 7 March 2001, the "2001-03-07"
            // checked below.
            findViewById<DatePicker>(R.id.birth_date_picker).updateDate(2001, 2, 7)
            findViewById<View>(R.id.birth_confirm_text_view).performClick()
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // birth is compared with that date's midnight in the default time zone, in epoch
        // milliseconds.
        assertTrue(waitFor { me.birth == java.text.SimpleDateFormat("yyyy-MM-dd").parse("2001-03-07").time })
        assertEquals("2001-03-07", editor.findViewById<TextView>(R.id.userSettingsBirthTextView).shows())
    }

    /** A VIP3 user hides their visit traces (saved, and their visits go unrecorded); without VIP the row offers the VIP centre. */
    @Test
    fun vipHidesVisitTraces() {
        // vipUntil is one day ahead (86,400,000 ms), so VIP3 is current while tracking is hidden.
        val me = session.login { vipLevel = 3; vipUntil = System.currentTimeMillis() + 86_400_000 }
        val editor = editor(me)
        editor.findViewById<View>(R.id.userSettingsTrackBackgroundTextView).performClick()
        tap(editor, R.id.second_text_view)
        val forbid = editor.getString(CoreR.string.user_settings_forbid_tracking)
        assertTrue(waitFor { editor.findViewById<TextView>(R.id.userSettingsTrackTextView).shows() == forbid })
        editor.findViewById<View>(R.id.saveTextView).performClick()
        // allowTrack turns false only after the save tap, not when the option is chosen.
        assertTrue(waitFor { !me.allowTrack })

        // Setting vipUntil to 0 ends VIP. The same row then leads to the VIP3 centre page.
        me.vipUntil = 0
        editor.findViewById<View>(R.id.userSettingsTrackBackgroundTextView).performClick()
        tap(editor, R.id.tv_cancel)
        assertEquals(BaseUrl.getUserVipCenter(VipLevel.VipLevel3), nextStarted(session.app)?.getStringExtra("webUrl"))

        // Hidden: I open the profile of a user who visited me, and my visit goes unrecorded.
        val other = session.server.state.newUser().apply { nick = "Nadia" }
        me.visitors += other.uid to System.currentTimeMillis()
        session.profileOf(other)
        // The visitor had visited me, yet my visit to their profile must leave their visitors
        // empty.
        assertTrue(other.visitors.isEmpty())
    }
}
