/*
 * Empty CountDownListener implementation, so subclasses override only the callbacks they need.
 */
package com.elronor.wego_component.countdown

import countdown.CountDownListener

open class OnCountDownTimerDelegate : CountDownListener{

    override fun onTick(json: Long) {

    }

    override fun onFinish() {

    }

    override fun onCancel() {

    }
}
