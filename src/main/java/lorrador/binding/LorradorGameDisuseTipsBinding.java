/*
 * Gives typed access to the layout dialog_layout_lorrador_game_disuse_tips: its cancel and confirm
 * DrawableTextViews and a background view. inflate builds the layout with no parent and hands it
 * to bind, which checks six child IDs in a fixed order and only then constructs the binding. Three
 * of those checks, for a content text view, a gradient title and a title image, make those views
 * mandatory in the layout, although the binding keeps no reference to them. The first absent ID
 * stops the chain and is reported in a NullPointerException.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorGradientTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorradorGameDisuseTipsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final DrawableTextView exitCancelTextView;

    public final DrawableTextView exitConfirmTextView;

    /**
     * Declared as plain View, and bind looks it up without a cast, so any view class with this ID
     * satisfies the binding; only View methods are available through the field.
     */
    public final View settleDialogBackgroundView;

    public LorradorGameDisuseTipsBinding(ConstraintLayout rootView,
                                       DrawableTextView exitCancelTextView,
                                       DrawableTextView exitConfirmTextView,
                                       View settleDialogBackgroundView) {
        this.root                      = rootView;
        this.exitCancelTextView        = exitCancelTextView;
        this.exitConfirmTextView       = exitConfirmTextView;
        this.settleDialogBackgroundView = settleDialogBackgroundView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LorradorGameDisuseTipsBinding bind(View rootView) {
        // Reassigned before each lookup; when the chain stops, it names the first missing view in
        // the order the checks are written.
        int viewId;

        // lorrador_game_content_text_view
        {
            viewId = R.id.lorrador_game_content_text_view;
            // Required but not passed to the constructor: if the layout lacks this ID, bind throws
            // before the exit views are even looked up.
            DrawableTextView view = (DrawableTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (view != null) {
                // lorrador_game_exit_cancel_text_view
                {
                    viewId = R.id.lorrador_game_exit_cancel_text_view;
                    DrawableTextView exitCancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (exitCancelTextView != null) {
                        // lorrador_game_exit_confirm_text_view
                        {
                            viewId = R.id.lorrador_game_exit_confirm_text_view;
                            DrawableTextView exitConfirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (exitConfirmTextView != null) {
                                // lorrador_settle_dialog_background_view
                                {
                                    viewId = R.id.lorrador_settle_dialog_background_view;
                                    View lorradorSettleDialogBackgroundView = ViewBindings.findChildViewById(rootView, viewId);
                                    if (lorradorSettleDialogBackgroundView != null) {
                                        // lorrador_settle_loser_title
                                        {
                                            viewId = R.id.lorrador_settle_loser_title;
                                            // Must exist and be a LorradorGradientTextView or bind
                                            // fails, even though the binding does not keep it; the
                                            // same holds for the title image below.
                                            LorradorGradientTextView lorradorGradientTextView = (LorradorGradientTextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (lorradorGradientTextView != null) {
                                                // lorrador_settle_title_image_view
                                                {
                                                    viewId = R.id.lorrador_settle_title_image_view;
                                                    AppCompatImageView lorradorSettleTitleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (lorradorSettleTitleImageView != null) {
                                                        return new LorradorGameDisuseTipsBinding(
                                                                (ConstraintLayout) rootView,
                                                                exitCancelTextView,
                                                                exitConfirmTextView,
                                                                lorradorSettleDialogBackgroundView);
                                                    }
                                                }

                                            }
                                        }

                                    }
                                }

                            }
                        }

                    }
                }

            }
        }

        // Example: with the confirm view absent, viewId still holds
        // R.id.lorrador_game_exit_confirm_text_view, so the message ends with that entry name and
        // no later check runs.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameDisuseTipsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root unattached, so the caller
        // must place getRoot() into a dialog or container itself.
        View view = inflater.inflate(R.layout.dialog_layout_lorrador_game_disuse_tips, null, false);
        return LorradorGameDisuseTipsBinding.bind(view);
    }
}
