/*
 * Gives typed access to the room red packet dialog: close and rule images, two type layouts for
 * coin and number, a style tip layout, room-lucky and world-lucky texts, a coin tip and a send
 * text. inflate builds the layout with no parent, and bind checks eleven children in order,
 * throwing on the first absent one. Nine of them are passed with the ConstraintLayout root to the
 * constructor. The dialog background image and the tips text must exist but are not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.redpacket.RoomRedPacketStyleTipLayout;
import com.elronor.wego_component.widget.redpacket.RoomRedPacketTypeLayout;
import com.elronor.wego_component.widget.rlt.RtlTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RoomRedPacketDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView closeImage;

    public final AppCompatImageView ruleImage;

    /**
     * coinLayout and numberLayout share the same type and differ only by the id each was found
     * under: layoutRedPacketCoin versus layoutRedPacketNumber.
     */
    public final RoomRedPacketTypeLayout coinLayout;

    public final RoomRedPacketTypeLayout numberLayout;

    public final RoomRedPacketStyleTipLayout styleTipLayout;

    public final RtlTextView roomLuckyText;

    public final RtlTextView worldLuckyText;

    public final RtlTextView coinTipText;

    public final RtlTextView sendRedPacketText;

    public RoomRedPacketDialogBinding(ConstraintLayout root, AppCompatImageView closeImage,
            AppCompatImageView ruleImage, RoomRedPacketTypeLayout coinLayout,
            RoomRedPacketTypeLayout numberLayout, RoomRedPacketStyleTipLayout styleTipLayout,
            RtlTextView roomLuckyText, RtlTextView worldLuckyText, RtlTextView coinTipText,
            RtlTextView sendRedPacketText) {
        this.root = root;
        this.closeImage = closeImage;
        this.ruleImage = ruleImage;
        this.coinLayout = coinLayout;
        this.numberLayout = numberLayout;
        this.styleTipLayout = styleTipLayout;
        this.roomLuckyText = roomLuckyText;
        this.worldLuckyText = worldLuckyText;
        this.coinTipText = coinTipText;
        this.sendRedPacketText = sendRedPacketText;
    }

    /**
     * Each step reassigns id before its lookup, so when a break fires, id names exactly the view
     * that failed. For example, a missing textCoinTip is reported even if tv_tips is missing too,
     * because it is checked earlier.
     */
    public static RoomRedPacketDialogBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.imageClose;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.imageRule;
            AppCompatImageView ruleImage = ViewBindings.findChildViewById(view, id);
            if (ruleImage == null) {
                break missingId;
            }

            // Required to exist but only checked; no field keeps it.
            id = R.id.layout_dialog_red_packet;
            AppCompatImageView layoutDialogRedPacket = ViewBindings.findChildViewById(view, id);
            if (layoutDialogRedPacket == null) {
                break missingId;
            }

            id = R.id.layoutRedPacketCoin;
            RoomRedPacketTypeLayout coinLayout = ViewBindings.findChildViewById(view, id);
            if (coinLayout == null) {
                break missingId;
            }

            id = R.id.layoutRedPacketNumber;
            RoomRedPacketTypeLayout numberLayout = ViewBindings.findChildViewById(view, id);
            if (numberLayout == null) {
                break missingId;
            }

            id = R.id.layoutRedPacketStyleTip;
            RoomRedPacketStyleTipLayout styleTipLayout = ViewBindings.findChildViewById(view, id);
            if (styleTipLayout == null) {
                break missingId;
            }

            id = R.id.layoutRoomLucky;
            RtlTextView roomLuckyText = ViewBindings.findChildViewById(view, id);
            if (roomLuckyText == null) {
                break missingId;
            }

            id = R.id.layoutWorldLucky;
            RtlTextView worldLuckyText = ViewBindings.findChildViewById(view, id);
            if (worldLuckyText == null) {
                break missingId;
            }

            id = R.id.textCoinTip;
            RtlTextView coinTipText = ViewBindings.findChildViewById(view, id);
            if (coinTipText == null) {
                break missingId;
            }

            id = R.id.textSendRedPacket;
            RtlTextView sendRedPacketText = ViewBindings.findChildViewById(view, id);
            if (sendRedPacketText == null) {
                break missingId;
            }

            // The last required child, checked after sendRedPacketText; like the background, it is
            // not stored.
            id = R.id.tv_tips;
            RtlTextView tvTips = ViewBindings.findChildViewById(view, id);
            if (tvTips == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, and the two
            // RoomRedPacketTypeLayout arguments could be swapped without any compile error.
            return new RoomRedPacketDialogBinding((ConstraintLayout) view, closeImage, ruleImage,
                    coinLayout, numberLayout, styleTipLayout, roomLuckyText, worldLuckyText,
                    coinTipText, sendRedPacketText);
        }
        // Builds the message from the package-qualified name of the id left by the failed step.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RoomRedPacketDialogBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root stays unattached until the caller places it.
        View view = inflater.inflate(R.layout.dialog_room_red_packet, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
