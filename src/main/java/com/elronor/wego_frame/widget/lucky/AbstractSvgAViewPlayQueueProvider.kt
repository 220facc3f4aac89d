/*
 * Supplies a new, empty LinkedList of Any on each call, used as a play-queue factory.
 */
package com.elronor.wego_frame.widget.lucky

import java.util.LinkedList

object AbstractSvgAViewPlayQueueProvider :
    () -> LinkedList<Any> {
    override fun invoke(): LinkedList<Any> {
        return LinkedList()
    }
}
