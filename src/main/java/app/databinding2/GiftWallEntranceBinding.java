/*
 * Binds the gift-wall entrance views inside a view tree the caller has already inflated; there is
 * no inflate method here. bind requires four children: the gift text, the entrance image, the
 * entrance list and the entrance text. It keeps the root, the RecyclerView and the entrance text
 * view. The root is stored as a plain View without a cast, so any view type can serve as the root.
 * A missing child causes a NullPointerException naming its resource.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class GiftWallEntranceBinding implements ViewBinding {
    /**
     * Kept exactly as passed to bind, with no cast, so its concrete type does not affect binding.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView giftWallEntranceRecyclerView;

    @NonNull
    public final AppCompatTextView giftWallEntranceTextView;

    public GiftWallEntranceBinding(@NonNull View rootView,
                                    @NonNull RecyclerView giftWallEntranceRecyclerView,
                                    @NonNull AppCompatTextView giftWallEntranceTextView) {
        this.rootView = rootView;
        this.giftWallEntranceRecyclerView = giftWallEntranceRecyclerView;
        this.giftWallEntranceTextView = giftWallEntranceTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftWallEntranceBinding bind(@NonNull View rootView) {
        int id;
        // Each search assigns id first, so the throw below reports the first missing child in this
        // order. For example, if both the image and the list are absent, giftWallEntranceImageView
        // is named.
        missingId:
        {
            // The gift text view and the entrance image are required here, yet the returned
            // binding keeps neither.
            id = R.id.giftTextView;
            AppCompatTextView giftTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftTextView == null) {
                break missingId;
            }

            id = R.id.giftWallEntranceImageView;
            AppCompatImageView giftWallEntranceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftWallEntranceImageView == null) {
                break missingId;
            }

            id = R.id.giftWallEntranceRecyclerView;
            RecyclerView giftWallEntranceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (giftWallEntranceRecyclerView == null) {
                break missingId;
            }

            id = R.id.giftWallEntranceTextView;
            AppCompatTextView giftWallEntranceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftWallEntranceTextView == null) {
                break missingId;
            }

            return new GiftWallEntranceBinding(rootView, giftWallEntranceRecyclerView,
                    giftWallEntranceTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
