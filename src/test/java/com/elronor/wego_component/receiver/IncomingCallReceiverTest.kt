package com.elronor.wego_component.receiver

import android.content.Intent
import android.telephony.TelephonyManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A phone call mutes the room's sound and the microphone; when it ends, the sound comes back as before. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallReceiverTest {

    // as the system hands the phone-state broadcast to the receiver the manifest declares
    private fun phoneState(state: String) = IncomingCallReceiver().onReceive(RuntimeEnvironment.getApplication(),
        Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))

    @Test
    fun callMutesTheRoomUntilItEnds() {
        val engine = RtcEngineManager.get()
        engine.initRtcEngine()
        engine.muteLocalAudioStream(false)
        engine.setRemoteMute(false)

        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(engine.isRemoteMute)
        assertTrue(engine.isMute)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        assertTrue(engine.isRemoteMute)

        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertFalse(engine.isRemoteMute)
        assertFalse(engine.isMute)
    }
}
