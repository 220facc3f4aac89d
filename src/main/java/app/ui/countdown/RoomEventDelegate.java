package app.ui.countdown;

import com.elronor.wego_core.im.event.room.RoomEvent;

/**
 * The room screen that takes the room's events (BaseRoomDetailFragment); the room views, such as
 * ComboView, hold it as their delegate.
 */
public interface RoomEventDelegate {
    void onRoomEvent(RoomEvent roomEvent);
}
