/*
 * Recycles views as they leave a gift container: when a child is removed, it goes back to the
 * owning container's pool. With viewType 0 the container is treated as a GiftLazyView and image
 * children are released. With any other type it is treated as a ComboGiftView, and combo items and
 * their info are released, then reset.
 */
package com.elronor.wego_frame.widget.gift.center;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_frame.widget.gift.combo.BaseComboGiftItemView;
import com.elronor.wego_frame.widget.gift.combo.ComboGiftView;

/**
 * The gift view child view change listener.
 */
public final class GiftChildChangeListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * A ViewGroup whose child view should be monitored for changes.
     */
    public final ViewGroup container;
    /**
     * The type of gift view.
     */
    public final int viewType;


    /**
     * The container must be a GiftLazyView when viewType is 0 and a ComboGiftView otherwise. Both
     * are cast unconditionally, so a wrong pairing throws ClassCastException when a matching child
     * is removed.
     */
    public GiftChildChangeListener(@NonNull final ViewGroup container, final int viewType) {
        this.viewType = viewType;
        this.container = container;
    }

    @Override
    public void onChildViewAdded(final View parent, final View child) {
        // no-op.
    }

    @Override
    public void onChildViewRemoved(final View parent, final View child) {
        // Only 0 selects the lazy path. Every other value takes the combo path.
        switch (viewType) {
            case 0:
                // Gift lazy view: return the removed image view to its pool.
                final AppCompatImageView imageView;
                if (child instanceof AppCompatImageView) {
                    imageView = ((AppCompatImageView) child);
                } else {
                    imageView = null;
                }
                LogUtil.d("GiftLazyView", "onChildViewRemoved -- child is AppCompatImageView : " + (child instanceof AppCompatImageView));
                // Children that are not image views are removed without any pooling.
                if (imageView != null) {
                    GiftLazyView giftView = ((GiftLazyView) this.container);

                    LogUtil.d("GiftLazyView", "onChildViewRemoved -- child is AppCompatImageView.");

                    // The same image view can then be handed out again by the pool.
                    GiftLazyView.peekGiftTrackPools(giftView).release(imageView);
                }
                break;
            default:
                // Gift combo view: return the removed item and its info to their pools.
                BaseComboGiftItemView comboItemView;
                if (child instanceof BaseComboGiftItemView) {
                    comboItemView = (BaseComboGiftItemView) child;
                } else {
                    comboItemView = null;
                }
                if (comboItemView != null) {
                    ComboGiftView giftView = ((ComboGiftView) this.container);

                    // The info must be read and released before comboGiftInfo is set to null
                    // below. Otherwise null would be released instead of the item's info.
                    ComboGiftView.getComboInfoTrackPoolsOf(giftView).release(comboItemView.getComboGiftInfo());

                    ComboGiftView.getComboTrackPoolsOf(giftView).release(comboItemView);

                    // The item is cleared only after it is back in the pool, so the pooled item
                    // carries no old views or info.
                    comboItemView.clearViews();
                    comboItemView.comboGiftInfo = null;
                }
                break;
        }
    }
}
