/*
 * Binds the red packet rule dialog, exposing its close image and rule text. bind requires four
 * children, a background image, the close image, a rule_t text and the textRule text, and throws
 * on the first one absent. Only the close image and textRule reach the constructor, alongside the
 * ConstraintLayout root. inflate feeds a parent-less inflation of the rule layout into bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.rlt.RtlTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RoomRedPacketRuleDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView closeImage;

    public final RtlTextView ruleText;

    public RoomRedPacketRuleDialogBinding(ConstraintLayout root, AppCompatImageView closeImage,
            RtlTextView ruleText) {
        this.root = root;
        this.closeImage = closeImage;
        this.ruleText = ruleText;
    }

    /**
     * For example, with imageBackground present and imageClose missing, the block breaks on the
     * second step and the exception names imageClose.
     */
    public static RoomRedPacketRuleDialogBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.imageBackground;
            AppCompatImageView imageBackground = ViewBindings.findChildViewById(view, id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.imageClose;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.rule_t;
            RtlTextView ruleT = ViewBindings.findChildViewById(view, id);
            if (ruleT == null) {
                break missingId;
            }

            id = R.id.textRule;
            RtlTextView textRule = ViewBindings.findChildViewById(view, id);
            if (textRule == null) {
                break missingId;
            }

            // The ruleText field receives textRule, not rule_t.
            return new RoomRedPacketRuleDialogBinding((ConstraintLayout) view, closeImage,
                    textRule);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RoomRedPacketRuleDialogBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the returned root is detached.
        View view = inflater.inflate(R.layout.dialog_room_red_packet_rule, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
