/*
 * Data binding for a room info layout that shows one of two icons depending on an Integer value.
 * The constructor maps nine views from the root, passes them to the parent class, clears tags and
 * marks everything dirty. setValue records the value and a dirty bit and requests a rebind;
 * executeBindings later takes and clears those bits under the lock and applies the visibilities.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.calvenor.android.R;

public final class RoomBasicInfoBinding extends RoomBasicInfoDialogBinding  {

    /**
     * Maps layout ids to slots 3 to 8 of the array built by mapBindings; slots 0 to 2 are not
     * listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.room_basic_avatar_image_view, 3);
        viewIdMap.put(R.id.room_basic_name_text_view, 4);
        viewIdMap.put(R.id.room_basic_ids_text_view, 5);
        viewIdMap.put(R.id.room_basic_info_divider_view, 6);
        viewIdMap.put(R.id.room_basic_info_announcement_text_view, 7);
        viewIdMap.put(R.id.room_basic_info_announcement_content_text_view, 8);
    }

    /**
     * Bit 0x1 means the value changed and 0x2 means everything is invalid. Starting at -1 sets
     * every bit, so hasPendingBindings reports true before the first pass.
     */
    public long dirtyFlags = -1L;

    public RoomBasicInfoBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 9,
                null, viewIdMap));
    }
    private RoomBasicInfoBinding(View rootView, Object[] bindings) {
        super(rootView, (ShapeableImageView) bindings[3], (PrettyNoView) bindings[5],
                (AppCompatTextView) bindings[8], (View) bindings[6], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, leaving only the invalidate-all bit, which executeBindings
        // treats the same as a value change through the 0x3 mask.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the generated id of the value variable
        if (2 == variableId) {
            // A non-Integer variable passed for id 2 fails this cast with ClassCastException.
            setValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setValue(java.lang.Integer Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that setValue uses, so a value
            // set after this point raises a fresh bit for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer value = this.value;
        int iconVisibility = 0;
        int badgeIconVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox yields 0 for null, so null behaves like 0, with badgeIcon visible and icon
            // gone. A value of 1 shows icon and hides badgeIcon, and any other number, such as 2,
            // hides both.
            int unboxedValue = ViewDataBinding.safeUnbox(value);
            // read value == 0
            boolean valueIs0 = unboxedValue == 0;
            // read value == 1
            boolean valueIs1 = unboxedValue == 1;
            dirtyFlags |= valueIs0 ? 0x8L : 0x4L;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= valueIs1 ? 0x20L : 0x10L;
            }

            // read (value == 0) ? View.VISIBLE : View.GONE
            badgeIconVisibility = valueIs0 ? View.VISIBLE : View.GONE;
            // read (value == 1) ? View.VISIBLE : View.GONE
            if (!valueIs1) {
                iconVisibility = View.GONE;
            }
        } else {
            badgeIconVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.badgeIcon.setVisibility(badgeIconVisibility);
        }
    }
}
