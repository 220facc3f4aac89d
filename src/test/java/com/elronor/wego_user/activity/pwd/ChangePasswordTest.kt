package com.elronor.wego_user.activity.pwd

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.R
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_user.constants.VerifyType
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.User
import com.lanvovo.core.event.CoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 78: change password: the phone screen asks for a code, the code is checked, the new password is set. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule val session = BackendSession()
    private lateinit var me: User

    @Before
    fun setUp() {
        me = session.login().apply { phone = "20-1000078"; session.server.state.accounts["phone:$phone"] = uid }
    }

    @Test
    fun newPasswordIsSetWithTheSmsCode() {
        // The home screen loads the signed-in user's profile (with the phone) after login.
        CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
        assertTrue(waitFor { CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()?.phone == "20-1000078" })
        val phoneScreen = Robolectric.buildActivity(ModifyPwdInputActivity::class.java).setup().get()
        assertTrue(waitFor { phoneScreen.findViewById<TextView>(R.id.phone_country_code_text_view).text.toString() == "+20" })
        phoneScreen.findViewById<View>(R.id.receive_code_btn).performClick()

        val codeScreen = Robolectric.buildActivity(UserVerifyCodeRequestedActivity::class.java, nextStarted(session.app)).setup().get()
        assertTrue(waitFor { session.server.state.smsCodes["20-1000078"] != null })
        codeScreen.findViewById<TextView>(R.id.phone_number_edit_text).text = session.server.state.smsCodes["20-1000078"]
        codeScreen.findViewById<View>(R.id.next_step_text_view).performClick()

        val next = nextStarted(session.app)
        assertEquals(ModifyInputNewPwdActivity::class.java.name, next?.component?.className)
        val pwdScreen = Robolectric.buildActivity(ModifyInputNewPwdActivity::class.java, next).setup().get()
        pwdScreen.findViewById<TextView>(R.id.password_text_edit_text).text = "newpass9"
        pwdScreen.findViewById<View>(R.id.complete_pwd_text_view).performClick()
        assertTrue(waitFor { me.password == EncryptUtils.encryptMD5ToString("newpass9") })
    }

    /** A wrong SMS code is refused with the server's message, and the password screen doesn't open. */
    @Test
    fun wrongCodeIsRefused() {
        val intent = Intent(session.app, UserVerifyCodeRequestedActivity::class.java).putExtra("phoneNumber", "1000078")
            .putExtra("type", VerifyType.MODIFY_PWD.value).putExtra("countryInfo", CountryInfo().apply { countryCode = "20" })
        val codeScreen = Robolectric.buildActivity(UserVerifyCodeRequestedActivity::class.java, intent).setup().get()
        assertTrue(waitFor { session.server.state.smsCodes["20-1000078"] != null })
        codeScreen.findViewById<TextView>(R.id.phone_number_edit_text).text = "000000x"
        codeScreen.findViewById<View>(R.id.next_step_text_view).performClick()
        // Any toast of this application (a later one may come from another screen).
        val toasts = { shadowOf(session.app).shownToasts.map { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() } }
        assertTrue(waitFor { "10232 : verification code not correct" in toasts() })
        assertEquals(null, shadowOf(session.app).nextStartedActivity)
        assertEquals(me.password, EncryptUtils.encryptMD5ToString("secret1"))
    }
}
