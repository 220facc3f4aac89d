/*
 * Dispatches a view click to one of several unrelated screen actions, picked by an integer code
 * fixed at construction. The stored target object is cast to the type that code's branch expects,
 * and the branch then calls into it or opens an ARouter route. Codes 1 to 10 each have their own
 * branch; any other code falls to the default branch, which treats the target as a message input
 * view and sends its trimmed text. If the target does not match the code, the click throws
 * ClassCastException. Both fields are final, so one instance always performs the same action on
 * the same target.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.dressUp.DressUpInfo;
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel;
import com.elronor.wego_core.kit.SpUtils;
import com.elronor.wego_core.manager.room.AvRoomDataManager;
import com.elronor.wego_core.report.ReportType;
import com.elronor.wego_frame.activity.ScanLocalMusicListActivity;
import com.elronor.wego_frame.dialog.exit.ExitDialogHost;
import com.elronor.wego_frame.dialog.exit.ExitRoomFrameDialog;
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment;
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment;
import com.elronor.wego_login.complete.CompleteInfoStepGenderActivity;
import com.elronor.wego_login.complete.CompleteInfoStepNickActivity;
import com.elronor.wego_setting.activity.func.DressUpMallActivity;
import com.elronor.wego_user.widget.gift.UserCenterGiftWallView;
import com.caltevex.activity.create.LorradorGameCreateRoomActivity;
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity;
import com.caltevex.activity.search.LorradorGameSearchActivity;
import com.caltevex.fragment.LorradorGameRoomListFragment;
import com.caltevex.widget.msg.LorradorGameInputMsgViewDelegate;
import com.caltevex.widget.msg.LorradorGameInputMsgView;

import app.binding2.LuckyBagReceiveDialogBinding;
import lorrador.binding.ActivityLorradorGameMiniDetailsBinding;

public final class SingleTargetClickListener implements View.OnClickListener {

    /**
     * Action code that selects the branch in onClick; any value outside 1 to 10, including 0 or
     * negatives, runs the default message-sending branch.
     */
    public final int a;

    /**
     * Target for the chosen branch; its runtime type must match the cast in that branch.
     */
    public final Object b;

    /**
     * Takes the target first and the action code second, the reverse of the field order.
     */
    public SingleTargetClickListener(Object target, int action) {
        this.a = action;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 1: {
                Object mTarget = this.b;
                ScanLocalMusicListActivity activity = (ScanLocalMusicListActivity) mTarget;
                int value = ScanLocalMusicListActivity.initialFlag;
                activity.startScan();
                break;
            }
            case 2: {
                Object mTarget = this.b;
                ViewsKt.setGone(((LuckyBagReceiveDialogBinding) mTarget).root);
                break;
            }
            case 3: {
                Object mTarget = this.b;
                ExitRoomFrameDialog dialog = (ExitRoomFrameDialog) mTarget;
                ExitDialogHost host = dialog.get_delegate();
                // With no host, the report page is skipped and the dialog is only dismissed.
                if (host != null) {
                    // The host is cast to AudioRoomDetailsFragment, so any other ExitDialogHost
                    // implementation fails here.
                    BaseRoomDetailFragment baseRoomDetailFragment = (AudioRoomDetailsFragment) host;
                    Postcard postcard = ARouter.getInstance().build("/frame/activity/room/report")
                            .withString("reportType", ReportType.ReportRoom.getValue());
                    RoomInfoPreloadModel preloadModel = baseRoomDetailFragment._preloadModel;
                    // Checks a Kotlin lateinit field, so clicking before the fragment has assigned
                    // its preload model throws instead of building a report with no room uid.
                    if (preloadModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_preloadModel");
                        throw null;
                    }
                    postcard.withString("reportTargetUid", String.valueOf(preloadModel.getRoomUid()))
                            .navigation();
                }
                // Dismissal runs whether or not a host was present.
                dialog.dismiss();
                break;
            }
            case 4: {
                Object mTarget = this.b;
                CompleteInfoStepGenderActivity completeInfoStepGenderActivity = (CompleteInfoStepGenderActivity) mTarget;
                ARouter.getInstance().build("/login/activity/birth").withParcelable("userInputPreloadModel", completeInfoStepGenderActivity.getPreloadModel()).navigation();
                break;
            }
            case 5: {
                Object mTarget = this.b;
                // Opened for a result with request code 10001, so the chosen country returns to
                // the nick activity's result callback.
                ARouter.getInstance().build("/login/activity/country/list")
                        .navigation((CompleteInfoStepNickActivity) mTarget, 10001);
                break;
            }
            case 6: {
                Object mTarget = this.b;
                DressUpMallActivity activity = (DressUpMallActivity) mTarget;
                DressUpInfo info = (DressUpInfo) activity.get_goodsAdapter().getSelectData();
                // With no goods item selected, the click does nothing.
                if (info != null) {
                    Postcard postcard = ARouter.getInstance().build("/settings/activity/dressUp/selectPerson");
                    postcard.withParcelable("dressUpInfo", info)
                            .withString("dressUpType", activity.mallType)
                            .navigation(activity, 10001);
                }
                break;
            }
            case 7: {
                Object mTarget = this.b;
                UserCenterGiftWallView view1 = (UserCenterGiftWallView) mTarget;
                // The room owner gets the editable gift wall page; anyone else gets the read-only
                // page for that user id.
                if (AvRoomDataManager.get().isOwner(view1.getUserId())) {
                    ARouter.getInstance().build("/user/activity/gift/wall/edit")
                            .withBoolean("fromUserHomePager", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/user/activity/watch/gift/wall")
                            .withString("userId", view1.getUserId())
                            .navigation();
                }
                break;
            }
            case 8: {
                Object mTarget = this.b;
                ((LorradorGameCreateRoomActivity) mTarget).onLorradorGameJoinDialogReshow("");
                break;
            }
            case 9: {
                Object mTarget = this.b;
                LorradorGameSearchActivity activity = (LorradorGameSearchActivity) mTarget;
                activity.getClass();
                // The persisted history is cleared before the in-memory list, and the refresh runs
                // last so the screen shows both as empty.
                SpUtils.put("lorradorGameSearchHistory", "");
                activity.getSearchCacheJson().clear();
                activity.refreshSearchHistory();
                break;
            }
            case 10: {
                Object mTarget = this.b;
                LorradorGameRoomListFragment fragment = (LorradorGameRoomListFragment) mTarget;
                ARouter.getInstance().build("/home/activity/pager").withInt("showPosition", 0).withFlags(335544320).navigation();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                fragment.requireActivity().finish();
                break;
            }
            default: {
                Object mTarget = this.b;
                LorradorGameInputMsgView outSideView = (LorradorGameInputMsgView) mTarget;
                String s = String.valueOf(outSideView.getBinding().inputEditText.getText());
                // Trim characters up to and including the space character from both ends
                int startIndex = 0;
                // For an empty string endIndex starts at -1, the loop never runs and the result is
                // empty.
                int endIndex = s.length() - 1;
                boolean isFirst = false;
                // isFirst switches the scan from the front to the back; for example "  hi " moves
                // startIndex to 2, then moves endIndex from 4 to 3, giving "hi".
                while (startIndex <= endIndex) {
                    // Any char with code 32 or below counts as blank, so control characters are
                    // trimmed as well as spaces.
                    boolean belowSpace = Intrinsics.compare(s.charAt(isFirst ? endIndex : startIndex), 32) <= 0;
                    if (!isFirst) {
                        if (!belowSpace) {
                            isFirst = true;
                        } else {
                            startIndex++;
                        }
                    } else {
                        if (!belowSpace) {
                            break;
                        }
                        endIndex--;
                    }
                }
                String textTrim = s.subSequence(startIndex, endIndex + 1).toString();
                // Input that is empty or entirely blank shows a toast and sends nothing.
                if (textTrim.length() == 0) {
                    ToastUtils.showShort(R.string.please_input_content);
                } else {
                    LorradorGameInputMsgViewDelegate listener = outSideView.get_delegate();
                    if (listener != null) {
                        LorradorGameMiniDetailsActivity _this = (LorradorGameMiniDetailsActivity) listener;
                        // The limit is inclusive: a 500-char message is rejected, so 499 is the
                        // longest that is sent, and the toast reports the actual length against
                        // 500.
                        if (textTrim.length() >= 500L) {
                            _this.toast(_this.getString(R.string.text_more_than_max, new Object[]{Integer.valueOf(textTrim.length()), Long.valueOf(500L)}));
                        } else {
                            ActivityLorradorGameMiniDetailsBinding binding = _this._binding;
                            // Kotlin lateinit check on the activity's binding; it throws if the
                            // view binding was never set.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                throw null;
                            }
                            EditText etInputMsg = binding.inputMsgView.getBinding().inputEditText;
                            // The input box is cleared only on the accepted path, so rejected
                            // over-length text stays in place for editing.
                            etInputMsg.setText(null);
                            _this.getMvpPresenter().lorradorGameMatchSendText(textTrim);
                        }
                    }
                }
                break;
            }
        }
    }
}
