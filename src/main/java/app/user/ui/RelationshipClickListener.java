/*
 * Click handler for a relationship item's image. It opens the user info screen for the related
 * user, identified by the uid of the relationship's rec entry. The clicked view is disabled during
 * navigation, and a DelayedViewEnabler is posted against it after 500 ms. The two kinds behave the
 * same except for the variant code passed to that enabler.
 */
package app.user.ui;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdarel.sdk.pri_mini.NumberKitKt;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.relationship.bean.RelationUserInfo;
import com.elronor.wego_core.relationship.bean.RelationshipInfo;
import com.elronor.wego_user.activity.medal.DelayedViewEnabler;
import com.elronor.wego_user.adapter.relationship.UserCenterRelationshipAdapter;

public final class RelationshipClickListener implements View.OnClickListener {
    // Selects which of the merged listener variants this instance acts as
    public final int kind;
    public final View targetView;
    public final UserCenterRelationshipAdapter adapter;
    public final RelationshipInfo relationshipInfo;

    public RelationshipClickListener(ImageView imageView, UserCenterRelationshipAdapter userCenterRelationshipAdapter, RelationshipInfo relationshipInfo, int kind) {
        this.kind = kind;
        this.targetView = imageView;
        this.adapter = userCenterRelationshipAdapter;
        this.relationshipInfo = relationshipInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                View view2 = this.targetView;
                // Disabling the view first keeps rapid repeated taps from starting several
                // navigations.
                ViewsKt.disabled(view2);
                RelationUserInfo recDto = this.relationshipInfo.getRecDto();
                // A missing rec entry or uid becomes 0, so navigation still happens with userId
                // "0".
                long userId = NumberKitKt.orZero(recDto != null ? recDto.getUid() : null);
                UserCenterRelationshipAdapter userCenterRelationshipAdapter = this.adapter;
                // The getClass call only forces a null check on the adapter; it throws if the
                // adapter was passed as null.
                userCenterRelationshipAdapter.getClass();
                ARouter.getInstance().build("/user/activity/info").withString("userId", String.valueOf(userId)).navigation();
                // The branches differ only here, passing code 2 for kind 0 and code 3 for every
                // other kind.
                view2.postDelayed(new DelayedViewEnabler(view2, 2), 500L);
                return;
            default:
                View view3 = this.targetView;
                ViewsKt.disabled(view3);
                RelationUserInfo recDto2 = this.relationshipInfo.getRecDto();
                long userId2 = NumberKitKt.orZero(recDto2 != null ? recDto2.getUid() : null);
                UserCenterRelationshipAdapter userCenterRelationshipAdapter2 = this.adapter;
                userCenterRelationshipAdapter2.getClass();
                ARouter.getInstance().build("/user/activity/info").withString("userId", String.valueOf(userId2)).navigation();
                view3.postDelayed(new DelayedViewEnabler(view3, 3), 500L);
                return;
        }
    }
}
