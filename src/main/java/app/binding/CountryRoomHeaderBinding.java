/*
 * Verifies that the country room header layout contains its image and two text views, and wraps
 * only the root in a binding; inflate creates the tree and delegates to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

public final class CountryRoomHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public CountryRoomHeaderBinding(ConstraintLayout rootView) {
        super();
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The three children are checked for presence only and not stored. The cast to
     * ConstraintLayout throws ClassCastException if the root is of another type.
     */
    public static CountryRoomHeaderBinding bind(View view) {
        int id = R.id.iv_empty;
        if(((AppCompatImageView)ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.tv_empty_tip;
            if(((AppCompatTextView)ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.tv_recommend_room_title;
                if(((AppCompatTextView)ViewBindings.findChildViewById(view, id)) != null) {
                    return new CountryRoomHeaderBinding(((ConstraintLayout)view));
                }
            }
        }

        // id holds the first id that failed, so the message names that view, for example the tip
        // text when the image is found but the tip is not.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes null as the parent, so the header is built detached and must be attached by the
     * caller.
     */
    public static CountryRoomHeaderBinding inflate(LayoutInflater layoutInflater) {
        return CountryRoomHeaderBinding.bind(layoutInflater.inflate(R.layout.layout_widget_country_room_header, null, false));
    }
}
