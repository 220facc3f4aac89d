package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_core.R;

import androidx.viewbinding.ViewBindings;

/**
 * The imported R is the core module's class, so an unqualified R here means core ids. App ids and
 * the layout are written with the full com.calvenor.android.R name.
 */
public final class ThemeFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final DrawableTextView saveThemeTextView;

  public ThemeFrameBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView baseRecyclerView, @NonNull AppToolBar toolbar,
      @NonNull DrawableTextView saveThemeTextView) {
    this.root = root;
    this.baseRecyclerView = baseRecyclerView;
    this.toolbar = toolbar;
    this.saveThemeTextView = saveThemeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ThemeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attachment, so the caller must attach the returned root itself.
    View view = inflater.inflate(com.calvenor.android.R.layout.activity_room_frame_theme, null, false);
    return bind(view);
  }

  @NonNull
  public static ThemeFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list id comes from the core module's com.elronor.wego_core.R.id. The toolbar and save button below
      // come from the app's ViewIds, and this layout must contain both sets.
      id = R.id.rv_base_list;
      RecyclerView baseRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      id = com.calvenor.android.R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.calvenor.android.R.id.tv_save_theme;
      DrawableTextView saveThemeTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveThemeTextView == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws ClassCastException.
      return new ThemeFrameBinding((ConstraintLayout) rootView, baseRecyclerView, toolbar,
          saveThemeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
