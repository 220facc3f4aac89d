/*
 * Binds the game-mode rules dialog. bind checks eight child ids in a fixed order: three mode radio
 * buttons, their radio group, the close image, a background text view, the tips text and the
 * title. Only the group, the close image and the tips text are kept as fields. inflate creates the
 * view with no parent and defers to bind. A missing child stops the chain and raises
 * NullPointerException carrying that id's resource name.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameModeRulesDialogBinding implements ViewBinding {

    public final AppCompatImageView closeImage;

    public final RadioGroup modeGroup;

    public final ConstraintLayout rootView;

    public final AppCompatTextView tipsText;

    /**
     * Argument order differs from field declaration order: the group comes before the close image
     * here, so positional callers must follow this signature.
     */
    public LorradorGameModeRulesDialogBinding(ConstraintLayout rootView, RadioGroup modeGroup, AppCompatImageView closeImage, AppCompatTextView tipsText) {
        this.rootView = rootView;
        this.modeGroup = modeGroup;
        this.closeImage = closeImage;
        this.tipsText = tipsText;
    }

    /**
     * The three radio buttons are required for binding to succeed but are not stored, so they can
     * only be reached through the group or a fresh lookup. For example, if radio_btn_mode_fast is
     * absent, id becomes id2 and nothing after it is searched.
     */
    public static LorradorGameModeRulesDialogBinding bind(View rootView) {
        int id = R.id.radio_btn_mode_classic;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (radioButton != null) {
            int id2 = R.id.radio_btn_mode_fast;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id2);
            if (radioButton2 != null) {
                int id3 = R.id.radio_btn_mode_sports;
                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, id3);
                if (radioButton3 != null) {
                    int id4 = R.id.radio_group_select_mode;
                    RadioGroup modeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id4);
                    if (modeGroup != null) {
                        int id5 = R.id.lorrador_dialog_close_image_view;
                        AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (closeImage != null) {
                            int id6 = R.id.lorrador_settings_content_bg_text_view;
                            // This background view and the title below gate success but are
                            // discarded once found.
                            DrawableTextView drawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id6);
                            if (drawableTextView != null) {
                                int id7 = R.id.lorrador_settings_mode_tips_text_view;
                                AppCompatTextView tipsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id7);
                                if (tipsText != null) {
                                    int id8 = R.id.lorrador_settings_title_text_view;
                                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (titleTextView != null) {
                                        // ClassCastException results if the inflated root is not a
                                        // ConstraintLayout.
                                        return new LorradorGameModeRulesDialogBinding((ConstraintLayout) rootView, modeGroup, closeImage, tipsText);
                                    }
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Only reached on failure; at this point id holds the first missing view's id, so one
        // message reports one absent view even if several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameModeRulesDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_mode_rules, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
