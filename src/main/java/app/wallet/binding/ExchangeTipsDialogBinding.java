/*
 * Wraps the exchange tips dialog layout: two icons, two exchange text views, and cancel and
 * confirm text views, all reached through final fields. The inflate overloads inflate the layout
 * and pass the root to bind. bind can also be called directly on a view inflated elsewhere. It
 * looks up the six children in a fixed order and either builds the instance or throws for the
 * first absent one.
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
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_exchange_tips.xml. Every field is non-null after bind.
 */
public final class ExchangeTipsDialogBinding implements ViewBinding {
    /**
     * This is both the constructor argument and getRoot's result; bind obtains it by casting the
     * root view to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivIconFrom;

    @NonNull
    public final AppCompatImageView ivIconTo;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvExchangeFrom;

    @NonNull
    public final AppCompatTextView tvExchangeTo;

    public ExchangeTipsDialogBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivIconFrom, @NonNull AppCompatImageView ivIconTo, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvExchangeFrom, @NonNull AppCompatTextView tvExchangeTo) {
        this.root = root;
        this.ivIconFrom = ivIconFrom;
        this.ivIconTo = ivIconTo;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvExchangeFrom = tvExchangeFrom;
        this.tvExchangeTo = tvExchangeTo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ExchangeTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params, since attachToRoot is false here.
        View root = inflater.inflate(R.layout.dialog_layout_exchange_tips, parent, false);
        // addView is called on parent, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeTipsDialogBinding bind(@NonNull View rootView) {
        // Reassigned before each of the six lookups, so after a break it names the missing view.
        // For instance, with both icons and tv_cancel found but tv_confirm absent, the lookups
        // stop at the fourth and the message is built from tv_confirm.
        int id;
        missingId:
        {
            id = R.id.iv_icon_from;
            AppCompatImageView ivIconFrom = ViewBindings.findChildViewById(rootView, id);
            if (ivIconFrom == null) {
                break missingId;
            }
            id = R.id.iv_icon_to;
            AppCompatImageView ivIconTo = ViewBindings.findChildViewById(rootView, id);
            if (ivIconTo == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_exchange_from;
            AppCompatTextView tvExchangeFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeFrom == null) {
                break missingId;
            }
            id = R.id.tv_exchange_to;
            AppCompatTextView tvExchangeTo = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeTo == null) {
                break missingId;
            }
            // Reached only when every lookup returned non-null, which is what makes the @NonNull
            // fields hold.
            return new ExchangeTipsDialogBinding((ConstraintLayout) rootView, ivIconFrom, ivIconTo, tvCancel, tvConfirm, tvExchangeFrom, tvExchangeTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended via concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
