package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Data binding of layout_ait_msg. The layout binds no variable and no expression, so the binding
 * only tags its roots and has nothing to execute.
 */
public final class DrawableTextViewBinding extends AitMsgBinding {
    public long mDirtyFlags = -1L;

    public DrawableTextViewBinding(View[] roots) {
        super(roots[0]);
        for (View root : roots) {
            root.setTag(null);
        }
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
