/*
 * Handles clicks on the game screen's bottom toolbar, one listener per button, with the action
 * code fixed at construction. A click opens the face dialog, or toggles remote mute or the
 * microphone on the binding's bottom view. Any other code shows the text input view and raises the
 * soft keyboard. Each path goes from the toolbar's delegate to the game activity, and binding
 * access throws if the activity's binding is not set.
 */
package lorrador.game.bottom;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.face.dialog.DynamicFaceDialog;
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity;
import com.caltevex.widget.bottom.LorradorGameBottomView;
import com.caltevex.widget.msg.LorradorGameInputMsgView;


import lorrador.binding.ActivityLorradorGameMiniDetailsBinding;

/**
 * 底部工具栏的点击监听
 */
public final class BottomViewClickListener implements View.OnClickListener {
    //持有的工具栏
    public final LorradorGameBottomView bottomView;
    //当前处理的功能值
    public final int action;

    //处理表情功能
    public static final int HANDLE_EXPRESSION = 0;
    //处理对方静音功能
    public static final int HANDLE_REMOTE_MUTE = 1;
    //处理麦克风功能
    public static final int HANDLE_MIC = 2;

    /**
     * Action values other than 0, 1 and 2 all fall to the default text-input branch.
     */
    public BottomViewClickListener(LorradorGameBottomView bottomView, int action) {
        this.bottomView = bottomView;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Object delegate;
        LorradorGameMiniDetailsActivity lorradorGameActivity;
        DynamicFaceDialog dialog;
        // Every branch reads the bottom view's delegate and does nothing when it is null. A
        // non-null delegate is cast to LorradorGameMiniDetailsActivity, so another type throws
        // ClassCastException.
        switch (action) {
        case HANDLE_EXPRESSION:
            delegate = bottomView.get_delegate();
            if (delegate != null) {
                lorradorGameActivity = (LorradorGameMiniDetailsActivity) delegate;
                //确认当前活动的有效性
                if (ActivityCompatHelper.assertValidRequest(lorradorGameActivity)) {
                    dialog = lorradorGameActivity.faceDialog;
                    // The activity's faceDialog must be set before the first click, or this
                    // throws.
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_dynamicFaceDialog");
                        throw null;
                    }
                    // The delegate is set on every click before showing, so the dialog always
                    // points at the activity that opened it.
                    dialog.set_delegate(lorradorGameActivity);
                    dialog.show();
                }
            }
            break;
        case HANDLE_REMOTE_MUTE:
            delegate = bottomView.get_delegate();
            if (delegate != null) {
                lorradorGameActivity = (LorradorGameMiniDetailsActivity) delegate;
                // Works through the activity binding's bottomView rather than this listener's
                // bottomView field.
                getBinding(lorradorGameActivity).bottomView.toggleRemoteMute();
            }
            break;
        case HANDLE_MIC:
            delegate = bottomView.get_delegate();
            if (delegate != null) {
                lorradorGameActivity = (LorradorGameMiniDetailsActivity) delegate;
                getBinding(lorradorGameActivity).bottomView.toggleMic();
            }
            break;
        //处理文本输入功能
        default:
            delegate = bottomView.get_delegate();
            if (delegate != null) {
                lorradorGameActivity = (LorradorGameMiniDetailsActivity) delegate;
                LorradorGameInputMsgView msgView = getBinding(lorradorGameActivity).inputMsgView;
                // Acts only when the input view is GONE; a click while it is VISIBLE or INVISIBLE
                // does nothing.
                if (msgView.getVisibility() == View.GONE) {
                    ViewsKt.setVisible(msgView);

                    View editText = msgView.getBinding().inputEditText;

                    //主动拉起手机的键盘
                    InputMethodManager systemService = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Without the service the input view is still shown, but no keyboard is
                    // raised.
                    if (systemService != null) {
                        // The view is made focusable first, because requestFocus fails on a view
                        // that cannot take focus.
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        systemService.showSoftInput(editText, 0);
                        // Flags 2 and 1 are InputMethodManager.SHOW_FORCED and HIDE_IMPLICIT_ONLY,
                        // forcing the keyboard up in addition to showSoftInput.
                        systemService.toggleSoftInput(2, 1);
                    }

                    ViewsKt.setVisible(msgView);
                }

            }
            break;
        }
    }

    /**
     * LorradorGameMiniDetailsActivity.binding
     * @param activity 持有的game活动
     * @return 活动中的view绑定范围
     */
    private ActivityLorradorGameMiniDetailsBinding getBinding(LorradorGameMiniDetailsActivity activity) {
        ActivityLorradorGameMiniDetailsBinding binding = activity._binding;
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
