/*
 * Wraps one room type row binding and switches that row between its selected and unselected look.
 */
package app.roomtype;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.R;

import app.binding2.RoomTypeItemBinding;

public final class RoomTypeViewHolder extends RecyclerView.ViewHolder {

    public final RoomTypeItemBinding binding;

    public RoomTypeViewHolder(@NonNull final RoomTypeItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public final void setSelected(final boolean selected) {
        // The text colour is picked from two core colour resources by the flag and resolved
        // through ColorUtils on each call.
        binding.itemTextView.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(selected ? R.color.color_ff292e2e : R.color.color_ff5d6866));

        final View selectedGroup = binding.selectedGroup;

        Intrinsics.checkNotNullExpressionValue(selectedGroup, "groupRoomTypeItemSelected");

        // GONE rather than INVISIBLE, so the selected group takes no space while the row is
        // unselected.
        selectedGroup.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public static final int VIEW_TYPE = 0;
}
