/*
 * Inflates or wraps the bill record menu layout and hands back the six entry text views under its
 * ConstraintLayout root. Unlike the other bindings here, bind checks each id with its own early
 * throw and names the missing view with a fixed string instead of looking up its resource name.
 */
package app.wallet.binding;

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
 * View binding for fragment_bill_record_menus.xml: the six record entries. Every field is non-null after bind.
 */
public final class BillRecordMenusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView rechargeRecord;

    @NonNull
    public final AppCompatTextView giftRecord;

    @NonNull
    public final AppCompatTextView luckRecord;

    @NonNull
    public final AppCompatTextView starlightRecord;

    @NonNull
    public final AppCompatTextView otherRecord;

    @NonNull
    public final AppCompatTextView gameRecord;

    /**
     * Stores the views as given without any checks; bind is the path that makes sure none is null.
     */
    public BillRecordMenusBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView rechargeRecord, @NonNull AppCompatTextView giftRecord, @NonNull AppCompatTextView luckRecord, @NonNull AppCompatTextView starlightRecord, @NonNull AppCompatTextView otherRecord, @NonNull AppCompatTextView gameRecord) {
        this.root = root;
        this.rechargeRecord = rechargeRecord;
        this.giftRecord = giftRecord;
        this.luckRecord = luckRecord;
        this.starlightRecord = starlightRecord;
        this.otherRecord = otherRecord;
        this.gameRecord = gameRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BillRecordMenusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillRecordMenusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only lends layout params; addView attaches when
        // asked and throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_bill_record_menus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillRecordMenusBinding bind(@NonNull View rootView) {
        // Guards explicitly, so a null root fails at once with the message rootView rather than
        // inside the first lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The lookups run in this order: recharge, gift, luck, starlight, other, game. The first
        // absent view stops bind, so a layout missing both luckRecord and gameRecord reports only
        // luckRecord.
        AppCompatTextView rechargeRecord = ViewBindings.findChildViewById(rootView, R.id.rechargeRecord);
        if (rechargeRecord == null) {
            // The message holds the id name as a literal string, so renaming the id in the layout
            // also requires changing this string to keep the message accurate.
            throw new NullPointerException("Missing required view with ID: rechargeRecord");
        }
        AppCompatTextView giftRecord = ViewBindings.findChildViewById(rootView, R.id.giftRecord);
        if (giftRecord == null) {
            throw new NullPointerException("Missing required view with ID: giftRecord");
        }
        AppCompatTextView luckRecord = ViewBindings.findChildViewById(rootView, R.id.luckRecord);
        if (luckRecord == null) {
            throw new NullPointerException("Missing required view with ID: luckRecord");
        }
        AppCompatTextView starlightRecord = ViewBindings.findChildViewById(rootView, R.id.starlightRecord);
        if (starlightRecord == null) {
            throw new NullPointerException("Missing required view with ID: starlightRecord");
        }
        AppCompatTextView otherRecord = ViewBindings.findChildViewById(rootView, R.id.otherRecord);
        if (otherRecord == null) {
            throw new NullPointerException("Missing required view with ID: otherRecord");
        }
        AppCompatTextView gameRecord = ViewBindings.findChildViewById(rootView, R.id.gameRecord);
        if (gameRecord == null) {
            throw new NullPointerException("Missing required view with ID: gameRecord");
        }
        // Reached only when all six lookups succeeded; the cast requires the root view to be a
        // ConstraintLayout.
        return new BillRecordMenusBinding((ConstraintLayout) rootView, rechargeRecord, giftRecord, luckRecord, starlightRecord, otherRecord, gameRecord);
    }
}
