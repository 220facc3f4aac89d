package app.roomtype;

import androidx.annotation.NonNull;

/**
 * Told which row of the seat-type list was tapped (RoomTypeAdapter2 hands each tap on).
 */
public interface RoomTypeSelectListener {
    void onItemClick(@NonNull RoomTypeItem item);
}
