/*
 * Declares the data-binding class for the room basic info dialog, with fields for an avatar, a
 * PrettyNoView, name and count texts, a divider and two icons, plus an Integer variable. The class
 * is abstract, so both factory methods rely on the data binding library's mapper to create the
 * concrete binding for this layout, which the cast then narrows to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.calvenor.android.R;

public abstract class RoomBasicInfoDialogBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final PrettyNoView prettyNoView;

    public final AppCompatTextView nameText;

    public final View divider;

    public final AppCompatImageView icon;

    public final AppCompatImageView badgeIcon;

    public final AppCompatTextView countText;

    /**
     * Holds the bound variable; setValue is abstract, so subclasses decide how it reaches the
     * views.
     */
    public Integer value;

    public RoomBasicInfoDialogBinding(View view, ShapeableImageView avatarImage, PrettyNoView prettyNoView, AppCompatTextView nameText, View divider, AppCompatImageView icon, AppCompatImageView badgeIcon, AppCompatTextView countText) {
        // A null binding component and zero observed local fields are passed to ViewDataBinding.
        super(null, view, 0);
        this.avatarImage = avatarImage;
        this.prettyNoView = prettyNoView;
        this.nameText = nameText;
        this.divider = divider;
        this.icon = icon;
        this.badgeIcon = badgeIcon;
        this.countText = countText;
    }

    public abstract void setValue(Integer value);

    @NonNull
    public static RoomBasicInfoDialogBinding inflate(LayoutInflater inflater) {
        // Reading the mapper field initialises its holder class.
        DataBindingUtil.getDefaultComponent();
        // Passes no parent, no attaching and no binding component; the returned ViewDataBinding is
        // cast to this type.
        return (RoomBasicInfoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_room_basic_info, null, false, null);
    }

    @NonNull
    public static RoomBasicInfoDialogBinding bind(@NonNull View view) {
        // Reading the mapper field initialises its holder class.
        DataBindingUtil.getDefaultComponent();
        return (RoomBasicInfoDialogBinding)ViewDataBinding.bind(null, view, R.layout.dialog_layout_room_basic_info);
    }
}
