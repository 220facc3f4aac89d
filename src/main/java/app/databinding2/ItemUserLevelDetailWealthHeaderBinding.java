/*
 * Wraps only the LinearLayoutCompat root of the item_user_level_detail_wealth_header layout;
 * UserLevelWealthDetailsBinding calls bind on its item_header view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

public final class ItemUserLevelDetailWealthHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemUserLevelDetailWealthHeaderBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLevelDetailWealthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_user_level_detail_wealth_header, null, false));
  }

  @NonNull
  public static ItemUserLevelDetailWealthHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is the only guard against a null root; the
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // When called from UserLevelWealthDetailsBinding.bind on item_header, this cast is what makes
    // a LinearLayoutCompat root a requirement for that header.
    return new ItemUserLevelDetailWealthHeaderBinding((LinearLayoutCompat) rootView);
  }
}
