/*
 * Serves as the dependency component of one fragment, built under an activity component. Its
 * inject methods give list and share fragments a LayoutStateView built by that activity component,
 * and it answers view-model factory lookups by deferring to the same activity component. The
 * constructor also sets up three memoized providers of shared containers, each built lazily from a
 * ProviderSwitch id on first use.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.mainscreen.MainFragmentEntryPoint;
import app.sharescreen.ShareFragmentEntryPoint;
import app.sharescreen.ShareListFragmentEntryPoint;
import app.userfragment.UserFragmentEntryPoint;
import app.userfragment.UserListFragmentEntryPoint;
import app.userfragment.UserPageFragmentEntryPoint;

import com.elronor.wego_component.share.fragment.ShareFriendsListFragment;
import com.elronor.wego_component.share.fragment.ShareFriendsListFragment_GeneratedInjector;
import com.elronor.wego_component.share.fragment.ShareRecentListFragment;
import com.elronor.wego_component.share.fragment.ShareRecentListFragment_GeneratedInjector;
import com.elronor.wego_frame.fragment.frame.RoomFragmentMarker;
import com.elronor.wego_main.fragment.live.LiveFragmentCallback;
import com.elronor.wego_main.fragment.live.index.LiveIndexCallback;
import com.elronor.wego_main.fragment.live.mine.LiveMineCallback;
import com.elronor.wego_main.fragment.live.mine.MineLiveActionCallback;
import com.elronor.wego_netease.fragment.RecentListFragment;
import com.elronor.wego_netease.fragment.RecentListFragment_GeneratedInjector;
import com.elronor.wego_netease.fragment.SelectRecentListFragment;
import com.elronor.wego_netease.fragment.SelectRecentListFragment_GeneratedInjector;
import com.elronor.wego_setting.fragment.func.DressUpFragmentFunctions;
import com.elronor.wego_setting.func.MallTransactionTag;
import com.elronor.wego_setting.func.SettingFuncCallback;
import com.elronor.wego_setting.func.SettingFuncListener;
import com.elronor.wego_user.activity.supporter.SupporterAction;
import com.elronor.wego_user.fragment.UserFragmentMarker;
import com.elronor.wego_user.fragment.level.LevelListener;
import com.elronor.wego_user.fragment.level.LevelMarker;
import com.elronor.wego_user.fragment.ranking.RankingCallback;
import com.elronor.wego_user.fragment.ranking.RankingMarker;
import com.elronor.wego_wallet.fragment.WalletDialogMarker;
import com.elronor.wego_wallet.fragment.WalletFragmentMarker;
import com.elronor.wego_wallet.fragment.record.BillDetailsComponent;
import com.elronor.wego_wallet.fragment.record.BillMenusComponent;
import com.elronor.wego_wallet.fragment.record.CommonBillComponent;
import com.elronor.wego_wallet.fragment.record.StarlightBillComponent;
import com.caltevex.fragment.LorradorFragmentCallback;
import com.caltevex.fragment.LorradorFragmentHolder;
import com.caltevex.fragment.LorradorFragmentListener;
import com.caltevex.fragment.LorradorFragmentTag;

public final class FragmentComponentImpl implements
    ShareFriendsListFragment_GeneratedInjector,
    ShareRecentListFragment_GeneratedInjector,
    ShareFragmentEntryPoint,
    ShareListFragmentEntryPoint,
    RoomFragmentMarker,
    MainFragmentEntryPoint,
    LiveFragmentCallback,
    LiveIndexCallback,
    LiveMineCallback,
    MineLiveActionCallback,
    RecentListFragment_GeneratedInjector,
    SelectRecentListFragment_GeneratedInjector,
    DressUpFragmentFunctions,
    MallTransactionTag,
    SettingFuncListener,
    SettingFuncCallback,
    SupporterAction,
    UserFragmentMarker,
    LevelMarker,
    LevelListener,
    RankingMarker,
    RankingCallback,
    UserFragmentEntryPoint,
    UserListFragmentEntryPoint,
    UserPageFragmentEntryPoint,
    WalletFragmentMarker,
    WalletDialogMarker,
    BillDetailsComponent,
    BillMenusComponent,
    CommonBillComponent,
    StarlightBillComponent,
    LorradorFragmentTag,
    LorradorFragmentListener,
    LorradorFragmentHolder,
    LorradorFragmentCallback,
    FragmentComponent,
    GeneratedComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {

    /**
     * Parent activity component and the source of every object handed out here, so fragment
     * dependencies take the host activity as context.
     */
    public final ActivityComponentImpl activityComponent;

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates instead of building its own factory, so a fragment and its activity resolve
        // view models through the same setup.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectRecentListFragment(final RecentListFragment fragment) {
       // Each injection gets a new layout view from the activity component, never one shared with
       // the activity or another fragment.
       fragment._layoutStateView = this.activityComponent.createLayoutStateView();
    }

    @Override
    public void injectSelectRecentListFragment(final SelectRecentListFragment fragment) {
        fragment._layoutStateView = this.activityComponent.createLayoutStateView();
    }

    @Override
    public void injectShareFriendsListFragment(final ShareFriendsListFragment fragment) {
        // Share fragments get the same kind of layout view, bound to the host activity, as the
        // chat-list fragments above.
        fragment._layoutStateView = this.activityComponent.createLayoutStateView();
    }

    @Override
    public void injectShareRecentListFragment(final ShareRecentListFragment fragment) {
        fragment._layoutStateView = this.activityComponent.createLayoutStateView();
    }

    /**
     * Each is a DoubleCheck around a ProviderSwitch. The first get() builds the container, and
     * every later get() on the same fragment component returns that instance.
     */
    public dagger.internal.Provider firstProvider;
    public dagger.internal.Provider secondProvider;
    public dagger.internal.Provider thirdProvider;

    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    public FragmentComponentImpl(
        final SingletonComponentImpl singletonComponent,
        final ActivityRetainedComponentImpl activityRetainedComponent,
        final ActivityComponentImpl activityComponent
    ) {
        super();

        this.activityComponent = activityComponent;

        // The ids must match ProviderSwitch's cases: 0 yields MusicPlayerContainer, 1
        // StarLightGiftProportionContainer and 2 StarLightGiftBannerContainer. Any other id would
        // throw AssertionError on the first get().
        this.firstProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(0));
        this.secondProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(1));
        // No container is built here; each is created only when its provider is first asked, not
        // when the fragment is injected.
        this.thirdProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(2));
    }
}
