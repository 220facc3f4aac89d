/*
 * Wraps an already inflated album section. bind checks five children in order and keeps the count
 * text, divider and album list with the root View, while the more image and title text are only
 * required to exist. There is no inflate method, and the root is stored uncast, so any root type
 * is accepted. The first missing child stops bind with a NullPointerException naming its id.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class UserAlbumBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatTextView albumCountTextView;

  /**
   * Typed as a plain View, so any view class can carry the divider id without a cast failing.
   */
  @NonNull
  public final View albumDividerView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  public UserAlbumBinding(@NonNull View root, @NonNull AppCompatTextView albumCountTextView,
      @NonNull View albumDividerView, @NonNull RecyclerView albumRecyclerView) {
    this.root = root;
    this.albumCountTextView = albumCountTextView;
    this.albumDividerView = albumDividerView;
    this.albumRecyclerView = albumRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UserAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_album_count_text_view;
      AppCompatTextView albumCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (albumCountTextView == null) {
        break missingId;
      }

      id = R.id.user_album_divider_view;
      // No cast is applied here, unlike the other lookups.
      View albumDividerView = ViewBindings.findChildViewById(rootView, id);
      if (albumDividerView == null) {
        break missingId;
      }

      // The more image and the title below are presence checks only; removing either from the
      // layout makes bind throw.
      id = R.id.user_album_more_image_view;
      AppCompatImageView albumMoreImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumMoreImageView == null) {
        break missingId;
      }

      id = R.id.user_album_recycler_view;
      RecyclerView albumRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_album_title_text_view;
      AppCompatTextView albumTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTextView == null) {
        break missingId;
      }

      return new UserAlbumBinding(rootView, albumCountTextView, albumDividerView,
          albumRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
