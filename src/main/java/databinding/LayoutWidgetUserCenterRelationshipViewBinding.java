/*
 * Binds the relationship widget in a host view: a RecyclerView, tvClose, imgFold and tvLeftFold.
 * bind takes the host view as root without a cast and requires all four ids in order. It throws a
 * NullPointerException naming the first absent id, so every returned field is non-null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout layout_widget_user_center_relationship_view (a <merge> layout: bind the view it was inflated into): the views its code looks up.
 */
public final class LayoutWidgetUserCenterRelationshipViewBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView tvClose;
    public final ImageView imgFold;
    public final TextView tvLeftFold;

    private LayoutWidgetUserCenterRelationshipViewBinding(View rootView, RecyclerView recyclerView, TextView tvClose, ImageView imgFold, TextView tvLeftFold) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvClose = tvClose;
        this.imgFold = imgFold;
        this.tvLeftFold = tvLeftFold;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookup order is recycler_view, tv_close, img_fold, tv_left_fold. With both tv_close and
     * img_fold absent, the message reports tv_close only.
     */
    public static LayoutWidgetUserCenterRelationshipViewBinding bind(View rootView) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(rootView, R.id.recycler_view);
        }
        TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_close);
        if (tvClose == null) {
            throw missing(rootView, R.id.tv_close);
        }
        ImageView imgFold = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_fold);
        if (imgFold == null) {
            throw missing(rootView, R.id.img_fold);
        }
        TextView tvLeftFold = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_left_fold);
        if (tvLeftFold == null) {
            throw missing(rootView, R.id.tv_left_fold);
        }
        // Reaching here means all four lookups returned views of the cast types, so no field of
        // the holder is null.
        return new LayoutWidgetUserCenterRelationshipViewBinding(rootView, recyclerView, tvClose, imgFold, tvLeftFold);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
