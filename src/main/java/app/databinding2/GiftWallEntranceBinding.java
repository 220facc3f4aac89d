package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import util.ViewFinder;

/**
 * Exposes the entrance list and text. The root is passed in by the caller and may be any View
 * type.
 */
public final class GiftWallEntranceBinding implements ViewBinding {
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
        // Set before each lookup, so a failure reports the first missing view in check order.
        int id;
        missingId:
        {
            // giftTextView and giftWallEntranceImageView are required but not stored. The layout
            // must keep both or bind throws.
            id = R.ViewId.giftTextView;
            AppCompatTextView giftTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (giftTextView == null) {
                break missingId;
            }

            id = R.ViewId.giftWallEntranceImageView;
            AppCompatImageView giftWallEntranceImageView = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
            if (giftWallEntranceImageView == null) {
                break missingId;
            }

            id = R.ViewId.giftWallEntranceRecyclerView;
            RecyclerView giftWallEntranceRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (giftWallEntranceRecyclerView == null) {
                break missingId;
            }

            // This is a separate id from giftTextView. It alone backs the giftWallEntranceTextView
            // field.
            id = R.ViewId.giftWallEntranceTextView;
            AppCompatTextView giftWallEntranceTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (giftWallEntranceTextView == null) {
                break missingId;
            }

            return new GiftWallEntranceBinding(rootView, giftWallEntranceRecyclerView,
                    giftWallEntranceTextView);
        }
        // Reached only through a break. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
