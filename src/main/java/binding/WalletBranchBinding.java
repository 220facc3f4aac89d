/*
 * Holds the one title text view of the wallet branch row. inflate builds the layout and passes its
 * root to bind. bind finds the title by id and throws a NullPointerException naming that id when
 * it is absent; the root must be a ConstraintLayout for bind's cast to succeed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for item_wallet_branch.xml. Every field is non-null after bind.
 */
public final class WalletBranchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleTextView;

    public WalletBranchBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleTextView) {
        this.root = root;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WalletBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when asked; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_wallet_branch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletBranchBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing title breaks out with id still set, and the exception below
        // names it.
        missingId:
        {
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            return new WalletBranchBinding((ConstraintLayout) rootView, titleTextView);
        }
        // getResourceName gives the full name of the missing id, so the message shows which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
