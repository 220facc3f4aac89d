/*
 * Binds the share and feedback menu: it fills the parent's view fields from a six-slot view array
 * and shows or hides title and item texts from an Integer selectedPosition. Setting the variable
 * marks a dirty bit and requests a rebind; executeBindings then reads and clears the bits under a
 * lock and applies visibilities. The constructor calls invalidateAll, so the first pass runs even
 * if no variable is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

public final class ShareFeedbackBinding extends OperateMenuDialogBinding {

    /**
     * Maps the two views found by id to slots 4 and 5 of the array mapBindings fills; the other
     * slots come from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bit 1 marks a selectedPosition change and bit 2 a full invalidation; higher bits only record
     * branches chosen during executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.feedback_text_view, 4);
        viewIdMap.put(R.id.share_text_view, 5);
    }

    public ShareFeedbackBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, viewIdMap));
    }

    private ShareFeedbackBinding(View rootView, Object[] bindings) {
        super(rootView, (MarqueeTextView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[5]);

        // Clears the binding tags on the mapped views and sets the root tag, then invalidateAll
        // schedules the first pass.
        titleMarqueeTextView.setTag(null);
        firstItemTextView.setTag(null);
        LinearLayout linearLayout = (LinearLayout)bindings[0];
        linearLayout.setTag(null);
        secondItemTextView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void setSelectedPosition(Integer value) {
        this.selectedPosition = value;
        // Synchronized so executeBindings, which reads and clears the flags under the same lock,
        // never loses a change.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int visibility2 = 0;
        Integer integer = this.selectedPosition;
        int count = 0;
        int visibility0 = 0;
        int visibility1 = 0;
        boolean count_equals_2 = false;
        if ((dirtyFlag & 3) != 0) {
            // safeUnbox turns a null selectedPosition into 0, so with no value set the title and
            // both items are gone.
            count = safeUnbox(integer);
            boolean count_equals_3 = count == 3;
            boolean count_NotEquals_0 = count != 0;
            count_equals_2 = count == 2;
            if ((dirtyFlag & 3) != 0) {
                dirtyFlag |= (count_equals_3?8L:4L);
            }

            if ((dirtyFlag & 3) != 0) {
                dirtyFlag |= (count_NotEquals_0?512L:256L);
            }

            if ((dirtyFlag & 3) != 0) {
                dirtyFlag |= (count_equals_2?32L:16L);
            }

            visibility0 = (count_equals_3? ((int)View.VISIBLE) : ((int)View.GONE));
            visibility1 = (count_NotEquals_0? ((int)View.VISIBLE) : ((int)View.GONE));
        }

        // The second item shows for count 1 or 2: bit 16 is set whenever count is not 2, so count
        // 1 passes here, and count 2 is caught below. With selectedPosition 2, the title is
        // visible, the first item gone and the second visible.
        boolean count_equals_1 = (dirtyFlag & 16L) != 0 && count == 1;
        if ((dirtyFlag & 3)!= 0) {
            if (count_equals_2) {
                count_equals_1 = true;
            }

            if ((dirtyFlag & 3) != 0) {
                dirtyFlag |= (count_equals_1?128L:64L);
            }

            visibility2 = (count_equals_1? ((int)View.VISIBLE) : ((int)View.GONE));
        }

        if ((dirtyFlag & 3) != 0) {
            this.titleMarqueeTextView.setVisibility(visibility1);
            this.firstItemTextView.setVisibility(visibility0);
            this.secondItemTextView.setVisibility(visibility2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so any earlier bit is dropped and only the
            // full-invalidation bit remains.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int name, Object value) {
        boolean flag = true;
        // Variable id 2 is the only one this binding accepts; any other id returns false.
        if (2 == name) {
            this.setSelectedPosition((Integer) value);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change causes a rebind.
        return false;
    }
}
