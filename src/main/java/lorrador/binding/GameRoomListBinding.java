/*
 * Binds the room list fragment layout, exposing a swipe-to-refresh container and the room list;
 * bind looks up the refresh layout first and the list second, and inflate builds the layout
 * unattached before binding it.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_core.R;

import androidx.viewbinding.ViewBindings;

public final class GameRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roomListRecyclerView;

  public GameRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView roomListRecyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.roomListRecyclerView = roomListRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRoomListBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // This id comes from the imported com.elronor.wego_core R class, while the list id and the
      // layout use the fully qualified com.calvenor.android.R, so the layout must contain a view
      // carrying the core library's refresh id.
      id = R.id.srl_base_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.calvenor.android.R.id.lorrador_game_room_rv_list;
      RecyclerView roomListRecyclerView = ViewBindings.findChildViewById(view, id);
      if (roomListRecyclerView == null) {
        break missingId;
      }

      // Both children are kept; only the root cast can still fail, with ClassCastException if the
      // root is not a ConstraintLayout.
      return new GameRoomListBinding((ConstraintLayout) view, refreshLayout, roomListRecyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(com.calvenor.android.R.layout.fragment_lorrador_game_room_list,
        null, false));
  }
}
