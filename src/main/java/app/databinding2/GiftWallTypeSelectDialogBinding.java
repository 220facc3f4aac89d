/*
 * Wraps a layout whose root is itself a recycler view. bind passes that one object as both root
 * and recyclerView, so the two fields name the same view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

public final class GiftWallTypeSelectDialogBinding implements ViewBinding {
  public final RecyclerView root;

  public final RecyclerView recyclerView;

  public GiftWallTypeSelectDialogBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GiftWallTypeSelectDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_user_gift_wall_type_select, null, false));
  }

  public static GiftWallTypeSelectDialogBinding bind(View rootView) {
    // A null root is rejected here with the message "rootView" and never reaches the cast. A
    // non-null root of any other type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the recycler view itself.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new GiftWallTypeSelectDialogBinding(recyclerView, recyclerView);
  }
}
