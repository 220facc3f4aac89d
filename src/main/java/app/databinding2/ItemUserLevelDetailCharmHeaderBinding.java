/*
 * Wraps only the LinearLayoutCompat root of the item_user_level_detail_charm_header layout, since
 * no child views are bound by id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

public final class ItemUserLevelDetailCharmHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemUserLevelDetailCharmHeaderBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLevelDetailCharmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_user_level_detail_charm_header, null, false));
  }

  @NonNull
  public static ItemUserLevelDetailCharmHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because there are no child lookups that would fail
    // first; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayoutCompat.
    return new ItemUserLevelDetailCharmHeaderBinding((LinearLayoutCompat) rootView);
  }
}
