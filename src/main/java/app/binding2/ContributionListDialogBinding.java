/*
 * Gives typed access to the contribution list dialog: a tab indicator, a tips image and a
 * ViewPager2 for the pages. inflate builds the layout without a parent. bind checks the three
 * children in order, throwing with the name of the first absent one, before wrapping them with the
 * ConstraintLayout root. The class only collects these views and does not connect the indicator to
 * the pager.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ContributionListDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MagicIndicator magicIndicator;

    public final AppCompatImageView tipsImage;

    public final ViewPager2 viewPager;

    public ContributionListDialogBinding(ConstraintLayout root, MagicIndicator magicIndicator,
            AppCompatImageView tipsImage, ViewPager2 viewPager) {
        this.root = root;
        this.magicIndicator = magicIndicator;
        this.tipsImage = tipsImage;
        this.viewPager = viewPager;
    }

    /**
     * The labelled block lets each failed lookup break out with id already set, so one throw
     * statement serves all three checks.
     */
    public static ContributionListDialogBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(view, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tipsImageView;
            AppCompatImageView tipsImageView = ViewBindings.findChildViewById(view, id);
            if (tipsImageView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a different root type throws here instead of
            // producing the missing-view error.
            return new ContributionListDialogBinding((ConstraintLayout) view, magicIndicator,
                    tipsImageView, viewPager);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContributionListDialogBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the tree is returned unattached for bind to
        // inspect.
        View view = inflater.inflate(R.layout.dialog_layout_contribution_list, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
