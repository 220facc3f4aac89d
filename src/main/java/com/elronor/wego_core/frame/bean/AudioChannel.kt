/*
 * Lists the two supported audio channels, each with an integer code.
 */
package com.elronor.wego_core.frame.bean

enum class AudioChannel(val value: Int) {
    ARTC(1),

    TRTC(2);
}
