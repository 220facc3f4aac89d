/*
 * Binds the about screen's layout to typed fields. inflate builds the view tree without attaching
 * it to a parent, and bind looks up four child views by ID. A binding is created only when every
 * lookup succeeds, and it holds the root, the version text view and the toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView versionTextView;
    public final AppToolBar toolbar;

    public ActivityAboutBinding(ConstraintLayout rootView, AppCompatTextView appVersionTextView, AppToolBar toolbar2) {
        this.rootView = rootView;
        this.versionTextView = appVersionTextView;
        this.toolbar = toolbar2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // Passing null and false leaves the root unattached, so the caller must add getRoot() to
        // its own container.
        return bind(inflater.inflate(R.layout.activity_about, null, false));
    }

    public static ActivityAboutBinding bind(View rootView2) {
        int id;
        // The logo and app-name views are checked for presence but are not kept in the binding.
        AppCompatImageView appLogoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.app_logo_image_view);
        if (appLogoImageView != null) {
            AppCompatTextView appNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.app_name_text_view);
            if (appNameTextView != null) {
                AppCompatTextView appVersionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.app_version_text_view);
                if (appVersionTextView != null) {
                    AppToolBar toolbar2 = (AppToolBar) ViewBindings.findChildViewById(rootView2, R.id.toolbar);
                    if (toolbar2 != null) {
                        // Casting the root assumes the layout's top view is a ConstraintLayout;
                        // any other type throws ClassCastException.
                        return new ActivityAboutBinding((ConstraintLayout) rootView2, appVersionTextView, toolbar2);
                    }
                    id = R.id.toolbar;
                } else {
                    id = R.id.app_version_text_view;
                }
            } else {
                id = R.id.app_name_text_view;
            }
        } else {
            id = R.id.app_logo_image_view;
        }
        // The message names the first ID that was missing, in lookup order: logo, name, version,
        // toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
