/*
 * Click handler that moves an adapter's selection to the clicked item and then passes the click on
 * to the adapter's own listener.
 */
package app.roomtype;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class RoomTypeItemClickListener implements RoomTypeSelectListener {

    public final RoomTypeAdapter2 adapter;

    public RoomTypeItemClickListener(final RoomTypeAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(@NonNull final RoomTypeItem item) {
        final RoomTypeAdapter2 adapter = this.adapter;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // indexOf uses RoomTypeItem.equals and returns the first equal item's index. An item no
        // longer in the list gives -1, which leaves no row highlighted.
        adapter.selectedPosition = adapter.items.indexOf(item);

        // Rebinds every row with the selection payload rather than just the old and new rows,
        // since the previous position is not kept.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "selected_state");

        adapter.listener.onItemClick(item);
    }
}
