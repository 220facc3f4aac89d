/*
 * Inflates or wraps the more-tool dialog layout and exposes its root constraint layout, the agency
 * and wallet text views and the bottom linear layout. Both inflate forms end in bind, which looks
 * up each child by id in a fixed order and builds the holder only when all three are found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_mine_more_tool.xml. Every field is non-null after bind.
 */
public final class MoreToolDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView agencyView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatTextView walletView;

    public MoreToolDialogBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView agencyView, @NonNull LinearLayout bottomLayout, @NonNull AppCompatTextView walletView) {
        this.root = root;
        this.agencyView = agencyView;
        this.bottomLayout = bottomLayout;
        this.walletView = walletView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MoreToolDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreToolDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout params and addView
        // below does the attaching. With attachToParent true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_layout_mine_more_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreToolDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the error below names the first missing view in lookup order: if agency_view
        // is found but bottom_layout is not, the message names bottom_layout.
        missingId:
        {
            id = R.id.agency_view;
            AppCompatTextView agencyView = ViewBindings.findChildViewById(rootView, id);
            if (agencyView == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.wallet_view;
            AppCompatTextView walletView = ViewBindings.findChildViewById(rootView, id);
            if (walletView == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout; any other view type fails this cast.
            return new MoreToolDialogBinding((ConstraintLayout) rootView, agencyView, bottomLayout, walletView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
