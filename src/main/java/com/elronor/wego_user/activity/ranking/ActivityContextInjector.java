/*
 * Runs dependency injection for one of many activity classes when androidx reports the activity's
 * context available, picking the branch from the integer stored at construction. Most branches
 * follow one pattern: cast the activity to its Hilt_ base type, skip if its injected flag is
 * already true, set the flag, fetch generatedComponent(), cast that to ActivityComponentImpl and
 * store a new layout state view in the concrete activity's _layoutStateView. Other branches hand
 * the work to the Hilt_ class's own inject(), and two branches set an extra field. Every branch
 * casts without checking, so the index and the activity's runtime class must agree or a
 * ClassCastException is thrown.
 */
package com.elronor.wego_user.activity.ranking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityComponentImpl;

import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.elronor.wego_component.share.dialog.ShareLorradorSheetDialog;
import com.elronor.wego_user.activity.supporter.ContributionSupporterActivity;
import com.elronor.wego_user.activity.supporter.Hilt_ContributionSupporterActivity;
import com.elronor.wego_user.activity.supporter.SupporterMarker;
import com.elronor.wego_user.activity.visitors.Hilt_VisitorsListActivity;
import com.elronor.wego_user.activity.visitors.VisitorMarker;
import com.elronor.wego_user.activity.visitors.VisitorsListActivity;
import com.elronor.wego_wallet.activity.Hilt_WalletActivity;
import com.elronor.wego_wallet.activity.Hilt_WalletBillListDetailsActivity;
import com.elronor.wego_wallet.activity.Hilt_WalletBillMenusActivity;
import com.elronor.wego_wallet.activity.WalletActivity;
import com.elronor.wego_wallet.activity.WalletActivityMarker;
import com.elronor.wego_wallet.activity.WalletBillListDetailsActivity;
import com.elronor.wego_wallet.activity.WalletBillMenusActivity;
import com.elronor.wego_wallet.activity.WalletMarker;
import com.elronor.wego_wallet.activity.WalletRecordMarker;
import com.elronor.wego_web.activity.CommonWebViewActivity;
import com.elronor.wego_web.activity.Hilt_CommonWebViewActivity;
import com.elronor.wego_web.activity.Hilt_TransparentWebViewActivity;
import com.elronor.wego_web.activity.TransparentWebViewActivity;
import com.elronor.wego_web.activity.WebActivityListener;
import com.elronor.wego_web.activity.WebActivityMarker;
import com.caltevex.activity.ball.Hilt_LorradorGameBallCreateActivity;
import com.caltevex.activity.baloot.Hilt_LorradorGameBalootCreateActivity;
import com.caltevex.activity.bumper.Hilt_LorradorGameBumperCreateActivity;
import com.caltevex.activity.create.Hilt_BaseLorradorGameCreateRaceActivity;
import com.caltevex.activity.create.Hilt_LorradorGameCreateRoomActivity;
import com.caltevex.activity.create.LorradorGameCreateRoomActivity;
import com.caltevex.activity.create.LorradorRoomCreateCallback;
import com.caltevex.activity.dominoes.Hilt_LorradorGameDominoesCreateActivity;
import com.caltevex.activity.jackaroo.Hilt_LorradorGameJackarooCreateActivity;
import com.caltevex.activity.list.GameListCallback;
import com.caltevex.activity.list.Hilt_LorradorGameRoomListActivity;
import com.caltevex.activity.list.LorradorGameRoomListActivity;
import com.caltevex.activity.ludo.GameLudoHomeActivity;
import com.caltevex.activity.ludo.GameLudoRaceCreateActivity;
import com.caltevex.activity.ludo.Hilt_GameLudoHomeActivity;
import com.caltevex.activity.ludo.Hilt_GameLudoRaceCreateActivity;
import com.caltevex.activity.ludo.Hilt_LorradorGameMatchedActivity;
import com.caltevex.activity.ludo.LudoActionListener;
import com.caltevex.activity.ludo.LudoMatchListener;
import com.caltevex.activity.ludo.LudoRoomListener;
import com.caltevex.activity.ludo.LorradorGameMatchedActivity;
import com.caltevex.activity.matched.Hilt_LorradorMiniGameMatchedActivity;
import com.caltevex.activity.matched.MatchedCallback;
import com.caltevex.activity.matched.LorradorMiniGameMatchedActivity;
import com.caltevex.activity.prepare.Hilt_LorradorGamePrepareActivity;
import com.caltevex.activity.prepare.PrepareCallback;
import com.caltevex.activity.prepare.LorradorGamePrepareActivity;
import com.caltevex.activity.rank.Hilt_LorradorHallOfFameActivity;
import com.caltevex.activity.rank.Hilt_LorradorRankWeekListActivity;
import com.caltevex.activity.rank.LorradorHallOfFameActivity;
import com.caltevex.activity.rank.LorradorRankWeekListActivity;
import com.caltevex.activity.record.Hilt_LorradorGameRecordActivity;
import com.caltevex.activity.record.RecordCallback;
import com.caltevex.activity.record.LorradorGameRecordActivity;
import com.caltevex.activity.search.Hilt_LorradorGameSearchActivity;
import com.caltevex.activity.search.SearchCallback;
import com.caltevex.activity.search.LorradorGameSearchActivity;
import com.caltevex.activity.settle.Hilt_LorradorGameSettleResultActivity;
import com.caltevex.activity.settle.SettleCallback;
import com.caltevex.activity.settle.LorradorGameSettleResultActivity;
import com.caltevex.activity.test.Hilt_LorradorGameTestActivity;
import com.caltevex.activity.test.LorradorGameTestActivity;
import com.caltevex.activity.test.LorradorMarkerInterface;
import com.caltevex.activity.umo.Hilt_LorradorGameUmoCreateActivity;
import com.caltevex.kit.model.SudGameViewModel;

import rank.ui.LorradorHallOfFameComponent;
import rank.ui.LorradorRankWeekListComponent;

/** Performs the Hilt injection of the activity selected by {@link #index} once its context is available. */
public final class ActivityContextInjector implements OnContextAvailableListener {
    /**
     * Chooses the switch branch: 0 to 26 each have a case, and any other value, negative or above
     * 26, falls to the default case.
     */
    public final int index;
    /**
     * Activity to inject; its runtime class must be the type that the branch for index casts it
     * to, and in the inline branches also the concrete activity type cast to afterwards.
     */
    public final BaseMvpActivity activity;

    /**
     * Only stores the two values; no injection happens until onContextAvailable runs, and nothing
     * here checks that the index fits the activity's class.
     */
    public ActivityContextInjector(BaseMvpActivity baseMvpActivity, int i) {
        this.index = i;
        this.activity = baseMvpActivity;
    }

    /**
     * The context argument is never read; all work is done on the stored activity. In every inline
     * branch the injected flag makes a second call for the same activity do nothing, while the
     * delegating branches leave that to inject().
     */
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        int i = this.index;
        BaseMvpActivity baseMvpActivity = this.activity;
        // Example: index 3 with an activity that is not a Hilt_WalletActivity throws
        // ClassCastException at the first cast of case 3, before any flag is touched.
        switch (i) {
            case 0:
                // Index 0: the object must be a Hilt_RankingListActivity for this cast and also a
                // RankingListActivity for the cast that assigns the field two lines down.
                Hilt_RankingListActivity hilt_RankingListActivity = (Hilt_RankingListActivity) baseMvpActivity;
                // The flag is set before the component is fetched, so even a call that re-enters
                // this method for the same activity skips the block.
                if (!hilt_RankingListActivity.injected) {
                    hilt_RankingListActivity.injected = true;
                    // The component is cast to RankingListComponent and then to
                    // ActivityComponentImpl, so the object generatedComponent() returns must
                    // implement both types; createLayoutStateView() on it supplies the value
                    // stored in _layoutStateView.
                    RankingListComponent rankingListComponent = (RankingListComponent) hilt_RankingListActivity.generatedComponent();
                    ((RankingListActivity) hilt_RankingListActivity)._layoutStateView = ((ActivityComponentImpl) rankingListComponent).createLayoutStateView();
                }
                break;
            case 1:
                // Index 1: same guarded pattern for ContributionSupporterActivity, with the
                // component cast to SupporterMarker before it is used as an ActivityComponentImpl.
                Hilt_ContributionSupporterActivity hilt_ContributionSupporterActivity = (Hilt_ContributionSupporterActivity) baseMvpActivity;
                if (!hilt_ContributionSupporterActivity.injected) {
                    hilt_ContributionSupporterActivity.injected = true;
                    SupporterMarker supporterMarker = (SupporterMarker) hilt_ContributionSupporterActivity.generatedComponent();
                    ((ContributionSupporterActivity) hilt_ContributionSupporterActivity)._layoutStateView = ((ActivityComponentImpl) supporterMarker).createLayoutStateView();
                }
                break;
            case 2:
                // Index 2: same guarded pattern for VisitorsListActivity, with the component
                // checked against VisitorMarker.
                Hilt_VisitorsListActivity hilt_VisitorsListActivity = (Hilt_VisitorsListActivity) baseMvpActivity;
                if (!hilt_VisitorsListActivity.injected) {
                    hilt_VisitorsListActivity.injected = true;
                    VisitorMarker visitorMarker = (VisitorMarker) hilt_VisitorsListActivity.generatedComponent();
                    ((VisitorsListActivity) hilt_VisitorsListActivity)._layoutStateView = ((ActivityComponentImpl) visitorMarker).createLayoutStateView();
                }
                break;
            case 3:
                // Index 3: same pattern for WalletActivity, component cast to WalletMarker.
                Hilt_WalletActivity hilt_WalletActivity = (Hilt_WalletActivity) baseMvpActivity;
                if (!hilt_WalletActivity.injected) {
                    hilt_WalletActivity.injected = true;
                    WalletMarker walletMarker = (WalletMarker) hilt_WalletActivity.generatedComponent();
                    ((WalletActivity) hilt_WalletActivity)._layoutStateView = ((ActivityComponentImpl) walletMarker).createLayoutStateView();
                }
                break;
            case 4:
                // Index 4: WalletBillListDetailsActivity, whose component is cast to
                // WalletActivityMarker rather than WalletMarker as in case 3; each case's marker
                // must be implemented by that activity's component.
                Hilt_WalletBillListDetailsActivity hilt_WalletBillListDetailsActivity = (Hilt_WalletBillListDetailsActivity) baseMvpActivity;
                if (!hilt_WalletBillListDetailsActivity.injected) {
                    hilt_WalletBillListDetailsActivity.injected = true;
                    WalletActivityMarker walletActivityMarker = (WalletActivityMarker) hilt_WalletBillListDetailsActivity.generatedComponent();
                    ((WalletBillListDetailsActivity) hilt_WalletBillListDetailsActivity)._layoutStateView = ((ActivityComponentImpl) walletActivityMarker).createLayoutStateView();
                }
                break;
            case 5:
                // Index 5: WalletBillMenusActivity, whose component goes through
                // WalletRecordMarker.
                Hilt_WalletBillMenusActivity hilt_WalletBillMenusActivity = (Hilt_WalletBillMenusActivity) baseMvpActivity;
                if (!hilt_WalletBillMenusActivity.injected) {
                    hilt_WalletBillMenusActivity.injected = true;
                    WalletRecordMarker walletRecordMarker = (WalletRecordMarker) hilt_WalletBillMenusActivity.generatedComponent();
                    ((WalletBillMenusActivity) hilt_WalletBillMenusActivity)._layoutStateView = ((ActivityComponentImpl) walletRecordMarker).createLayoutStateView();
                }
                break;
            case 6:
                // Index 6: CommonWebViewActivity, whose component is cast to WebActivityListener
                // before becoming an ActivityComponentImpl.
                Hilt_CommonWebViewActivity hilt_CommonWebViewActivity = (Hilt_CommonWebViewActivity) baseMvpActivity;
                if (!hilt_CommonWebViewActivity.injected) {
                    hilt_CommonWebViewActivity.injected = true;
                    WebActivityListener webActivityListener = (WebActivityListener) hilt_CommonWebViewActivity.generatedComponent();
                    ((CommonWebViewActivity) hilt_CommonWebViewActivity)._layoutStateView = ((ActivityComponentImpl) webActivityListener).createLayoutStateView();
                }
                break;
            case 7:
                // Index 7: TransparentWebViewActivity, whose component is cast to
                // WebActivityMarker.
                Hilt_TransparentWebViewActivity hilt_TransparentWebViewActivity = (Hilt_TransparentWebViewActivity) baseMvpActivity;
                if (!hilt_TransparentWebViewActivity.injected) {
                    hilt_TransparentWebViewActivity.injected = true;
                    WebActivityMarker webActivityMarker = (WebActivityMarker) hilt_TransparentWebViewActivity.generatedComponent();
                    ((TransparentWebViewActivity) hilt_TransparentWebViewActivity)._layoutStateView = ((ActivityComponentImpl) webActivityMarker).createLayoutStateView();
                }
                break;
            // Indexes 8, 9, 10, 11, 13, 14 and the default call the Hilt_ class's inject()
            // instead, so any flag check and field setup for those activities is done there, not
            // in this method.
            case 8:
                ((Hilt_LorradorGameBallCreateActivity) baseMvpActivity).inject();
                break;
            // Index 9 delegates to the baloot create activity's inject().
            case 9:
                ((Hilt_LorradorGameBalootCreateActivity) baseMvpActivity).inject();
                break;
            // Index 10 delegates to the bumper create activity's inject().
            case 10:
                ((Hilt_LorradorGameBumperCreateActivity) baseMvpActivity).inject();
                break;
            // Casts to a base type, so any subclass of Hilt_BaseLorradorGameCreateRaceActivity
            // paired with index 11 takes this branch.
            case 11:
                ((Hilt_BaseLorradorGameCreateRaceActivity) baseMvpActivity).inject();
                break;
            case 12:
                // Index 12: inline pattern for LorradorGameCreateRoomActivity, component cast to
                // LorradorRoomCreateCallback.
                Hilt_LorradorGameCreateRoomActivity hilt_LorradorGameCreateRoomActivity = (Hilt_LorradorGameCreateRoomActivity) baseMvpActivity;
                if (!hilt_LorradorGameCreateRoomActivity.injected) {
                    hilt_LorradorGameCreateRoomActivity.injected = true;
                    LorradorRoomCreateCallback lorradorRoomCreateCallback = (LorradorRoomCreateCallback) hilt_LorradorGameCreateRoomActivity.generatedComponent();
                    ((LorradorGameCreateRoomActivity) hilt_LorradorGameCreateRoomActivity)._layoutStateView = ((ActivityComponentImpl) lorradorRoomCreateCallback).createLayoutStateView();
                }
                break;
            // Index 13 delegates to the dominoes create activity's inject().
            case 13:
                ((Hilt_LorradorGameDominoesCreateActivity) baseMvpActivity).inject();
                break;
            // Index 14 delegates to the jackaroo create activity's inject().
            case 14:
                ((Hilt_LorradorGameJackarooCreateActivity) baseMvpActivity).inject();
                break;
            case 15:
                // Index 15: LorradorGameRoomListActivity, component cast to GameListCallback.
                Hilt_LorradorGameRoomListActivity hilt_LorradorGameRoomListActivity = (Hilt_LorradorGameRoomListActivity) baseMvpActivity;
                if (!hilt_LorradorGameRoomListActivity.injected) {
                    hilt_LorradorGameRoomListActivity.injected = true;
                    GameListCallback gameListCallback = (GameListCallback) hilt_LorradorGameRoomListActivity.generatedComponent();
                    ((LorradorGameRoomListActivity) hilt_LorradorGameRoomListActivity)._layoutStateView = ((ActivityComponentImpl) gameListCallback).createLayoutStateView();
                }
                break;
            case 16:
                // Index 16: GameLudoHomeActivity, component cast to LudoActionListener.
                Hilt_GameLudoHomeActivity hilt_GameLudoHomeActivity = (Hilt_GameLudoHomeActivity) baseMvpActivity;
                if (!hilt_GameLudoHomeActivity.injected) {
                    hilt_GameLudoHomeActivity.injected = true;
                    LudoActionListener ludoActionListener = (LudoActionListener) hilt_GameLudoHomeActivity.generatedComponent();
                    ((GameLudoHomeActivity) hilt_GameLudoHomeActivity)._layoutStateView = ((ActivityComponentImpl) ludoActionListener).createLayoutStateView();
                }
                break;
            case 17:
                // Index 17: GameLudoRaceCreateActivity, component cast to LudoRoomListener.
                Hilt_GameLudoRaceCreateActivity hilt_GameLudoRaceCreateActivity = (Hilt_GameLudoRaceCreateActivity) baseMvpActivity;
                if (!hilt_GameLudoRaceCreateActivity.injected) {
                    hilt_GameLudoRaceCreateActivity.injected = true;
                    LudoRoomListener ludoRoomListener = (LudoRoomListener) hilt_GameLudoRaceCreateActivity.generatedComponent();
                    ((GameLudoRaceCreateActivity) hilt_GameLudoRaceCreateActivity)._layoutStateView = ((ActivityComponentImpl) ludoRoomListener).createLayoutStateView();
                }
                break;
            case 18:
                // Index 18: LorradorGameMatchedActivity from the ludo package, component cast to
                // LudoMatchListener.
                Hilt_LorradorGameMatchedActivity hilt_LorradorGameMatchedActivity = (Hilt_LorradorGameMatchedActivity) baseMvpActivity;
                if (!hilt_LorradorGameMatchedActivity.injected) {
                    hilt_LorradorGameMatchedActivity.injected = true;
                    LudoMatchListener ludoMatchListener = (LudoMatchListener) hilt_LorradorGameMatchedActivity.generatedComponent();
                    ((LorradorGameMatchedActivity) hilt_LorradorGameMatchedActivity)._layoutStateView = ((ActivityComponentImpl) ludoMatchListener).createLayoutStateView();
                }
                break;
            case 19:
                // Index 19: LorradorMiniGameMatchedActivity from the matched package, component
                // cast to MatchedCallback; it is a different class from case 18 despite the
                // similar name.
                Hilt_LorradorMiniGameMatchedActivity hilt_LorradorMiniGameMatchedActivity = (Hilt_LorradorMiniGameMatchedActivity) baseMvpActivity;
                if (!hilt_LorradorMiniGameMatchedActivity.injected) {
                    hilt_LorradorMiniGameMatchedActivity.injected = true;
                    MatchedCallback matchedCallback = (MatchedCallback) hilt_LorradorMiniGameMatchedActivity.generatedComponent();
                    ((LorradorMiniGameMatchedActivity) hilt_LorradorMiniGameMatchedActivity)._layoutStateView = ((ActivityComponentImpl) matchedCallback).createLayoutStateView();
                }
                break;
            case 20:
                // Index 20 is the only inline branch that sets two injected fields: the layout
                // state view and a share dialog.
                Hilt_LorradorGamePrepareActivity hilt_LorradorGamePrepareActivity = (Hilt_LorradorGamePrepareActivity) baseMvpActivity;
                if (!hilt_LorradorGamePrepareActivity.injected) {
                    hilt_LorradorGamePrepareActivity.injected = true;
                    PrepareCallback prepareCallback = (PrepareCallback) hilt_LorradorGamePrepareActivity.generatedComponent();
                    LorradorGamePrepareActivity lorradorGamePrepareActivity = (LorradorGamePrepareActivity) hilt_LorradorGamePrepareActivity;
                    // The component is cast to ActivityComponentImpl once and kept, because both
                    // assignments below read from it.
                    ActivityComponentImpl prepareComponent = (ActivityComponentImpl) prepareCallback;
                    lorradorGamePrepareActivity._layoutStateView = prepareComponent.createLayoutStateView();
                    // The dialog is built from the component's activity field, not from the
                    // activity variable in this method; the injected guard means it is created
                    // once per activity instance.
                    lorradorGamePrepareActivity.shareDialog = new ShareLorradorSheetDialog(prepareComponent.activity);
                }
                break;
            case 21:
                // Index 21: LorradorHallOfFameActivity, component cast to
                // LorradorHallOfFameComponent from the rank.ui package.
                Hilt_LorradorHallOfFameActivity hilt_LorradorHallOfFameActivity = (Hilt_LorradorHallOfFameActivity) baseMvpActivity;
                if (!hilt_LorradorHallOfFameActivity.injected) {
                    hilt_LorradorHallOfFameActivity.injected = true;
                    LorradorHallOfFameComponent lorradorHallOfFameComponent = (LorradorHallOfFameComponent) hilt_LorradorHallOfFameActivity.generatedComponent();
                    ((LorradorHallOfFameActivity) hilt_LorradorHallOfFameActivity)._layoutStateView = ((ActivityComponentImpl) lorradorHallOfFameComponent).createLayoutStateView();
                }
                break;
            case 22:
                // Index 22: LorradorRankWeekListActivity, component cast to
                // LorradorRankWeekListComponent from rank.ui.
                Hilt_LorradorRankWeekListActivity hilt_LorradorRankWeekListActivity = (Hilt_LorradorRankWeekListActivity) baseMvpActivity;
                if (!hilt_LorradorRankWeekListActivity.injected) {
                    hilt_LorradorRankWeekListActivity.injected = true;
                    LorradorRankWeekListComponent lorradorRankWeekListComponent = (LorradorRankWeekListComponent) hilt_LorradorRankWeekListActivity.generatedComponent();
                    ((LorradorRankWeekListActivity) hilt_LorradorRankWeekListActivity)._layoutStateView = ((ActivityComponentImpl) lorradorRankWeekListComponent).createLayoutStateView();
                }
                break;
            case 23:
                // Index 23: LorradorGameRecordActivity, component cast to RecordCallback.
                Hilt_LorradorGameRecordActivity hilt_LorradorGameRecordActivity = (Hilt_LorradorGameRecordActivity) baseMvpActivity;
                if (!hilt_LorradorGameRecordActivity.injected) {
                    hilt_LorradorGameRecordActivity.injected = true;
                    RecordCallback recordCallback = (RecordCallback) hilt_LorradorGameRecordActivity.generatedComponent();
                    ((LorradorGameRecordActivity) hilt_LorradorGameRecordActivity)._layoutStateView = ((ActivityComponentImpl) recordCallback).createLayoutStateView();
                }
                break;
            case 24:
                // Index 24: LorradorGameSearchActivity, component cast to SearchCallback.
                Hilt_LorradorGameSearchActivity hilt_LorradorGameSearchActivity = (Hilt_LorradorGameSearchActivity) baseMvpActivity;
                if (!hilt_LorradorGameSearchActivity.injected) {
                    hilt_LorradorGameSearchActivity.injected = true;
                    SearchCallback searchCallback = (SearchCallback) hilt_LorradorGameSearchActivity.generatedComponent();
                    ((LorradorGameSearchActivity) hilt_LorradorGameSearchActivity)._layoutStateView = ((ActivityComponentImpl) searchCallback).createLayoutStateView();
                }
                break;
            case 25:
                // Index 25: LorradorGameSettleResultActivity, component cast to SettleCallback.
                Hilt_LorradorGameSettleResultActivity hilt_LorradorGameSettleResultActivity = (Hilt_LorradorGameSettleResultActivity) baseMvpActivity;
                if (!hilt_LorradorGameSettleResultActivity.injected) {
                    hilt_LorradorGameSettleResultActivity.injected = true;
                    SettleCallback settleCallback = (SettleCallback) hilt_LorradorGameSettleResultActivity.generatedComponent();
                    ((LorradorGameSettleResultActivity) hilt_LorradorGameSettleResultActivity)._layoutStateView = ((ActivityComponentImpl) settleCallback).createLayoutStateView();
                }
                break;
            case 26:
                // Index 26 sets _layoutStateView like the others and also fills a second field.
                Hilt_LorradorGameTestActivity hilt_LorradorGameTestActivity = (Hilt_LorradorGameTestActivity) baseMvpActivity;
                if (!hilt_LorradorGameTestActivity.injected) {
                    hilt_LorradorGameTestActivity.injected = true;
                    LorradorMarkerInterface lorradorMarkerInterface = (LorradorMarkerInterface) hilt_LorradorGameTestActivity.generatedComponent();
                    LorradorGameTestActivity lorradorGameTestActivity = (LorradorGameTestActivity) hilt_LorradorGameTestActivity;
                    lorradorGameTestActivity._layoutStateView = ((ActivityComponentImpl) lorradorMarkerInterface).createLayoutStateView();
                    // The view model is built with its no-argument constructor right here, not
                    // taken from the component, and the guard limits it to one instance per
                    // activity.
                    lorradorGameTestActivity._quickSUDGameViewModel = new SudGameViewModel();
                }
                break;
            // Any index not matched above lands here, so an index outside 0 to 26 needs a
            // Hilt_LorradorGameUmoCreateActivity or this cast throws ClassCastException.
            default:
                ((Hilt_LorradorGameUmoCreateActivity) baseMvpActivity).inject();
                break;
        }
    }
}
