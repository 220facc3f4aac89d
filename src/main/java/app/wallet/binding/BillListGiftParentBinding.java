/*
 * Inflates or wraps the gift bill list page, whose root constraint layout holds a MagicIndicator
 * tab strip and a ViewPager2. Both inflate forms funnel into bind, which checks tab_layout first
 * and then view_pager.
 */
package app.wallet.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

/**
 * View binding for fragment_bill_list_gift_parent.xml. Every field is non-null after bind.
 */
public final class BillListGiftParentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public BillListGiftParentBinding(@NonNull ConstraintLayout root, @NonNull MagicIndicator tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BillListGiftParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillListGiftParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent, when given, only supplies
        // layout params. addView below attaches on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bill_list_gift_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillListGiftParentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that a break leaves it naming the view that was
            // missing; the code after the block turns it into a resource name for the message.
            id = R.id.tab_layout;
            MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when both views were found; the root view itself must be a
            // ConstraintLayout.
            return new BillListGiftParentBinding((ConstraintLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
