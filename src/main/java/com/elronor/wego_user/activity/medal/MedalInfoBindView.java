/*
 * Fills the medal-detail dialog. onBind reads the logged-in user from IUserCore and turns avatar,
 * number and nickname into non-null strings. It shows the medal's name, description, obtained time
 * and expiry, and wires the close icon and two explanation triggers. It then loads the medal
 * animation, passing the raw urls plus a dynamic bean built from the vgg url and the user fields.
 */
package com.elronor.wego_user.activity.medal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.core.event.CoreManager;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ObjectUtils;
import com.elronor.wego_component.svga.ext.SVGADynamicBean;
import com.elronor.wego_component.svga.ext.SVGAImageViewExtKt;
import com.elronor.wego_core.kit.TimeKit;
import com.elronor.wego_core.medal.MedalDetailInfo;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_core.user.core.IUserCore;
import com.elronor.wego_setting.func.DialogDismissClickListener;
import com.calvenor.android.R;

import app.databinding2.DialogLayoutMedalInfoBinding;

public final class MedalInfoBindView extends OnBindView {

    public final MedalDetailInfo medalInfo;
    public final FragmentActivity activity;

    public MedalInfoBindView(MedalDetailInfo medalInfo, FragmentActivity activity) {
        // The layout is fixed here, and onBind binds it with DialogLayoutMedalInfoBinding, so the
        // two must describe the same layout.
        super(R.layout.dialog_layout_medal_info);
        this.medalInfo = medalInfo;
        this.activity = activity;
    }

    @Override
    public void onBind(
            Object dlg,
            View vw
    ) {
        // The cast needs this binder to be shown by a CustomDialog.
        final CustomDialog dialog = (CustomDialog) dlg;

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(vw, "view");

        final DialogLayoutMedalInfoBinding vbinding = DialogLayoutMedalInfoBinding.bind(vw);
        IUserCore se = CoreManager.getCore(IUserCore.class);
        // ui may be null; then avatar and nickname fall back to "" and the number to "0".
        UserInfo ui = se.syncLoginUserInfo();
        String avatar;
        if (ui != null) {
            avatar = ui.getAvatar();
        } else {
            avatar = null;
        }
        if (avatar == null) {
            avatar = "";
        }
        // ObjectUtils.getOrDefault swaps null for 0L. With no user this gives "0"; with erbanNo
        // 12345 it gives "12345".
        String ebNo = String.valueOf(ObjectUtils.getOrDefault(ui != null ? Long.valueOf(ui.getErbanNo()) : null, 0L));
        String nk;
        if (ui != null) {
            nk = ui.getNick();
        } else {
            nk = null;
        }
        if (nk == null) {
            nk = "";
        }
        vbinding.closeIcon.setOnClickListener(new DialogDismissClickListener(dialog, 23));

        MedalDetailInfo medal = medalInfo;
        String name = medal.getName();
        vbinding.medalName.setText(name);
        vbinding.medalDescription.setText(medal.getDetails());
        // A null lastGetTime is formatted as 0, that is the epoch instant, rather than being left
        // blank.
        String obtainedAt = TimeKit.getDateTimeStrByMoscow(ObjectUtils.getOrDefault(medal.getLastGetTime(), 0L), "yyyy-MM-dd HH:mm:ss");
        vbinding.obtainTime.setText(obtainedAt);
        FragmentActivity activ = activity;
        View questionMark = vbinding.questionMarkIcon;
        // The binding field is null-checked; when it is absent, no explanation listener is set for
        // it.
        if (questionMark != null) {
            // Mode 0 here and mode 1 below make MedalExplainClickListener open the explain dialog
            // with code 1 or code 2.
            questionMark.setOnClickListener(new MedalExplainClickListener(
                    questionMark, activ, 0));
        }
        View expiredTitle = vbinding.expiredTimeTitle;
        if (expiredTitle != null) {
            expiredTitle.setOnClickListener(new MedalExplainClickListener(
                    expiredTitle, activ, 1));
        }
        String expiredText;
        // Expired medals show the localized expired text; otherwise the expiration is formatted,
        // with null treated as 0.
        if (medal.isMedalExpired()) {
            expiredText = activ.getString(com.elronor.wego_core.R.string.medal_expired);
        } else {
            expiredText = TimeKit.getDateTimeStrByMoscow(ObjectUtils.getOrDefault(medal.getExpiration(), 0L), "yyyy-MM-dd HH:mm:ss");
        }
        vbinding.expiredTime.setText(expiredText);
        final SVGAImageView svga = vbinding.svgaImage;
        Intrinsics.checkNotNullExpressionValue(svga, "svgaImageView");
        // urlA and urlB may be null when passed to loadMedal; only the copy read for the bean is
        // turned into "".
        String urlA = medal.getUrl();
        String urlB = medal.getVggUrl();
        SVGADynamicBean.Companion comp = SVGADynamicBean.Companion;
        String vggUrl2 = medal.getVggUrl();
        if (vggUrl2 == null) {
            vggUrl2 = "";
        }
        SVGADynamicBean bean = comp.toMedalSVGADynamicBean(
                vggUrl2,
                avatar,
                ebNo,
                nk
        );
        SVGAImageViewExtKt.loadMedal(svga, urlA, urlB, bean);
    }
}
