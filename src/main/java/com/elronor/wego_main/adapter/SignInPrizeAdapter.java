/*
 * Binds one sign-in cell per SignPrizeConfigVo in prizeList, giving the item at index 6 a separate
 * layout. getItemViewType returns 1 for that position, and onCreateViewHolder inflates the
 * matching binding into a LiveRoomViewHolder. onBindViewHolder then branches on the runtime class
 * of the binding, not on the view type. Each cell gets a Coil image, the signed marks and a to-do
 * marker. Only daily cells also get a day title and a prize text, built by two static helpers that
 * SignInDay7PrizeAdapter also calls.
 */
package com.elronor.wego_main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.elronor.wego_component.databinding.DialogUserSignInDay7Binding;
import com.elronor.wego_component.databinding.DialogUserSignInItemBinding;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_core.R;
import com.elronor.wego_core.dimens.Dimens;
import com.elronor.wego_core.main.mission.SignPrizeConfigDTOS;
import com.elronor.wego_core.main.mission.SignPrizeConfigVo;
import com.facebook.appevents.internal.MergedHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SignInPrizeAdapter extends RecyclerView.Adapter {
    /**
     * Read directly on every count and bind; elements must be SignPrizeConfigVo or binding throws
     * ClassCastException.
     */
    public final List prizeList;

    @Override
    public final int getItemCount() {
        return this.prizeList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a LiveRoomViewHolder, and its binding is typed only
        // as ViewBinding, so the instanceof checks below decide which views exist.
        LiveRoomViewHolder viewHolder = (LiveRoomViewHolder) holder;
        ViewBinding binding = viewHolder.binding;
        List prizeList = this.prizeList;
        if (binding instanceof DialogUserSignInItemBinding) {
            DialogUserSignInItemBinding itemBinding = (DialogUserSignInItemBinding) binding;
            // Numbering starts at 1 with no space, so position 0 reads "Day1" and position 6 would
            // read "Day7".
            itemBinding.dayTitleTextView.setText("Day" + (position + 1));
            SignPrizeConfigVo item = (SignPrizeConfigVo) prizeList.get(position);

            // Prefer the first non-blank display URL, then the first non-blank prize URL
            String imageUrl = null;
            // Scans the configs in order and skips null entries and blank URLs. With configs [A:
            // display "  ", B: display "u"], B wins and imageUrl is "u".
            List<SignPrizeConfigDTOS> configs = item.getSignPrizeConfigDTOS();
            if (configs != null) {
                SignPrizeConfigDTOS match = null;
                for (SignPrizeConfigDTOS dto : configs) {
                    String displayUrl = dto != null ? dto.getDisplayUrl() : null;
                    if (displayUrl != null && !StringsKt.isBlank(displayUrl)) {
                        match = dto;
                        break;
                    }
                }
                if (match != null) {
                    imageUrl = match.getDisplayUrl();
                }
            }
            // The prize-URL pass runs only when no config has a non-blank display URL, or when the
            // list is null.
            if (imageUrl == null) {
                List<SignPrizeConfigDTOS> fallbackConfigs = item.getSignPrizeConfigDTOS();
                if (fallbackConfigs != null) {
                    SignPrizeConfigDTOS match = null;
                    for (SignPrizeConfigDTOS dto : fallbackConfigs) {
                        String prizeUrl = dto != null ? dto.getPrizeUrl() : null;
                        if (prizeUrl != null && !StringsKt.isBlank(prizeUrl)) {
                            match = dto;
                            break;
                        }
                    }
                    if (match != null) {
                        imageUrl = match.getPrizeUrl();
                    }
                }
            }
            // Coil is always given non-null data, even when both passes find nothing.
            Object imageData = imageUrl != null ? imageUrl : "";

            AppCompatImageView prizeImageView = itemBinding.prizeImageView;
            ImageLoader imageLoader = Coil.imageLoader(prizeImageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(prizeImageView.getContext());
            builder.data(imageData);
            builder.target(prizeImageView);
            builder.placeholder(R.drawable.ic_empty_state_1to1);
            builder.error(R.drawable.ic_empty_state_1to1);
            builder.size(200, 200);
            imageLoader.enqueue(builder.build());

            List<SignPrizeConfigDTOS> typeConfigs = item.getSignPrizeConfigDTOS();
            SignPrizeConfigDTOS firstConfig;
            Integer prizeType;
            // Type and count always come from the first config, even when the image came from a
            // later one. With [A: type 3, no display URL; B: display "u"], the cell shows B's
            // image with A's type. An empty list gives a null type, and getOrNull avoids an
            // exception.
            if (typeConfigs != null && (firstConfig = CollectionsKt.getOrNull(typeConfigs, 0)) != null) {
                prizeType = firstConfig.getPrizeType();
            } else {
                prizeType = null;
            }
            Integer prizeCount = null;
            List<SignPrizeConfigDTOS> countConfigs = item.getSignPrizeConfigDTOS();
            if (countConfigs != null) {
                SignPrizeConfigDTOS countConfig = CollectionsKt.getOrNull(countConfigs, 0);
                if (countConfig != null) {
                    prizeCount = countConfig.getPrizeCount();
                }
            }
            BoundDrawableTextView prizeTextView = itemBinding.prizeTextView;
            // The icon and the count text go to the same view; a null type or count leaves the
            // text empty.
            showPrizeIcon(prizeType, prizeTextView);
            BoundDrawableTextView prizeCountTextView = itemBinding.prizeTextView;
            showPrizeCount(prizeType, prizeCount, prizeCountTextView);

            View completeImageView = itemBinding.completeImageView;
            // Both views are set in each direction because holders are reused; a null status
            // counts as not signed and hides them.
            completeImageView.setVisibility(Objects.equals(item.getSingStatus(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
            View completeBackGroundImageView = itemBinding.completeBackGroundImageView;
            completeBackGroundImageView.setVisibility(Objects.equals(item.getSingStatus(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
            // The to-do marker shows only when the status is explicitly FALSE and today is TRUE,
            // so a null on either side hides it.
            if (Objects.equals(item.getSingStatus(), Boolean.FALSE) && Objects.equals(item.getToday(), Boolean.TRUE)) {
                itemBinding.todoSignImageView.setImageResource(com.calvenor.android.R.drawable.ic_sign_todo);
            } else {
                // Overwriting with a transparent resource clears any marker left from an earlier
                // bind of this reused holder.
                itemBinding.todoSignImageView.setImageResource(com.calvenor.android.R.color.black_transparent_0);
            }
        } else if (binding instanceof DialogUserSignInDay7Binding) {
            DialogUserSignInDay7Binding day7Binding = (DialogUserSignInDay7Binding) binding;
            SignPrizeConfigVo item = (SignPrizeConfigVo) prizeList.get(position);

            // Prefer the first non-blank display URL, then the first non-blank prize URL
            String imageUrl = null;
            List<SignPrizeConfigDTOS> configs = item.getSignPrizeConfigDTOS();
            if (configs != null) {
                SignPrizeConfigDTOS match = null;
                for (SignPrizeConfigDTOS dto : configs) {
                    String displayUrl = dto != null ? dto.getDisplayUrl() : null;
                    if (displayUrl != null && !StringsKt.isBlank(displayUrl)) {
                        match = dto;
                        break;
                    }
                }
                if (match != null) {
                    imageUrl = match.getDisplayUrl();
                }
            }
            if (imageUrl == null) {
                List<SignPrizeConfigDTOS> fallbackConfigs = item.getSignPrizeConfigDTOS();
                if (fallbackConfigs != null) {
                    SignPrizeConfigDTOS match = null;
                    for (SignPrizeConfigDTOS dto : fallbackConfigs) {
                        String prizeUrl = dto != null ? dto.getPrizeUrl() : null;
                        if (prizeUrl != null && !StringsKt.isBlank(prizeUrl)) {
                            match = dto;
                            break;
                        }
                    }
                    if (match != null) {
                        imageUrl = match.getPrizeUrl();
                    }
                }
            }
            Object imageData = imageUrl != null ? imageUrl : "";

            AppCompatImageView prizeImageView = day7Binding.prizeImageView;
            ImageLoader imageLoader = Coil.imageLoader(prizeImageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(prizeImageView.getContext());
            builder.data(imageData);
            builder.target(prizeImageView);
            // The placeholder and error drawable here differ from those of the daily cells.
            builder.placeholder(R.drawable.ic_room_frame_music_empty_state);
            builder.error(R.drawable.ic_room_frame_music_empty_state);
            // The request size comes from Dimens.dp2px of 108 and 82, not the fixed 200 by 200
            // used for daily cells.
            builder.size(Dimens.dp2px(108.0F), Dimens.dp2px(82.0F));
            imageLoader.enqueue(builder.build());

            View completeImageView = day7Binding.completeImageView;
            completeImageView.setVisibility(Objects.equals(item.getSingStatus(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
            View completeBackGroundImageView = day7Binding.completeBackGroundImageView;
            completeBackGroundImageView.setVisibility(Objects.equals(item.getSingStatus(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
            if (Objects.equals(item.getSingStatus(), Boolean.FALSE) && Objects.equals(item.getToday(), Boolean.TRUE)) {
                // Uses the to-do drawable made for this layout, under the same FALSE and TRUE rule
                // as the daily cells.
                day7Binding.todoSignImageView.setImageResource(com.calvenor.android.R.drawable.ic_sign_todo_day7);
            } else {
                day7Binding.todoSignImageView.setImageResource(com.calvenor.android.R.color.black_transparent_0);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveRoomViewHolder viewHolder;
        // View type 0 and any type other than 1 both inflate the daily layout; only type 1
        // inflates the other layout.
        if (viewType == 0) {
            DialogUserSignInItemBinding binding = DialogUserSignInItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new LiveRoomViewHolder(binding);
        } else if (viewType != 1) {
            DialogUserSignInItemBinding binding = DialogUserSignInItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new LiveRoomViewHolder(binding);
        } else {
            DialogUserSignInDay7Binding binding = DialogUserSignInDay7Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new LiveRoomViewHolder(binding);
        }
        return viewHolder;
    }

    // The seventh day uses its own layout
    @Override
    public final int getItemViewType(int position) {
        // Only index 6 maps to type 1. In a longer list, index 7 onward go back to the daily
        // layout and are titled "Day8" and so on.
        return position == 6 ? 1 : 0;
    }

    public SignInPrizeAdapter() {
        super();
        this.prizeList = new ArrayList();
    }

    /**
     * A prize of a known type shows its currency icon before its text (3 gold, 4 game coins); an
     * unknown type shows none.
     */
    public static void showPrizeIcon(Integer prizeType, BoundDrawableTextView textView) {
        // All the icon choice lives in MergedHelpers.setCurrencyIcon; this method only forwards to
        // it.
        MergedHelpers.setCurrencyIcon(prizeType, textView);
    }

    /**
     * The prize count reads "x" and the count, such as "x100"; no type or no count leaves the text
     * empty.
     */
    public static void showPrizeCount(Integer prizeType, Integer prizeCount, BoundDrawableTextView textView) {
        // Only null empties the text: a count of 0 still reads "x0".
        textView.setText(prizeType == null || prizeCount == null ? "" : "x" + prizeCount);
    }
}
