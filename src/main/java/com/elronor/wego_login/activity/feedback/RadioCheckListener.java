/*
 * Turns a RadioGroup selection into a field on the screen that owns the group. For type 0, the
 * checked id is mapped to a LoginMethod and stored in
 * LoginTroubleFeedbackActivity.selectedLoginMethod. For any other type, the checked id is looked
 * up by value in the fragment's sudModeIdMap, and the matching SUDMode is written to the
 * fragment's sudMode. Nothing is returned; the only result is the field write.
 */
package com.elronor.wego_login.activity.feedback;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.lorrador.bean.SUDMode;
import com.elronor.wego_login.base.LoginMethod;
import com.caltevex.fragment.LorradorGameCreateRoomFragment;
import com.calvenor.android.R;

import java.util.Iterator;
import java.util.Map;

/**
 * Shared checked-change handler. The type decides how target is cast: it must be a
 * LoginTroubleFeedbackActivity when type is 0 and a LorradorGameCreateRoomFragment for any other
 * value, or the cast throws ClassCastException.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The owner is untyped, so the cast in onCheckedChanged is the only place its real class is
     * fixed.
     */
    public final Object target;
    // 0: login method choice on the feedback page, otherwise game mode choice when creating a room
    public final int type;

    public RadioCheckListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                LoginTroubleFeedbackActivity activity = (LoginTroubleFeedbackActivity) obj;
                int invalidCode = LoginTroubleFeedbackActivity.INVALID_CODE;
                // A cast of null would succeed, so this check is what rejects a null target before
                // any field is written.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (checkedId == R.id.rb_login_method_verification_code) {
                    activity.selectedLoginMethod = LoginMethod.VerifyCode;
                    return;
                } else if (checkedId == R.id.rb_login_method_pwd) {
                    activity.selectedLoginMethod = LoginMethod.Password;
                    return;
                } else if (checkedId == R.id.rb_login_method_google) {
                    activity.selectedLoginMethod = LoginMethod.ThirdLogin;
                    return;
                } else {
                    return;
                }
            default:
                LorradorGameCreateRoomFragment lorradorGameCreateRoomFragment = (LorradorGameCreateRoomFragment) obj;
                int default_index = LorradorGameCreateRoomFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(lorradorGameCreateRoomFragment, "this$0");
                // Find the mode whose radio button id matches the checked one
                Iterator it = ((Map) lorradorGameCreateRoomFragment.sudModeIdMap.getValue()).entrySet().iterator();
                // This is a linear search. obj ends as the first entry whose Integer value equals
                // checkedId, or null if none matches. If several modes share an id, the first one
                // in the map's iteration order wins.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((Number) ((Map.Entry) obj).getValue()).intValue() == checkedId) {
                        break;
                    }
                }
                Map.Entry entry = (Map.Entry) obj;
                SUDMode sudMode = entry == null ? null : (SUDMode) entry.getKey();
                // With no match, for example checkedId -1 after clearCheck, the fragment gets
                // SUDMode.Default instead of null.
                if (sudMode == null) {
                    sudMode = SUDMode.Default;
                }
                lorradorGameCreateRoomFragment.sudMode = sudMode;
                return;
        }
    }
}
