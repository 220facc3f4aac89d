/*
 * Wraps the sound effects dialog, whose RelativeLayout root holds a single RecyclerView. inflate
 * builds dialog_sound_effects with no parent, and bind returns the holder only when the list child
 * is found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

public final class SoundEffectsDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public SoundEffectsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundEffectsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_sound_effects, null, false));
    }

    @NonNull
    public static SoundEffectsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a missing rv_list child is the only case in which bind
            // throws NullPointerException; a root that is not a RelativeLayout fails later, at the
            // cast.
            id = R.id.rv_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SoundEffectsDialogBinding((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
