/*
 * Shows room type choices in a RecyclerView and keeps one of them highlighted. Rows are inflated
 * into a binding and wrapped in RoomTypeViewHolder, and a full bind sets title, icon, selection
 * look and a click handler. A click goes through RoomTypeItemClickListener, which moves
 * selectedPosition, requests a rebind of every row with the "selected_state" payload, and then
 * tells the outer listener. That payload path only restyles rows for selection and leaves text,
 * image and handlers as they are.
 */
package app.roomtype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.calvenor.android.R;

import java.util.Iterator;
import java.util.List;

import app.binding2.RoomTypeItemBinding;

public final class RoomTypeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed. Selection is tracked by index into it, so changing the list without
     * notifying the adapter can leave selectedPosition pointing at a different item.
     */
    public final List<RoomTypeItem> items;
    /**
     * Outer callback, told of a click only after the adapter has updated its own selection.
     */
    public final RoomTypeSelectListener listener;
    /**
     * Index of the highlighted row. A value outside 0 to size minus one, such as -1 from indexOf,
     * matches no position, so every row shows unselected.
     */
    public int selectedPosition;

    public RoomTypeAdapter2(final int selectedPosition,
                            @NonNull final List<RoomTypeItem> data,
                            final RoomTypeSelectListener listener) {
        super();

        Intrinsics.checkNotNullParameter(data, "data");

        this.selectedPosition = selectedPosition;
        this.items = data;
        this.listener = listener;
    }

    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final RoomTypeItemBinding binding =
            RoomTypeItemBinding.bind(
            LayoutInflater.from(
                parent.getContext()
            ).inflate(
                R.layout.dialog_layout_select_room_type_list_item,
                parent,
                false
            )
        );

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new RoomTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        // The cast holds because onCreateViewHolder only creates RoomTypeViewHolder instances.
        this.bindItem((RoomTypeViewHolder) holder, position);
    }

    public final void bindItem(final RoomTypeViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final RoomTypeItem item = this.items.get(position);
        // Decided from selectedPosition, not from the item's own selected flag, so the highlight
        // follows the adapter's state.
        final boolean selected = position == this.selectedPosition;
        // A new click handler per bind, tied to this adapter, so a click updates this adapter's
        // selection before the outer listener hears of it.
        final RoomTypeSelectListener listener = new RoomTypeItemClickListener(this);

        Intrinsics.checkNotNullParameter(item, "data");

        final RoomTypeItemBinding binding = holder.binding;

        binding.itemTextView.setText(item.title);
        binding.itemImageView.setImageResource(item.drawableRes);

        holder.setSelected(selected);

        // The lambda captures the item bound now; a reused row gets rebound, so a click reports
        // the item last bound to that row.
        binding.getRoot().setOnClickListener(view -> listener.onItemClick(item));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder,
                                 final int position,
                                 final List payloads) {
        final RoomTypeViewHolder holder = (RoomTypeViewHolder) viewHolder;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // No payloads means a full rebind: text, image, selection look and click handler are all
        // set again.
        if (payloads.isEmpty()) {
            this.bindItem(holder, position);
        } else {
            // Partial update: only refresh the selection state
            for (Iterator iterator = payloads.iterator(); iterator.hasNext(); ) {
                Object payload = iterator.next();
                // Payloads other than "selected_state" are ignored. For example, with
                // selectedPosition 2, the row at position 2 turns selected and every other row
                // turns unselected.
                if (Intrinsics.areEqual(payload, "selected_state")) {
                    holder.setSelected(position == this.selectedPosition);
                }
            }
        }
    }
}
