/*
 * Collects the barrage, combo gift and gift effect views from a root the caller supplies into an
 * immutable holder. bind looks them up in that order and throws a NullPointerException naming the
 * first id it cannot find, so an instance exists only when all three views are present.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wego_frame.widget.gift.barrage.BarrageView;
import com.elronor.wego_frame.widget.gift.combo.ComboGiftView;
import com.elronor.wego_frame.widget.gift.effct.gift.GiftEffectsView;
import com.calvenor.android.R;

public final class GiftBannersBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BarrageView barrageView;

    @NonNull
    public final ComboGiftView comboGiftView;

    @NonNull
    public final GiftEffectsView giftEffectView;

    public GiftBannersBinding(@NonNull View rootView, @NonNull BarrageView barrageView,
            @NonNull ComboGiftView comboGiftView, @NonNull GiftEffectsView giftEffectView) {
        this.rootView = rootView;
        this.barrageView = barrageView;
        this.comboGiftView = comboGiftView;
        this.giftEffectView = giftEffectView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftBannersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both barrage_view and gift_effect_view are missing, the message names
            // barrage_view, because the lookups stop at the first miss.
            id = R.id.barrage_view;
            BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
            if (barrageView == null) {
                break missingId;
            }

            id = R.id.combo_gift_view;
            ComboGiftView comboGiftView = ViewBindings.findChildViewById(rootView, id);
            if (comboGiftView == null) {
                break missingId;
            }

            id = R.id.gift_effect_view;
            GiftEffectsView giftEffectView = ViewBindings.findChildViewById(rootView, id);
            if (giftEffectView == null) {
                break missingId;
            }

            // The root is kept as the same View that was passed in, with no cast, and getRoot
            // returns it unchanged.
            return new GiftBannersBinding(rootView, barrageView, comboGiftView, giftEffectView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
