/*
 * Wraps an inflated coins details list item so callers reach its image view and three text views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * checks the four required children in a fixed order. It builds the instance only when all four
 * are present. Nothing is reassigned after construction, and getRoot returns the same root passed
 * to the constructor.
 */
package app.wallet.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

/**
 * View binding for fragment_coins_details_list_item.xml. Every field is non-null after bind.
 */
public final class CoinsDetailsListItemBinding implements ViewBinding {
    /**
     * bind fills this by casting the root view to ConstraintLayout, so a layout whose top element
     * is another type fails at that cast.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView giftImageView;

    @NonNull
    public final DrawableTextView rechargeItemBackgroundTextView;

    @NonNull
    public final AppCompatTextView rechargeNameTextView;

    @NonNull
    public final BoundDrawableTextView rechargePriceTextView;

    public CoinsDetailsListItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView giftImageView, @NonNull DrawableTextView rechargeItemBackgroundTextView, @NonNull AppCompatTextView rechargeNameTextView, @NonNull BoundDrawableTextView rechargePriceTextView) {
        this.root = root;
        this.giftImageView = giftImageView;
        this.rechargeItemBackgroundTextView = rechargeItemBackgroundTextView;
        this.rechargeNameTextView = rechargeNameTextView;
        this.rechargePriceTextView = rechargePriceTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CoinsDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinsDetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params for the root; attaching
        // is the separate step below.
        View root = inflater.inflate(R.layout.fragment_coins_details_list_item, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinsDetailsListItemBinding bind(@NonNull View rootView) {
        // Each lookup writes its ID here before searching, so after a break this holds the ID of
        // the first view not found. For example, with the image present and the background text
        // view absent, it still holds recharge_item_background_text_view when the message is
        // built.
        int id;
        missingId:
        {
            id = R.id.gift_image_view;
            AppCompatImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
            if (giftImageView == null) {
                break missingId;
            }
            id = R.id.recharge_item_background_text_view;
            DrawableTextView rechargeItemBackgroundTextView = ViewBindings.findChildViewById(rootView, id);
            if (rechargeItemBackgroundTextView == null) {
                break missingId;
            }
            id = R.id.recharge_name_text_view;
            AppCompatTextView rechargeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (rechargeNameTextView == null) {
                break missingId;
            }
            id = R.id.recharge_price_text_view;
            BoundDrawableTextView rechargePriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (rechargePriceTextView == null) {
                break missingId;
            }
            return new CoinsDetailsListItemBinding((ConstraintLayout) rootView, giftImageView, rechargeItemBackgroundTextView, rechargeNameTextView, rechargePriceTextView);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
