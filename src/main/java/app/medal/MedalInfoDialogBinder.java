/*
 * Binds the medal detail dialog: it fills in the name and description, wires the close icon to
 * dismiss the dialog, and plays the medal animation personalised with the logged-in user's avatar,
 * number and nick. The layout resource is given to the OnBindView base in the constructor, and
 * onBind fills the inflated view through the generated binding.
 */
package app.medal;

import android.view.View;

import com.lanvovo.core.event.CoreManager;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.internal.Intrinsics;
import com.obdarel.sdk.pri_mini.NumberKitKt;
import com.elronor.wego_component.svga.ext.SVGADynamicBean;
import com.elronor.wego_component.svga.ext.SVGAImageViewExtKt;
import com.elronor.wego_core.medal.MedalDetailInfo;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_core.user.core.IUserCore;
import com.elronor.wego_setting.func.DialogDismissClickListener;
import com.calvenor.android.R;

import app.databinding2.DialogLayoutMedalInfoWithoutTimeBinding;

public final class MedalInfoDialogBinder extends OnBindView {
    public final MedalDetailInfo medalInfo;

    public MedalInfoDialogBinder(MedalDetailInfo info) {
        super(R.layout.dialog_layout_medal_info_withou_time);
        this.medalInfo = info;
    }

    @Override
    public final void onBind(Object dialogObject, View view) {
        // The dialog argument is cast to CustomDialog before the null checks, so a different
        // dialog type fails with ClassCastException here.
        CustomDialog dialog = (CustomDialog) dialogObject;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");

        DialogLayoutMedalInfoWithoutTimeBinding binding = DialogLayoutMedalInfoWithoutTimeBinding.bind(view);

        // The login user may be null, so each field below falls back to keep the animation
        // supplied with strings: avatar and nick become empty, and the number goes through orZero.
        UserInfo userInfo = ((IUserCore) CoreManager.getCore(IUserCore.class)).syncLoginUserInfo();

        String avatar = (userInfo != null) ? userInfo.getAvatar() : null;
        if (avatar == null) avatar = "";

        String uId = String.valueOf(NumberKitKt.orZero((userInfo != null) ? Long.valueOf(userInfo.getErbanNo()) : null));
        String userName = (userInfo != null) ? userInfo.getNick() : null;
        if (userName == null) userName = "";


        binding.closeIcon.setOnClickListener(new DialogDismissClickListener(dialog, 25));

        MedalDetailInfo medalInfo = this.medalInfo;

        String name = medalInfo.getName();
        binding.medalName.setText(name);
        binding.medalDescription.setText(medalInfo.getDetails());


        SVGAImageView svgaImageView = binding.svgaImage;
        Intrinsics.checkNotNullExpressionValue(svgaImageView, "svgaImageView");
        String url = medalInfo.getUrl();
        String vggUrl = medalInfo.getVggUrl();
        // Both raw URLs go to loadMedal, while the dynamic bean receives vggUrl with null replaced
        // by an empty string, together with the user fields prepared above.
        SVGAImageViewExtKt.loadMedal(svgaImageView, url, vggUrl, SVGADynamicBean.Companion.toMedalSVGADynamicBean(((medalInfo.getVggUrl() != null) ? medalInfo.getVggUrl() : ""), avatar, uId, userName));

    }
}
