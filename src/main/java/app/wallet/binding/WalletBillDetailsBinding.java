/*
 * Wraps the wallet bill details activity layout: a toolbar and a FrameLayout, both held in final
 * fields. Both inflate overloads pass the root to bind. bind finds the frame and then the toolbar,
 * and throws for the first one absent.
 */
package app.wallet.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

/**
 * View binding for activity_wallet_bill_details.xml. Every field is non-null after bind.
 */
public final class WalletBillDetailsBinding implements ViewBinding {
    /**
     * bind fills this by casting the root view to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppToolBar toolbar;

    public WalletBillDetailsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout fragmentContainer, @NonNull AppToolBar toolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WalletBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attaching is the separate step below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wallet_bill_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletBillDetailsBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so a break reports the missing view. For example, it
        // reports toolbar when fragment_container was found and toolbar was not.
        int id;
        missingId:
        {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new WalletBillDetailsBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
