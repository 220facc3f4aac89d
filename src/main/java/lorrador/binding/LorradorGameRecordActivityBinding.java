/*
 * Binds the game record screen, whose ConstraintLayout root holds a tab indicator, a ViewPager2
 * and a toolbar. bind looks them up in that order and constructs the binding only once all three
 * are found. The first absent child makes it throw NullPointerException naming that id. inflate
 * builds the tree without a parent before binding it.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameRecordActivityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MagicIndicator magicIndicator;

    public final ViewPager2 viewPager;

    public final AppToolBar toolbar;

    /**
     * The constructor takes the toolbar before the pager, unlike the field order, so positional
     * callers must follow this signature.
     */
    public LorradorGameRecordActivityBinding(ConstraintLayout rootView, MagicIndicator magicIndicator, AppToolBar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

    /**
     * If the indicator is found but record_view_pager2 is not, id becomes id2 and the toolbar
     * lookup never runs.
     */
    public static LorradorGameRecordActivityBinding bind(View rootView) {
        int id = R.id.magic_indicator;
        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
        if (magicIndicator != null) {
            int id2 = R.id.record_view_pager2;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id2);
            if (viewPager != null) {
                int id3 = R.id.toolbar;
                AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id3);
                if (toolbar != null) {
                    // Fails with ClassCastException if the layout root is not a ConstraintLayout.
                    return new LorradorGameRecordActivityBinding((ConstraintLayout) rootView, magicIndicator, toolbar, viewPager);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameRecordActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_lorrador_game_record, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
