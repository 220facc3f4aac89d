/*
 * Binds the wallet's empty-state row, which has no child views to look up. bind only checks the
 * root and casts it to ConstraintLayout, so the binding's single field is that root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for item_wallet_empty.xml. Every field is non-null after bind.
 */
public final class WalletEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public WalletEmptyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WalletEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a parent; with a null parent, addView fails.
        View root = inflater.inflate(R.layout.item_wallet_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletEmptyBinding bind(@NonNull View rootView) {
        // With no ids to search, this is the only check; a null root fails with the message
        // "rootView" rather than a missing-id message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WalletEmptyBinding((ConstraintLayout) rootView);
    }
}
