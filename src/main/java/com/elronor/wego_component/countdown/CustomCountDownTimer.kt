/*
 * Multiplies the seconds count by 1000 as a Long before passing it to BaseCountDownTimer.
 */
package com.elronor.wego_component.countdown

import countdown.BaseCountDownTimer

class CustomCountDownTimer(
    secondInFuture: Int,
) : BaseCountDownTimer(secondInFuture * 1000L)
