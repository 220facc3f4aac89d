/*
 * Binds the contribution supporter screen: a MagicIndicator tab strip, a toolbar and a ViewPager2.
 * inflate creates the root and hands it to bind. bind looks up the three views in order and builds
 * the binding only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The public constructor accepts views directly without checking.
 */
package app.databinding2;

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
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

/**
 * View binding for activity_contribution_supporter.xml. Every field is non-null after bind.
 */
public final class ContributionSupporterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public ContributionSupporterBinding(@NonNull ConstraintLayout root, @NonNull MagicIndicator magicIndicator, @NonNull AppToolBar toolbar, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.magicIndicator = magicIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ContributionSupporterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_* attributes stay
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContributionSupporterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent if one is given. addView below attaches only on request,
        // and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_contribution_supporter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContributionSupporterBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block. id then names the view that was
        // missing when the throw below runs.
        missingId:
        {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }
            // The order is indicator, toolbar, then pager. With several views missing, only the
            // earliest in this order is reported.
            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Casting the root to ConstraintLayout happens only after all three views are found.
            return new ContributionSupporterBinding((ConstraintLayout) rootView, magicIndicator, toolbar, viewPager);
        }
        // The resource name, in package:type/entry form, makes the message point at the missing
        // layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
