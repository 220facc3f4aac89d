/*
 * Wraps the gold exchange list dialog, exposing a close icon and a RecyclerView. Inflating and
 * binding follow the same path: the root goes to bind. bind finds both children or throws, naming
 * the one that is absent. The three fields are final.
 */
package app.wallet.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_gold_exchange_wcoins_list.xml. Every field is non-null after bind.
 */
public final class GoldExchangeWcoinsListDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind produces it by casting the root view to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    public GoldExchangeWcoinsListDialogBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GoldExchangeWcoinsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldExchangeWcoinsListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the inflater from adding the root; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.dialog_layout_gold_exchange_wcoins_list, parent, false);
        // Requires a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldExchangeWcoinsListDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup. If iv_close exists but recycler_view does not, the message names
        // recycler_view.
        int id;
        missingId:
        {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new GoldExchangeWcoinsListDialogBinding((ConstraintLayout) rootView, ivClose, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
