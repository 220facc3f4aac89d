/*
 * Function object that dismisses the given red packet dialog fragment when invoked.
 */
package com.elronor.wego_frame.dialog.redpacket

internal class RoomRedPacketDialogFragmentSetOnListener3Dismiss(
    private val fragment: RoomRedPacketDialogFragment
) : () -> Unit {

    override fun invoke() {
        fragment.dismiss()
    }

}
