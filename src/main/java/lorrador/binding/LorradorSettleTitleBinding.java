/*
 * A data binding that drives two views from one Boolean flag. The constructor maps the layout's
 * views into six slots and passes them to GameSettleBinding. It then clears their binding tags and
 * calls invalidateAll. setSettleFlag, or setVariable with ID 1, stores the flag and sets a dirty
 * bit. executeBindings later reads and clears the bits under the object lock. If the flag changed
 * or a full invalidate is pending, it applies the title visibility, message background and message
 * text colour.
 */
package lorrador.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;


public final class LorradorSettleTitleBinding extends GameSettleBinding {

    /**
     * Maps the IDs of views without binding tags to slots 3 to 5 of the array that mapBindings
     * fills; slots 0 to 2 come from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lorrador_settle_title_image_view, 3);
        sViewsWithIds.put(R.id.lorrador_settle_winner_or_visitor_title, 4);
        sViewsWithIds.put(R.id.lorrador_settle_rv_list, 5);
    }

    /**
     * Bit 0x1 marks a changed flag and bit 0x4 a full invalidate. Starting at -1 makes
     * hasPendingBindings report true from construction on.
     */
    public long mDirtyFlags = -1L;

    public LorradorSettleTitleBinding(@NonNull View rootView) {
        // 6 is the slot count and must cover the highest index used, which is 5 for the
        // RecyclerView.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, sViewsWithIds));
    }

    private LorradorSettleTitleBinding(@NonNull View rootView, Object[] bindings) {
        super(rootView, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (RecyclerView) bindings[5],
                (AppCompatImageView) bindings[3], (LorradorStrokeGradientTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Clearing these tags removes the markers mapBindings used to find the views, and
        // setRootTag then links rootView to this binding.
        titleTextView.setTag(null);
        messageTextView.setTag(null);
        super.setRootTag(rootView);
        // Sets 0x4, so the first executeBindings pass applies the visuals even while the flag is
        // still null.
        invalidateAll();
    }

    @Override
    public final void setSettleFlag(@Nullable Boolean settleFlag) {
        this.settleFlag = settleFlag;
        synchronized (this) {
            // The bit is OR-ed in, so several calls before the next pass collapse into one rebind
            // that uses the last stored value.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing the bits under the lock means a setSettleFlag call during
            // this pass sets 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean settleFlag = this.settleFlag;

        int titleTextViewVisibility = 0;
        Drawable messageTextViewBackground = null;
        int messageTextViewTextColor = 0;
        boolean settleFlagUnboxed = false;

        // The 0x5 mask covers both the flag bit and the invalidate bit. After the constructor,
        // mDirtyFlags is 0x4, and 0x4 & 0x5 = 0x4, so the views update.
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null flag into false, so an unset flag gives a visible title, the
            // cancel background and the color_ff686868 text colour.
            settleFlagUnboxed = ViewDataBinding.safeUnbox(settleFlag);
            if ((dirtyFlags & 0x5L) != 0) {
                if (settleFlagUnboxed) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // the title is hidden while the flag is set
            if (settleFlagUnboxed) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                titleTextViewVisibility = 8;
            } else {
                titleTextViewVisibility = 0;
            }

            messageTextViewBackground = AppCompatResources.getDrawable(
                    messageTextView.getContext(),
                    settleFlagUnboxed ? R.drawable.layer_list_lorrador_dialog_confirm_btn_background :
                            R.drawable.layer_list_lorrador_dialog_cancel_btn_background
            );
            if (settleFlagUnboxed) {
                messageTextViewTextColor = ViewDataBinding.getColorFromResource(messageTextView, R.color.color_ff74310c);
            } else {
                messageTextViewTextColor = ViewDataBinding.getColorFromResource(messageTextView, R.color.color_ff686868);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleTextView.setVisibility(titleTextViewVisibility);
            this.messageTextView.setBackground(messageTextViewBackground);
            this.messageTextView.setTextColor(messageTextViewTextColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns false for every ID, so no observable field ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for IDs 1 and 4; any other ID returns false so the caller can treat
        // the variable as unknown.
        if (1 == variableId) {
            setSettleFlag((Boolean) variable);
        } else if (4 == variableId) {
            // accepted, but not bound in this layout
            LorradorUserInfo userInfo = (LorradorUserInfo) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
