/*
 * Holds the views of the gold-exchange input row: a confirm button, a gold input field, a ratio
 * text and a result text. inflate builds the row from its layout and passes the root to bind. bind
 * looks each child up by id in a fixed order and throws on the first one that is missing, so it
 * returns a binding only when all four children are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for item_wallet_gold_exchanges_wcoins_input.xml. Every field is non-null after bind.
 */
public final class GoldExchangeWCoinsInputBinding implements ViewBinding {
    /**
     * The row's top view, returned by getRoot. bind casts the root to ConstraintLayout, so a root
     * of another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatEditText goldInputEditText;

    @NonNull
    public final AppCompatTextView ratioTextView;

    /** The exchanged amount for the typed gold (the typed amount times the row's ratio). */
    @NonNull
    public final AppCompatTextView bonusEditText;

    /**
     * Stores the views exactly as given; the existence checks happen only in bind.
     */
    public GoldExchangeWCoinsInputBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView confirmButton, @NonNull AppCompatEditText goldInputEditText, @NonNull AppCompatTextView ratioTextView, @NonNull AppCompatTextView bonusEditText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.goldInputEditText = goldInputEditText;
        this.ratioTextView = ratioTextView;
        this.bonusEditText = bonusEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GoldExchangeWCoinsInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldExchangeWCoinsInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added here, so bind receives the row's
        // own root rather than the parent. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_wallet_gold_exchanges_wcoins_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldExchangeWCoinsInputBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the id that failed,
        // and the code after the block names that id.
        missingId:
        {
            id = R.id.confirm_button;
            AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.gold_input_edit_text;
            AppCompatEditText goldInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (goldInputEditText == null) {
                break missingId;
            }
            id = R.id.ratio_text_view;
            AppCompatTextView ratioTextView = ViewBindings.findChildViewById(rootView, id);
            if (ratioTextView == null) {
                break missingId;
            }
            id = R.id.bonus_edit_text;
            AppCompatTextView bonusEditText = ViewBindings.findChildViewById(rootView, id);
            if (bonusEditText == null) {
                break missingId;
            }
            return new GoldExchangeWCoinsInputBinding((ConstraintLayout) rootView, confirmButton, goldInputEditText, ratioTextView, bonusEditText);
        }
        // getResourceName turns the failing id into its full resource name for the message; for
        // example, an absent bonus view is named by its bonus_edit_text entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
