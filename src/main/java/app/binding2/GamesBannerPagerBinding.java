/*
 * Holds the single BannerViewPager found under a root the caller supplies. bind returns the holder
 * only when a view with id gamesBannerViewPager exists, and otherwise throws a
 * NullPointerException naming that id.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;
import com.zhpan.bannerview.BannerViewPager;

public final class GamesBannerPagerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BannerViewPager gamesBannerViewPager;

    public GamesBannerPagerBinding(@NonNull View rootView,
            @NonNull BannerViewPager gamesBannerViewPager) {
        this.rootView = rootView;
        this.gamesBannerViewPager = gamesBannerViewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GamesBannerPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gamesBannerViewPager;
            // A view with this id but of another class throws ClassCastException on assignment
            // instead of the missing-view error.
            BannerViewPager gamesBannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (gamesBannerViewPager == null) {
                break missingId;
            }

            return new GamesBannerPagerBinding(rootView, gamesBannerViewPager);
        }
        // There is only one lookup, so when this line runs, id is always gamesBannerViewPager and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
