package app.roomtype;

import androidx.annotation.NonNull;

/** Told which seat-count item of the room type list was picked. */
public interface RoomTypeSelectListener {
    void onItemClick(@NonNull RoomTypeItem item);
}
