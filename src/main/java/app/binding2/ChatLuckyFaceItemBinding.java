/*
 * Wraps the lucky face chat item, a layout made of a single RecyclerView, and exposes that list
 * both as the root and as rootList.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.android.R;

public final class ChatLuckyFaceItemBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rootList;

    public ChatLuckyFaceItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rootList) {
        this.rootView = rootView;
        this.rootList = rootList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatLuckyFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves attaching the returned root to the caller.
        return bind(inflater.inflate(R.layout.item_room_chat_lucky_face, null, false));
    }

    @NonNull
    public static ChatLuckyFaceItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields point at one RecyclerView, so the cast throws ClassCastException if the
        // layout root is any other view type.
        return new ChatLuckyFaceItemBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
