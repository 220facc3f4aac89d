/*
 * Slides the join button of the agency details screen down out of view when the list scrolls down,
 * and back up when it scrolls up. The activity's hasInitialized flag records whether the button is
 * currently moved down. onScrolled reaches the button through getBinding, which throws if the
 * activity's binding is not set yet.
 */
package agency.details.scroll;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ActivityUserAgencyDetailsBinding;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity;

/**
 * 加入经纪人公会的浮动按钮滑动监听
 */
public final class AgencyDetailsScrollListener extends RecyclerView.OnScrollListener {
    //所持有的界面
    public final UserAgencyDetailsActivity activity;

    public AgencyDetailsScrollListener(UserAgencyDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);

        UserAgencyDetailsActivity activity = this.activity;

        //加入按钮已隐藏时不处理
        if (getBinding(activity).joinTextView.getVisibility() == View.GONE ? true : false) {
            return;
        } else if (dy > 0 && !activity.hasInitialized) {
            activity.hasInitialized = true;

            // Moves the button from its resting place to 300 px lower over 200 ms.
            ObjectAnimator.ofFloat(getBinding(activity).joinTextView, "translationY", 0.0F, 300.0F).setDuration(200L).start();
        } else if (dy < 0 && activity.hasInitialized) {
            activity.hasInitialized = false;

            // Reverses the earlier move, from 300 px back to 0, over the same 200 ms.
            ObjectAnimator.ofFloat(getBinding(activity).joinTextView, "translationY", 300.0F, 0.0F).setDuration(200L).start();
        }
    }

    /**
     * 界面中的view绑定
     * @param activity 持有的界面
     * @return 界面中的view绑定
     */
    private ActivityUserAgencyDetailsBinding getBinding(UserAgencyDetailsActivity activity) {
        ActivityUserAgencyDetailsBinding binding = activity._binding;
        if (binding != null)
            return binding;
        else {
            // A null binding means the activity has not set _binding yet, so access fails with the
            // uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
    }
}
