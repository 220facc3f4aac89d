/*
 * Callback that asks the fragment's presenter to go up on the given mic position and switch audio
 * state when invoked.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView

class OperateUpMicroAction(
    private val fragment: BaseRoomDetailFragment<*, *>,
    private val micPosition: Int
) : () -> Unit {
    override fun invoke() {
        fragment.getMvpPresenter().operateUpMicroAndSwitchAudioState(micPosition)
    }
}
