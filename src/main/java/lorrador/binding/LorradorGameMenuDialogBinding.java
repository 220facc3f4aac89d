/*
 * Binds the game menu dialog layout, a LinearLayout holding exit, feedback and rule text views.
 * inflate creates the tree without a parent and passes it to bind. bind searches for the three
 * children in that order and returns a binding only when all are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameMenuDialogBinding implements ViewBinding {

    public final AppCompatTextView exitText;

    public final AppCompatTextView feedbackText;

    public final AppCompatTextView ruleText;

    public final LinearLayout rootView;

    public LorradorGameMenuDialogBinding(LinearLayout rootView, AppCompatTextView exitText, AppCompatTextView feedbackText, AppCompatTextView ruleText) {
        this.rootView = rootView;
        this.exitText = exitText;
        this.feedbackText = feedbackText;
        this.ruleText = ruleText;
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants and returns null when the id
     * is absent. Each null check diverts to the shared throw below, with id set to the failing
     * lookup; for example, a missing feedback view leaves id at id2.
     */
    public static LorradorGameMenuDialogBinding bind(View rootView) {
        int id = R.id.lorrador_game_details_exit;
        AppCompatTextView exitText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exitText != null) {
            int id2 = R.id.lorrador_game_details_feedback;
            AppCompatTextView feedbackText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (feedbackText != null) {
                int id3 = R.id.lorrador_game_details_rule;
                AppCompatTextView ruleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id3);
                if (ruleText != null) {
                    // A root that is not a LinearLayout fails this cast with ClassCastException.
                    return new LorradorGameMenuDialogBinding((LinearLayout) rootView, exitText, feedbackText, ruleText);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameMenuDialogBinding inflate(LayoutInflater inflater) {
        // Passing no parent means layout params declared on the layout root are dropped until the
        // view is placed in a container.
        View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_menu, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
