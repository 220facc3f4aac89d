/*
 * Forwards every RoomEvent it is invoked with to the held fragment's onRoomEvent and ignores the
 * coroutine scope it is given.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_core.im.event.room.RoomEvent
import kotlinx.coroutines.CoroutineScope

// region 事件
internal class InitiateRoomEventHandler internal constructor(
  fragment: BaseRoomDetailFragment<*, *>,
  ) {
  suspend operator fun invoke(scope: CoroutineScope, event: RoomEvent) { fragment.onRoomEvent(event) }

  private val fragment: BaseRoomDetailFragment<*, *> = fragment
  }
// endregion
