/*
 * Tracks the phone call state from TelephonyManager state strings and mutes the room audio engine
 * while a call is active. callStateChanged acts only on moves into or out of IDLE: it saves the
 * local mute flag on the way in and restores it on the way out, and moves between non-idle states
 * change nothing.
 */
package com.elronor.wego_core.state.core

import android.telephony.TelephonyManager
import com.lanvovo.core.event.AbstractBaseCore
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.state.bean.PhoneCallStateEnum

/**
 * 手机通话状态：来电或通话中时静音房间声音（远端与本地），回到空闲时恢复通话前的状态。
 */
class PhoneCallStateCoreImpl : AbstractBaseCore(), IPhoneCallStateCore {

    private var phoneCallState = PhoneCallStateEnum.IDLE

    /**
     * The local mute state from before the call, restored when the call ends.
     */
    private var muteBeforeCall = false

    override fun getPhoneCallState(): PhoneCallStateEnum = phoneCallState

    override fun callStateChanged(callState: String?) {
        // previous both tells an answered call from an outgoing one and marks the edges into and
        // out of IDLE.
        val previous = phoneCallState
        // A null or unknown state keeps the previous value, so neither branch below runs.
        phoneCallState = when (callState) {
            TelephonyManager.EXTRA_STATE_RINGING -> PhoneCallStateEnum.INCOMING_CALL
            // Off-hook after ringing is an answered call; off-hook from idle is a call going out.
            TelephonyManager.EXTRA_STATE_OFFHOOK ->
                if (previous == PhoneCallStateEnum.INCOMING_CALL) PhoneCallStateEnum.DIALING_IN else PhoneCallStateEnum.DIALING_OUT
            TelephonyManager.EXTRA_STATE_IDLE -> PhoneCallStateEnum.IDLE
            else -> previous
        }
        val engine = RtcEngineManager.get()
        // For example, IDLE to INCOMING_CALL saves isMute and mutes. INCOMING_CALL to DIALING_IN
        // does neither, so the saved value is kept.
        if (previous == PhoneCallStateEnum.IDLE && phoneCallState != PhoneCallStateEnum.IDLE) {
            muteBeforeCall = engine.isMute
            engine.setRemoteMute(true)
            engine.muteLocalAudioStream(true)
        } else if (previous != PhoneCallStateEnum.IDLE && phoneCallState == PhoneCallStateEnum.IDLE) {
            engine.setRemoteMute(false)
            // Remote audio is always unmuted, but local audio returns to its state before the
            // call, so a user muted before the call stays muted.
            engine.muteLocalAudioStream(muteBeforeCall)
        }
    }
}
