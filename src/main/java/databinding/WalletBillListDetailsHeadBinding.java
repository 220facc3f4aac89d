/*
 * Binds the bill list's head, which is already inflated. This class has bind only and no inflate.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout fragment_wallet_bill_list_details_head: the bill list's head, whose
 * click view is optional.
 */
public final class WalletBillListDetailsHeadBinding implements ViewBinding {
    public final FrameLayout root;
    public final View clickView;

    private WalletBillListDetailsHeadBinding(FrameLayout rootView, View clickView) {
        this.root = rootView;
        this.clickView = clickView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static WalletBillListDetailsHeadBinding bind(View rootView) {
        // No null check here, so clickView is null when the layout has no click_view, and callers
        // must handle that.
        View clickView = ViewBindings.findChildViewById(rootView, R.id.click_view);
        return new WalletBillListDetailsHeadBinding((FrameLayout) rootView, clickView);
    }
}
