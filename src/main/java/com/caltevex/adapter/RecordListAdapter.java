/*
 * Shows the players of one game record as avatar cells. There are always at least four cells, and
 * positions with no player get a placeholder avatar. showVsImage and the player count decide which
 * cell shows the vs image. With four or more players and showVsImage set, only position 1 shows
 * it. Otherwise each cell passes a flag to ViewsKt.invisible from its position and whether it
 * holds a player.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import java.util.List;

import lorrador.binding.LorradorGameRecordListChildItemBinding;

public final class RecordListAdapter extends RecyclerView.Adapter {
    public final List users;
    public final boolean showVsImage;

    public RecordListAdapter(List users, boolean showVsImage) {
        this.users = users;
        this.showVsImage = showVsImage;
    }

    // At least four slots are always shown; missing players use a placeholder.
    @Override
    public final int getItemCount() {
        // For example, 2 users give 4 cells, with positions 2 and 3 as placeholders, while 6 users
        // give 6 cells.
        return this.users.size() >= 4 ? this.users.size() : 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordChildViewHolder recordChildViewHolder = (RecordChildViewHolder) viewHolder;
        int size = this.users.size();
        List list = this.users;
        // Positions outside the list, which are the padding slots, resolve to null and take the
        // placeholder branch.
        LorradorUserInfo lorradorUserInfo = (position < 0 || position >= list.size()) ? null : (LorradorUserInfo) list.get(position);
        LorradorGameRecordListChildItemBinding lorradorGameRecordListChildItemBinding = recordChildViewHolder.binding;
        // vsShown starts at 1 and is cleared below unless this cell is at position 1.
        int vsShown = 1;
        if (lorradorUserInfo == null) {
            ShapeableImageView shapeableImageView = lorradorGameRecordListChildItemBinding.avatarImage;
            // The placeholder is a drawable resource id, which Coil loads like any other data.
            Integer valueOf = Integer.valueOf((int) R.drawable.lorrador_game_list_empty_player);
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
            requestBuilder.data(valueOf);
            requestBuilder.target(shapeableImageView);
            coil.request.ImageRequest request = requestBuilder.build();
            imageLoader.enqueue(request);
            // Placeholders get no border, and real avatars get a 2.0 border, so reused holders
            // switch cleanly.
            lorradorGameRecordListChildItemBinding.avatarImage.setStrokeWidth(0.0f);
        } else {
            ShapeableImageView shapeableImageView2 = lorradorGameRecordListChildItemBinding.avatarImage;
            String avatar = lorradorUserInfo.getAvatar();
            coil.ImageLoader imageLoader2 = coil.Coil.imageLoader(shapeableImageView2.getContext());
            coil.request.ImageRequest.Builder requestBuilder2 = new coil.request.ImageRequest.Builder(shapeableImageView2.getContext());
            requestBuilder2.data(avatar);
            requestBuilder2.target(shapeableImageView2);
            // The default avatar shows while loading and replaces a failed load.
            requestBuilder2.placeholder(R.drawable.nim_avatar_default);
            requestBuilder2.error(R.drawable.nim_avatar_default);
            coil.request.ImageRequest request2 = requestBuilder2.build();
            imageLoader2.enqueue(request2);
            lorradorGameRecordListChildItemBinding.avatarImage.setStrokeWidth(2.0f);
            lorradorGameRecordListChildItemBinding.nickText.setText(lorradorUserInfo.getNick());
        }
        // This branch handles fewer than 4 users or no vs image. The flag is true only for a real
        // player who is not at position size-1. For example, with 2 users, position 0 passes true,
        // and positions 1, 2 and 3 pass false.
        if (size < 4 || !this.showVsImage) {
            ViewsKt.invisible(lorradorGameRecordListChildItemBinding.vsImage,
                    recordChildViewHolder.getBindingAdapterPosition() != size - 1 && lorradorUserInfo != null);
            return;
        }
        View shapeableImageView4 = lorradorGameRecordListChildItemBinding.vsImage;
        // For example, with 4 users and showVsImage set, position 1 gets VISIBLE and positions 0,
        // 2 and 3 get GONE.
        if (recordChildViewHolder.getBindingAdapterPosition() != 1) {
            vsShown = 0;
        }
        shapeableImageView4.setVisibility(vsShown == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated view itself.
        LorradorGameRecordListChildItemBinding inflate = LorradorGameRecordListChildItemBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_lorrador_game_record_list_item_child, viewGroup, false));
        return new RecordChildViewHolder(inflate);
    }
}
