/*
 * Handles a kick-off event by telling the fragment's presenter to exit the room and finish. The
 * scope and the event are ignored.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_core.im.event.kickoff.KickOffEvent
import kotlinx.coroutines.CoroutineScope

// region 事件
internal class InitiateKickOffHandler internal constructor(
  fragment: BaseRoomDetailFragment<*, *>,
  ) {
  /**
   * This cast throws ClassCastException if mvpPresenter isn't a BaseRoomDetailsPresenter.
   */
  suspend operator fun invoke(scope: CoroutineScope, event: KickOffEvent) { (fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).exitRoomWithFinish() }

  private val fragment: BaseRoomDetailFragment<*, *> = fragment
}
// endregion
