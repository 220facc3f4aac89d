/*
 * Binds the crystal rules layout, exposing only its toolbar and LinearLayout root. inflate builds
 * it detached, and bind requires the toolbar ID, throwing a NullPointerException with that ID's
 * resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class TaskCenterCrystalRulesBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppToolBar toolbar;

  public TaskCenterCrystalRulesBinding(LinearLayout root, AppToolBar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static TaskCenterCrystalRulesBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_task_center_crystal_rules, null, false));
  }

  /**
   * With a single lookup, the only possible missing-view error names the toolbar ID; the root must
   * also be a LinearLayout for the final cast to succeed.
   */
  public static TaskCenterCrystalRulesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TaskCenterCrystalRulesBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
