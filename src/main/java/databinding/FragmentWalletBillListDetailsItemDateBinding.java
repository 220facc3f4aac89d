/*
 * Binds an already inflated date-header row, exposing its FrameLayout root and the date TextView.
 * There is no inflate method here, so the caller inflates the row first and passes its root in.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout fragment_wallet_bill_list_details_item_date: a bill group's date header.
 */
public final class FragmentWalletBillListDetailsItemDateBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView dateText;

    private FragmentWalletBillListDetailsItemDateBinding(FrameLayout rootView, TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentWalletBillListDetailsItemDateBinding bind(View rootView) {
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text);
        if (dateText == null) {
            // Fails fast with the resource name of date_text when the row lacks it, so the holder
            // never holds a null dateText.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_text));
        }
        return new FragmentWalletBillListDetailsItemDateBinding((FrameLayout) rootView, dateText);
    }
}
