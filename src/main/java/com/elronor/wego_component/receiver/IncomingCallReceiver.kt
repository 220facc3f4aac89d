/*
 * Forwards phone state change broadcasts to the shared call-state core. Intents with any other
 * action, and null intents, are ignored; the EXTRA_STATE string is passed on unchanged and is null
 * when the extra is absent.
 */
package com.elronor.wego_component.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.state.core.IPhoneCallStateCore

/**
 * @Description 电话状态广播接收者
 */
class IncomingCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent.action) {
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            CoreManager.getCore(IPhoneCallStateCore::class.java).callStateChanged(state)
        }
    }
}
