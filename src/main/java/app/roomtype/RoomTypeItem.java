/*
 * Immutable value describing one room type option (icon resource, title, selected flag and seats
 * type), with field-by-field equality, hashing and a readable string form.
 */
package app.roomtype;

import androidx.annotation.NonNull;


import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.frame.bean.MicrophoneSeatsType;

public final class RoomTypeItem {

    public final int drawableRes;
    public final String title;
    public final boolean selected;

    @NonNull
    public final MicrophoneSeatsType microphoneSeatsType;

    public RoomTypeItem(int drawableRes,
                        String title,
                        boolean selected,
                        @NonNull MicrophoneSeatsType microphoneSeatsType) {
        // Only the seats type is null-checked here; the other fields are stored as given.
        Intrinsics.checkNotNullParameter(microphoneSeatsType, "microphoneSeatsType");

        this.drawableRes = drawableRes;
        this.title = title;
        this.selected = selected;
        this.microphoneSeatsType = microphoneSeatsType;
    }

    /**
     * All four fields take part, so two items that differ only in selected are unequal. The
     * indexOf call in RoomTypeItemClickListener relies on this equality to locate the clicked
     * item.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RoomTypeItem)) {
            return false;
        }

        final RoomTypeItem that = (RoomTypeItem) other;

        if (this.drawableRes != that.drawableRes) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.selected != that.selected) return false;
        if (this.microphoneSeatsType != that.microphoneSeatsType) return false;

        return true;
    }

    public final int hashCode() {
        // Folds the fields in with multiplier 31, in the order drawableRes, title, selected. For
        // example, drawableRes 1, a title hashing to 0 and selected true give ((1*31+0)*31+1)*31 =
        // 29822 before the seats type hash is added; larger values wrap on int overflow.
        int result = drawableRes * 31;

        result = (result + title.hashCode()) * 31;
        result = (result + (selected ? 1 : 0)) * 31;

        return microphoneSeatsType.hashCode() + result;
    }

    @NonNull
    public final String toString() {
        // Labels the value ItemUIModel rather than with the class name.
        return "ItemUIModel(drawableRes=" + drawableRes
            + ", title=" + title
            + ", selected=" + selected
            + ", microphoneSeatsType=" + microphoneSeatsType
            + ")";
    }
}
