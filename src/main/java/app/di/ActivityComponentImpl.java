/*
 * Serves as the dependency component of one Android activity. It is created with the singleton
 * component, the retained component, a SocialLoginModule and the activity, and it fills fields of
 * screens when Hilt calls their injector methods. Most inject methods assign a LayoutStateView
 * from createLayoutStateView. A few also build a dialog on the same activity or read country info
 * from the singleton component's CountryModule. It also builds fragment component builders that
 * carry itself and both parents, which is how FragmentComponentImpl reaches createLayoutStateView;
 * no created object is cached in a field, so each create or inject call builds new views and
 * dialogs.
 */
package app.di;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.accountscreen.AccountScreenEntryPoint;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import app.lorrador.dialog.DominoesCreateComponent;
import app.gameextrascreen.GameExtraScreenEntryPoint;
import app.gamelistscreen.GameListScreenEntryPoint;
import app.gameroomscreen.GameRoomScreenEntryPoint;
import app.gamescreen.GameScreenEntryPoint;
import app.layoutstate.LayoutStateView;
import app.loginscreen.LoginScreenEntryPoint;
import app.settingscreen.SettingScreenEntryPoint;
import rank.ui.LorradorHallOfFameComponent;
import rank.ui.LorradorRankWeekListComponent;
import app.useraccountscreen.UserAccountScreenEntryPoint;
import app.userscreen.UserDetailScreenEntryPoint;
import app.userscreen.UserScreenEntryPoint;
import app.webscreen.WebScreenEntryPoint;

import com.elronor.wego_component.gift.dialog.GiftDialog;
import com.elronor.wego_component.google.SocialLogin;
import com.elronor.wego_component.google.SocialLoginModule;
import com.elronor.wego_component.google.SocialLoginModule_ProvidesFacebookFactory;
import com.elronor.wego_component.google.SocialLoginModule_ProvidesGoogleTestFactory;
import com.elronor.wego_frame.activity.RoomFrameHook1;
import com.elronor.wego_frame.activity.RoomFrameHook2;
import com.elronor.wego_frame.activity.RoomFrameHook3;
import com.elronor.wego_frame.activity.RoomFrameHook4;
import com.elronor.wego_frame.activity.RoomFrameHook5;
import com.elronor.wego_frame.activity.RoomFrameHook6;
import com.elronor.wego_frame.activity.RoomFrameHook7;
import com.elronor.wego_frame.activity.RoomFrameHook8;
import com.elronor.wego_frame.activity.RoomFrameHook9;
import com.elronor.wego_frame.activity.RoomFrameHook10;
import com.elronor.wego_frame.activity.RoomFrameHook11;
import com.elronor.wego_frame.activity.RoomFrameHook12;
import com.elronor.wego_launch.activity.SplashMarker;
import com.elronor.wego_login.activity.feedback.FeedbackCallback;
import com.elronor.wego_login.activity.forget.ForgetCallback;
import com.elronor.wego_login.activity.login.LoginActivityComponent;
import com.elronor.wego_login.activity.login.PhoneNumberLoginActivityComponent;
import com.elronor.wego_login.activity.network.NetworkAnalysisComponent;
import com.elronor.wego_login.activity.verify.VerifyCodeLoginComponent;
import com.elronor.wego_login.complete.CompleteInfoCallbacks;
import com.elronor.wego_login.complete.CompleteInfoStepContract;
import com.elronor.wego_login.complete.CompleteInfoStepView;
import com.elronor.wego_main.activity.MainActivityCallbacks;
import com.elronor.wego_main.activity.MainActivityContract;
import com.elronor.wego_main.activity.MainActivity;
import com.elronor.wego_login.activity.forget.ForgetPwdActivity;
import com.elronor.wego_component.dialogX.update.AppVersionsUpdatedDialog;
import com.elronor.wego_main.activity.MainTabsContract;
import com.elronor.wego_main.activity.SearchContract;
import com.elronor.wego_netease.activity.contacts.FansContactsListActivity;
import com.elronor.wego_netease.activity.contacts.FansContactsListActivity_GeneratedInjector;
import com.elronor.wego_netease.activity.contacts.FollowingContactsListActivity;
import com.elronor.wego_netease.activity.contacts.FollowingContactsListActivity_GeneratedInjector;
import com.elronor.wego_netease.activity.contacts.FriendsContactsListActivity;
import com.elronor.wego_netease.activity.contacts.FriendsContactsListActivity_GeneratedInjector;
import com.elronor.wego_netease.activity.contacts.UserContactsActivity;
import com.elronor.wego_netease.activity.contacts.UserContactsActivity_GeneratedInjector;
import com.elronor.wego_netease.activity.session.PrivacyChatRecentListActivity;
import com.elronor.wego_netease.activity.session.PrivacyChatRecentListActivity_GeneratedInjector;
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity;
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity_GeneratedInjector;
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity_MembersInjector;
import com.elronor.wego_setting.activity.func.BackpackItemAction;
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity;
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity_GeneratedInjector;
import com.elronor.wego_setting.activity.func.DressUpMallActivity;
import com.elronor.wego_setting.activity.func.DressUpMallActivity_GeneratedInjector;
import com.elronor.wego_setting.activity.func.DressUpSendSelectPersonActivity;
import com.elronor.wego_setting.activity.func.DressUpSendSelectPersonActivity_GeneratedInjector;
import com.elronor.wego_setting.activity.func.FeedbackActivity;
import com.elronor.wego_setting.activity.func.FeedbackActivity_GeneratedInjector;
import com.elronor.wego_setting.activity.func.FeedbackDetailActivity;
import com.elronor.wego_setting.activity.func.FeedbackDetailActivity_GeneratedInjector;
import com.elronor.wego_setting.activity.func.MallEntryActivity;
import com.elronor.wego_setting.activity.func.MallEntryActivity_GeneratedInjector;
import com.elronor.wego_setting.activity.func.TaskCenterCrystalRulesActivity;
import com.elronor.wego_setting.activity.func.TaskCenterCrystalRulesActivity_GeneratedInjector;
import com.elronor.wego_setting.activity.func.VipCenterDetailsActivity;
import com.elronor.wego_setting.activity.func.VipCenterDetailsActivity_GeneratedInjector;
import com.elronor.wego_setting.func.DressUpSendOrPurchaseDialog;
import com.elronor.wego_setting.activity.func.DressUpCallback;
import com.elronor.wego_setting.activity.func.GiftDisplayCallback;
import com.elronor.wego_setting.activity.func.MallEntryComponent;
import com.elronor.wego_setting.activity.func.MallItemAction;
import com.elronor.wego_setting.activity.func.TaskCenterCrystalRulesComponent;
import com.elronor.wego_setting.activity.func.VipCenterDetailsComponent;
import com.elronor.wego_setting.activity.func.WearableCallback;
import com.elronor.wego_setting.activity.setting.SettingsCallbacks;
import com.elronor.wego_setting.activity.setting.SettingsDialogTag;
import com.elronor.wego_setting.activity.setting.SettingsEventSink;
import com.elronor.wego_setting.activity.setting.SettingsStateHolder;
import com.elronor.wego_setting.activity.setting.SettingsUiHook;
import com.elronor.wego_user.activity.bind.BindPhoneCallback;
import com.elronor.wego_user.activity.bind.BindPhoneStepListener;
import com.elronor.wego_user.activity.gift.GiftWallEditCallback;
import com.elronor.wego_user.activity.gift.GiftWallEditListener;
import com.elronor.wego_user.activity.gift.GiftWallEditObserver;
import com.elronor.wego_user.activity.info.InfoObserver;
import com.elronor.wego_user.activity.info.UserInfoCallback;
import com.elronor.wego_user.activity.info.UserInfoCallback2;
import com.elronor.wego_user.activity.info.UserInfoCallback3;
import com.elronor.wego_user.activity.info.UserInfoMarker;
import com.elronor.wego_user.activity.level.UserLevelListener;
import com.elronor.wego_user.activity.medal.MedalCallback;
import com.elronor.wego_user.activity.pwd.PwdComponent;
import com.elronor.wego_user.activity.pwd.PwdComponentB;
import com.elronor.wego_user.activity.pwd.PwdComponentC;
import com.elronor.wego_user.activity.ranking.RankingListComponent;
import com.elronor.wego_user.activity.supporter.SupporterMarker;
import com.elronor.wego_user.activity.visitors.VisitorMarker;
import com.elronor.wego_wallet.activity.WalletActivity;
import com.elronor.wego_wallet.activity.WalletActivityMarker;
import com.elronor.wego_wallet.activity.WalletActivity_GeneratedInjector;
import com.elronor.wego_wallet.activity.WalletBillListDetailsActivity;
import com.elronor.wego_wallet.activity.WalletBillListDetailsActivity_GeneratedInjector;
import com.elronor.wego_wallet.activity.WalletBillMenusActivity;
import com.elronor.wego_wallet.activity.WalletBillMenusActivity_GeneratedInjector;
import com.elronor.wego_wallet.activity.WalletMarker;
import com.elronor.wego_wallet.activity.WalletRecordMarker;
import com.elronor.wego_web.activity.WebActivityListener;
import com.elronor.wego_web.activity.WebActivityMarker;
import com.caltevex.activity.create.LorradorRaceCreateCallback;
import com.caltevex.activity.create.LorradorRoomCreateCallback;
import com.caltevex.activity.details.DetailsActivityComponent;
import com.caltevex.activity.list.GameListCallback;
import com.caltevex.activity.ludo.LudoActionListener;
import com.caltevex.activity.ludo.LudoMatchListener;
import com.caltevex.activity.ludo.LudoRoomListener;
import com.caltevex.activity.matched.MatchedCallback;
import com.caltevex.activity.prepare.PrepareCallback;
import com.caltevex.activity.search.SearchCallback;
import com.caltevex.activity.settle.SettleCallback;
import com.caltevex.activity.test.LorradorMarkerInterface;

/**
 * Hilt reaches this component by casting it to whichever injector or entry-point interface a
 * screen asks for, so a screen whose interface is not in this list would fail that cast with
 * ClassCastException at runtime.
 */
public final class ActivityComponentImpl implements
    com.elronor.wego_frame.activity.FrameCallback,
    RoomFrameHook2,
    RoomFrameHook4,
    RoomFrameHook7,
    RoomFrameHook8,
    RoomFrameHook1,
    RoomFrameHook3,
    RoomFrameHook5,
    RoomFrameHook6,
    RoomFrameHook9,
    RoomFrameHook10,
    RoomFrameHook11,
    RoomFrameHook12,
    SplashMarker,
    FeedbackCallback,
    ForgetCallback,
    LoginActivityComponent,
    PhoneNumberLoginActivityComponent,
    NetworkAnalysisComponent,
    LoginScreenEntryPoint,
    VerifyCodeLoginComponent,
    CompleteInfoCallbacks,
    CompleteInfoStepContract,
    CompleteInfoStepView,
    AccountScreenEntryPoint,
    MainActivityContract,
    MainTabsContract,
    SearchContract,
    MainActivityCallbacks,
    FansContactsListActivity_GeneratedInjector,
    FollowingContactsListActivity_GeneratedInjector,
    FriendsContactsListActivity_GeneratedInjector,
    UserContactsActivity_GeneratedInjector,
    PrivacyChatRecentListActivity_GeneratedInjector,
    PrivacyChatSessionActivity_GeneratedInjector,
    DressUpCallback,
    BackpackItemAction,
    MallItemAction,
    GiftDisplayCallback,
    WearableCallback,
    MallEntryComponent,
    TaskCenterCrystalRulesComponent,
    VipCenterDetailsComponent,
    SettingsCallbacks,
    SettingsStateHolder,
    SettingsEventSink,
    SettingsDialogTag,
    SettingsUiHook,
    SettingScreenEntryPoint,
    UserScreenEntryPoint,
    UserDetailScreenEntryPoint,
    BindPhoneStepListener,
    BindPhoneCallback,
    UserAccountScreenEntryPoint,
    GiftWallEditListener,
    GiftWallEditCallback,
    GiftWallEditObserver,
    UserInfoMarker,
    UserInfoCallback2,
    UserInfoCallback,
    UserInfoCallback3,
    InfoObserver,
    UserLevelListener,
    MedalCallback,
    PwdComponent,
    PwdComponentB,
    PwdComponentC,
    RankingListComponent,
    SupporterMarker,
    VisitorMarker,
    WalletMarker,
    WalletActivityMarker,
    WalletRecordMarker,
    WebActivityListener,
    WebActivityMarker,
    WebScreenEntryPoint,
    GameScreenEntryPoint,
    GameRoomScreenEntryPoint,
    LorradorRaceCreateCallback,
    LorradorRoomCreateCallback,
    DetailsActivityComponent,
    DominoesCreateComponent,
    GameListScreenEntryPoint,
    GameListCallback,
    LudoActionListener,
    LudoRoomListener,
    LudoMatchListener,
    MatchedCallback,
    PrepareCallback,
    LorradorHallOfFameComponent,
    LorradorRankWeekListComponent,
    com.caltevex.activity.record.RecordCallback,
    SearchCallback,
    SettleCallback,
    LorradorMarkerInterface,
    GameExtraScreenEntryPoint,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentBuilderEntryPoint,
    DressUpBackpackActivity_GeneratedInjector,
    DressUpMallActivity_GeneratedInjector,
    DressUpSendSelectPersonActivity_GeneratedInjector,
    FeedbackActivity_GeneratedInjector,
    FeedbackDetailActivity_GeneratedInjector,
    MallEntryActivity_GeneratedInjector,
    TaskCenterCrystalRulesActivity_GeneratedInjector,
    VipCenterDetailsActivity_GeneratedInjector,
    WalletActivity_GeneratedInjector,
    WalletBillListDetailsActivity_GeneratedInjector,
    WalletBillMenusActivity_GeneratedInjector,
    GeneratedComponent {

    // Application-wide parent component. injectForgetPwdActivity reads its countryModule, and
    // fragmentComponentBuilder passes it on unchanged, so every fragment under this activity sees
    // the same singleton component.
    public final SingletonComponentImpl singletonComponent2;
    // Retained component this activity component was built under. It is read only to hand it on to
    // FragmentBuilder, which keeps a fragment component's parent chain the same as this one's.
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    // The one activity this component serves. Every LayoutStateView, dialog and social-login
    // provider built here takes it as context, so each of those objects holds a reference to that
    // activity.
    public final Activity activity;
    // Module instance given to the constructor; createSocialLogin passes this same instance to
    // both static provider factories on every call.
    public final SocialLoginModule socialLoginModule;
    // Refers to this instance itself and is set right after super() returns, because Java runs
    // field initializers before the constructor body; code holding self2 reaches the same
    // component as this.
    public final ActivityComponentImpl self2 = this;

    // Builds a new LayoutStateView on each call, with the stored activity as context. The inject
    // methods here and those in FragmentComponentImpl call it, so a fragment's layout view is also
    // bound to its host activity rather than to the fragment.
    @NonNull
    public final LayoutStateView createLayoutStateView() {
        return new LayoutStateView(this.activity);
    }

    // Builds a new SocialLogin on each call from two login providers. Each provider comes from a
    // static SocialLoginModule factory given the stored module and activity, and the two are
    // passed in the order the SocialLogin constructor takes them.
    @NonNull
    public final SocialLogin createSocialLogin() {
        return new SocialLogin(
            SocialLoginModule_ProvidesGoogleTestFactory.providesGoogleTest(this.socialLoginModule, this.activity),
            SocialLoginModule_ProvidesFacebookFactory.providesFacebook(this.socialLoginModule, this.activity)
        );
    }

    // Returns a new FragmentBuilder on each call. It carries the singleton component, the retained
    // component and this component, in the same order the FragmentComponentImpl constructor takes
    // them, so a fragment component made from it has this activity component as its parent.
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new ComponentBuilders.FragmentBuilder(singletonComponent2, activityRetainedComponent, this);
    }

    // No view model of the app is a Hilt view model, so the key set is empty and the view model
    // component builder is never used: every view model comes from the screen's own factory.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(java.util.Collections.emptyMap(), null);
    }

    // The contact-list and chat-list injectors here set only _layoutStateView. Because
    // createLayoutStateView builds a new view each time, injecting the same screen twice replaces
    // the earlier view instead of reusing it.
    @Override
    public void injectFansContactsListActivity(final FansContactsListActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectFollowingContactsListActivity(final FollowingContactsListActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectFriendsContactsListActivity(final FriendsContactsListActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectPrivacyChatRecentListActivity(final PrivacyChatRecentListActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectPrivacyChatSessionActivity(final PrivacyChatSessionActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();

        // The gift dialog is set through PrivacyChatSessionActivity_MembersInjector instead of a
        // direct field write. It is built on the stored activity, the same context the layout view
        // above gets, so both belong to the activity this component serves.
        PrivacyChatSessionActivity_MembersInjector.inject_giftDialog(activity, new GiftDialog(this.activity));
    }

    @Override
    public void injectUserContactsActivity(final UserContactsActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    // MainActivityContract.injectMainActivity and ForgetCallback.injectForgetPwdActivity are the
    // injector methods that Hilt_MainActivity and Hilt_ForgetPwdActivity call.
    public void injectMainActivity(final MainActivity activity) {
        // Both fields get new objects bound to the stored activity. The update dialog is created
        // here at injection time, before the screen ever decides to show it.
        activity._layoutStateView = this.createLayoutStateView();
        activity._appVersionsUpdatedDialog = new AppVersionsUpdatedDialog(this.activity);
    }

    public void injectForgetPwdActivity(final ForgetPwdActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
        // countryInfo is fetched from the singleton component's CountryModule on each injection.
        // This screen gets whatever providersCountryInfo returns at that moment, and this
        // component keeps nothing of it.
        activity.countryInfo = this.singletonComponent2.countryModule.providersCountryInfo();
    }

    // The setting and wallet screens' Hilt bases inject through their own _GeneratedInjector: the same
    // fields as their ActivityContextInjector branches.
    @Override
    public void injectDressUpBackpackActivity(final DressUpBackpackActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectDressUpMallActivity(final DressUpMallActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
        // The mall screen and the send-select screen below each receive their own
        // DressUpSendOrPurchaseDialog built on the stored activity; the two screens never share
        // one dialog instance.
        activity._sendOrPurchaseDialog = new DressUpSendOrPurchaseDialog(this.activity);
    }

    @Override
    public void injectDressUpSendSelectPersonActivity(final DressUpSendSelectPersonActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
        activity._sendOrPurchaseDialog = new DressUpSendOrPurchaseDialog(this.activity);
    }

    // The feedback, mall entry, task center, VIP and wallet injectors from here on assign only the
    // layout view, each a new instance from createLayoutStateView.
    @Override
    public void injectFeedbackActivity(final FeedbackActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectFeedbackDetailActivity(final FeedbackDetailActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectMallEntryActivity(final MallEntryActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectTaskCenterCrystalRulesActivity(final TaskCenterCrystalRulesActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectVipCenterDetailsActivity(final VipCenterDetailsActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectWalletActivity(final WalletActivity activity) {
        // A wallet screen that needs another field must have it assigned in its own inject method
        // here, since no shared step in this component writes screen fields.
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectWalletBillListDetailsActivity(final WalletBillListDetailsActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    @Override
    public void injectWalletBillMenusActivity(final WalletBillMenusActivity activity) {
        activity._layoutStateView = this.createLayoutStateView();
    }

    // Only stores its four arguments; nothing is created until a create or inject method runs. The
    // parameter order (singleton, retained, module, activity) differs from the field declaration
    // order, so callers must pass the module third and the activity last.
    public ActivityComponentImpl(
        final SingletonComponentImpl singletonComponent2,
        final ActivityRetainedComponentImpl activityRetainedComponent,
        final SocialLoginModule socialLoginModule,
        final Activity activity) {
        super();

        this.singletonComponent2 = singletonComponent2;
        this.activityRetainedComponent = activityRetainedComponent;
        // Final and set once, so every object this component builds over its whole lifetime uses
        // this same activity.
        this.activity = activity;
        this.socialLoginModule = socialLoginModule;
    }
}
