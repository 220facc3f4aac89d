/*
 * Binds the activity_lorrador_game_test layout, whose only required child is a FrameLayout
 * container, to a binding holding that container and the ConstraintLayout root. inflate creates a
 * detached tree and passes it to bind.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_lorrador_game_test. It holds a single container view.
 */
public final class GameTestBinding implements ViewBinding {
    public final FrameLayout containerView;
    public final ConstraintLayout root;

    public GameTestBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout containerView) {
        this.root = root;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GameTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the tree stays detached; the caller attaches getRoot() itself.
        View rootView = inflater.inflate(R.layout.activity_lorrador_game_test, null, false);
        return bind(rootView);
    }

    @NonNull
    public static GameTestBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed; a missing container throws at once with
        // its full resource name.
        int id = R.id.lorrador_game_container_view;
        FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
        if (containerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout's top-level view isn't a
        // ConstraintLayout.
        return new GameTestBinding((ConstraintLayout) rootView, containerView);
    }
}
