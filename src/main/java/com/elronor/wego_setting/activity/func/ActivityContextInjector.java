/*
 * Fills the injectable fields of one of thirty activity types, chosen by the integer index given
 * at construction. When the context-available callback fires, onContextAvailable casts the stored
 * activity to the matching Hilt_ base type, then checks and sets its injected flag so that later
 * callbacks do nothing. Next it takes the object from generatedComponent(), casts it to a
 * branch-specific interface and then to ActivityComponentImpl, and writes new objects into the
 * activity's fields. Every branch sets _layoutStateView through createLayoutStateView(); indexes
 * 0, 14 and 21 also set one extra field each. The index and the activity must match, because every
 * branch casts without checking.
 */
package com.elronor.wego_setting.activity.func;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityComponentImpl;

import agency.UserAgencyDetailsComponent;
import agency.UserAgencyListComponent;

import template.TemplateComponent;

import block.UserBlockListComponent;

import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.elronor.wego_component.di.country.CountryModule_ProvidersCountryInfoFactory;
import com.elronor.wego_setting.activity.setting.AboutActivity;
import com.elronor.wego_setting.activity.setting.ConfirmDeleteActivity;
import com.elronor.wego_setting.activity.setting.DeleteAccountActivity;
import com.elronor.wego_setting.activity.setting.Hilt_AboutActivity;
import com.elronor.wego_setting.activity.setting.Hilt_ConfirmDeleteActivity;
import com.elronor.wego_setting.activity.setting.Hilt_DeleteAccountActivity;
import com.elronor.wego_setting.activity.setting.Hilt_SettingsActivity;
import com.elronor.wego_setting.activity.setting.Hilt_UserLanguageActivity;
import com.elronor.wego_setting.activity.setting.SettingsActivity;
import com.elronor.wego_setting.activity.setting.SettingsCallbacks;
import com.elronor.wego_setting.activity.setting.SettingsDialogTag;
import com.elronor.wego_setting.activity.setting.SettingsEventSink;
import com.elronor.wego_setting.activity.setting.SettingsStateHolder;
import com.elronor.wego_setting.activity.setting.SettingsUiHook;
import com.elronor.wego_setting.activity.setting.UserLanguageActivity;
import com.elronor.wego_setting.func.DressUpSendOrPurchaseDialog;
import com.elronor.wego_setting.template.Hilt_TemplateActivity;
import com.elronor.wego_setting.template.TemplateActivity;
import com.elronor.wego_user.activity.agency.Hilt_UserAgencyDetailsActivity;
import com.elronor.wego_user.activity.agency.Hilt_UserAgencyListActivity;
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity;
import com.elronor.wego_user.activity.agency.UserAgencyListActivity;
import com.elronor.wego_user.activity.bind.BindPhoneCallback;
import com.elronor.wego_user.activity.bind.BindPhoneStepListener;
import com.elronor.wego_user.activity.bind.Hilt_InputNewPhoneNumberActivity;
import com.elronor.wego_user.activity.bind.Hilt_VerifyPhoneNumberActivity;
import com.elronor.wego_user.activity.bind.InputNewPhoneNumberActivity;
import com.elronor.wego_user.activity.bind.VerifyPhoneNumberActivity;
import com.elronor.wego_user.activity.block.Hilt_UserBlockListActivity;
import com.elronor.wego_user.activity.block.UserBlockListActivity;
import com.elronor.wego_user.activity.gift.GiftWallEditCallback;
import com.elronor.wego_user.activity.gift.GiftWallEditListener;
import com.elronor.wego_user.activity.gift.GiftWallEditObserver;
import com.elronor.wego_user.activity.gift.Hilt_UserGiftWallEditActivity;
import com.elronor.wego_user.activity.gift.Hilt_UserGiftWallWatchActivity;
import com.elronor.wego_user.activity.gift.Hilt_UserGiftWallsDetailsActivity;
import com.elronor.wego_user.activity.gift.UserGiftWallEditActivity;
import com.elronor.wego_user.activity.gift.UserGiftWallWatchActivity;
import com.elronor.wego_user.activity.gift.UserGiftWallsDetailsActivity;
import com.elronor.wego_user.activity.info.Hilt_UserAccountBindingActivity;
import com.elronor.wego_user.activity.info.Hilt_UserAccountSecurityActivity;
import com.elronor.wego_user.activity.info.Hilt_UserInfoActivity;
import com.elronor.wego_user.activity.info.Hilt_UserInfoDetailsActivity;
import com.elronor.wego_user.activity.info.Hilt_UserInfoNickSettingActivity;
import com.elronor.wego_user.activity.info.InfoCallbacks;
import com.elronor.wego_user.activity.info.InfoCallbacks2;
import com.elronor.wego_user.activity.info.InfoObserver;
import com.elronor.wego_user.activity.info.UserAccountBindingActivity;
import com.elronor.wego_user.activity.info.UserAccountSecurityActivity;
import com.elronor.wego_user.activity.info.UserInfoActivity;
import com.elronor.wego_user.activity.info.UserInfoCallback;
import com.elronor.wego_user.activity.info.UserInfoDetailsActivity;
import com.elronor.wego_user.activity.info.UserInfoMarker;
import com.elronor.wego_user.activity.info.UserInfoNickSettingActivity;
import com.elronor.wego_user.activity.level.Hilt_UserLevelDetailsActivity;
import com.elronor.wego_user.activity.level.UserLevelDetailsActivity;
import com.elronor.wego_user.activity.level.UserLevelListener;
import com.elronor.wego_user.activity.medal.Hilt_UserMedalDetailsActivity;
import com.elronor.wego_user.activity.medal.MedalCallback;
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity;
import com.elronor.wego_user.activity.pwd.Hilt_ModifyInputNewPwdActivity;
import com.elronor.wego_user.activity.pwd.Hilt_ModifyPwdInputActivity;
import com.elronor.wego_user.activity.pwd.Hilt_UserVerifyCodeRequestedActivity;
import com.elronor.wego_user.activity.pwd.ModifyInputNewPwdActivity;
import com.elronor.wego_user.activity.pwd.ModifyPwdInputActivity;
import com.elronor.wego_user.activity.pwd.PwdComponent;
import com.elronor.wego_user.activity.pwd.PwdComponentB;
import com.elronor.wego_user.activity.pwd.PwdComponentC;
import com.elronor.wego_user.activity.pwd.UserVerifyCodeRequestedActivity;

/**
 * Injects the fields of the activity selected by index once, when its context becomes available.
 */

public final class ActivityContextInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable: each value from 0 through 28 names one activity
     * type, and any other value, negative or 29 and above, goes to the default branch for
     * UserVerifyCodeRequestedActivity.
     */
    public final int index;
    /**
     * The activity whose fields get filled; it must be an instance of the Hilt_ type that index
     * selects, since the switch casts it with no instanceof check.
     */
    public final BaseMvpActivity activity;

    /**
     * Stores both arguments as given; nothing checks that they belong together, so a mismatched
     * pair shows up only as a ClassCastException once the context becomes available.
     */
    public ActivityContextInjector(BaseMvpActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    /**
     * Runs under the androidx OnContextAvailableListener contract; the context argument is never
     * read, and all work goes through the stored activity and its own component.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Every case keeps the same order: cast, read injected, set it to true, resolve the
        // component, then assign fields, so a second call for the same activity returns without
        // touching anything.
        switch (this.index) {
            // Index 0 is the only branch that builds an object with new instead of asking the
            // component for it; it fills _layoutStateView and _sendOrPurchaseDialog on
            // DressUpSendSelectPersonActivity.
            case 0:
                // If the activity paired with index 0 is not a
                // Hilt_DressUpSendSelectPersonActivity, ClassCastException is thrown here, before
                // the injected flag is read or changed.
                Hilt_DressUpSendSelectPersonActivity hilt_DressUpSendSelectPersonActivity = (Hilt_DressUpSendSelectPersonActivity) this.activity;
                if (!hilt_DressUpSendSelectPersonActivity.injected) {
                    // The flag is raised before the component is resolved, so if a later step
                    // throws, the next callback sees true and returns at once instead of trying
                    // again.
                    hilt_DressUpSendSelectPersonActivity.injected = true;
                    // The same component object is viewed as MallItemAction here and as
                    // ActivityComponentImpl two lines below, so it must implement both types or
                    // the second cast fails.
                    MallItemAction mallItemAction = (MallItemAction) hilt_DressUpSendSelectPersonActivity.generatedComponent();
                    // The fields are assigned through the concrete activity type, so the Hilt_
                    // reference is downcast once and reused for both assignments.
                    DressUpSendSelectPersonActivity dressUpSendSelectPersonActivity = (DressUpSendSelectPersonActivity) hilt_DressUpSendSelectPersonActivity;
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) mallItemAction;
                    dressUpSendSelectPersonActivity._layoutStateView = activityComponentImpl.createLayoutStateView();
                    // The dialog receives the component's activity field, not this.activity or the
                    // unused context; because the flag guards this block, one dialog is created
                    // per activity instance.
                    dressUpSendSelectPersonActivity._sendOrPurchaseDialog = new DressUpSendOrPurchaseDialog(activityComponentImpl.activity);
                    // Each branch ends in return, so no case falls through into the next one.
                    return;
                }
                // Reached when injected was already true: the activity keeps the objects assigned
                // on the first call.
                return;
            // Cases 1 through 13 share one shape: cast, check and set injected, then fill only
            // _layoutStateView, with the component first viewed through a branch-specific
            // interface; for FeedbackActivity that interface is GiftDisplayCallback.
            case 1:
                Hilt_FeedbackActivity hilt_FeedbackActivity = (Hilt_FeedbackActivity) this.activity;
                if (!hilt_FeedbackActivity.injected) {
                    hilt_FeedbackActivity.injected = true;
                    ((FeedbackActivity) hilt_FeedbackActivity)._layoutStateView = ((ActivityComponentImpl) ((GiftDisplayCallback) hilt_FeedbackActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // FeedbackDetailActivity; its component is cast to WearableCallback before
            // ActivityComponentImpl, so the object must implement both.
            case 2:
                Hilt_FeedbackDetailActivity hilt_FeedbackDetailActivity = (Hilt_FeedbackDetailActivity) this.activity;
                if (!hilt_FeedbackDetailActivity.injected) {
                    hilt_FeedbackDetailActivity.injected = true;
                    ((FeedbackDetailActivity) hilt_FeedbackDetailActivity)._layoutStateView = ((ActivityComponentImpl) ((WearableCallback) hilt_FeedbackDetailActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // MallEntryActivity; MallEntryComponent declares no members, so its cast only asserts
            // the type before the cast to ActivityComponentImpl.
            case 3:
                Hilt_MallEntryActivity hilt_MallEntryActivity = (Hilt_MallEntryActivity) this.activity;
                if (!hilt_MallEntryActivity.injected) {
                    hilt_MallEntryActivity.injected = true;
                    ((MallEntryActivity) hilt_MallEntryActivity)._layoutStateView = ((ActivityComponentImpl) ((MallEntryComponent) hilt_MallEntryActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // TaskCenterCrystalRulesActivity, through the memberless
            // TaskCenterCrystalRulesComponent interface.
            case 4:
                Hilt_TaskCenterCrystalRulesActivity hilt_TaskCenterCrystalRulesActivity = (Hilt_TaskCenterCrystalRulesActivity) this.activity;
                if (!hilt_TaskCenterCrystalRulesActivity.injected) {
                    hilt_TaskCenterCrystalRulesActivity.injected = true;
                    ((TaskCenterCrystalRulesActivity) hilt_TaskCenterCrystalRulesActivity)._layoutStateView = ((ActivityComponentImpl) ((TaskCenterCrystalRulesComponent) hilt_TaskCenterCrystalRulesActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // VipCenterDetailsActivity, through the memberless VipCenterDetailsComponent
            // interface.
            case 5:
                Hilt_VipCenterDetailsActivity hilt_VipCenterDetailsActivity = (Hilt_VipCenterDetailsActivity) this.activity;
                if (!hilt_VipCenterDetailsActivity.injected) {
                    hilt_VipCenterDetailsActivity.injected = true;
                    ((VipCenterDetailsActivity) hilt_VipCenterDetailsActivity)._layoutStateView = ((ActivityComponentImpl) ((VipCenterDetailsComponent) hilt_VipCenterDetailsActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // Cases 6 through 10 handle the settings screens; AboutActivity's component is viewed
            // as SettingsCallbacks.
            case 6:
                Hilt_AboutActivity hilt_AboutActivity = (Hilt_AboutActivity) this.activity;
                if (!hilt_AboutActivity.injected) {
                    hilt_AboutActivity.injected = true;
                    ((AboutActivity) hilt_AboutActivity)._layoutStateView = ((ActivityComponentImpl) ((SettingsCallbacks) hilt_AboutActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // ConfirmDeleteActivity; its component is viewed as SettingsStateHolder before
            // ActivityComponentImpl.
            case 7:
                Hilt_ConfirmDeleteActivity hilt_ConfirmDeleteActivity = (Hilt_ConfirmDeleteActivity) this.activity;
                if (!hilt_ConfirmDeleteActivity.injected) {
                    hilt_ConfirmDeleteActivity.injected = true;
                    ((ConfirmDeleteActivity) hilt_ConfirmDeleteActivity)._layoutStateView = ((ActivityComponentImpl) ((SettingsStateHolder) hilt_ConfirmDeleteActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // DeleteAccountActivity; its component is viewed as SettingsEventSink.
            case 8:
                Hilt_DeleteAccountActivity hilt_DeleteAccountActivity = (Hilt_DeleteAccountActivity) this.activity;
                if (!hilt_DeleteAccountActivity.injected) {
                    hilt_DeleteAccountActivity.injected = true;
                    ((DeleteAccountActivity) hilt_DeleteAccountActivity)._layoutStateView = ((ActivityComponentImpl) ((SettingsEventSink) hilt_DeleteAccountActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // SettingsActivity; its component is viewed as SettingsDialogTag.
            case 9:
                Hilt_SettingsActivity hilt_SettingsActivity = (Hilt_SettingsActivity) this.activity;
                if (!hilt_SettingsActivity.injected) {
                    hilt_SettingsActivity.injected = true;
                    ((SettingsActivity) hilt_SettingsActivity)._layoutStateView = ((ActivityComponentImpl) ((SettingsDialogTag) hilt_SettingsActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserLanguageActivity; its component is viewed as SettingsUiHook.
            case 10:
                Hilt_UserLanguageActivity hilt_UserLanguageActivity = (Hilt_UserLanguageActivity) this.activity;
                if (!hilt_UserLanguageActivity.injected) {
                    hilt_UserLanguageActivity.injected = true;
                    ((UserLanguageActivity) hilt_UserLanguageActivity)._layoutStateView = ((ActivityComponentImpl) ((SettingsUiHook) hilt_UserLanguageActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // TemplateActivity; its component is viewed as TemplateComponent, imported from the
            // template package.
            case 11:
                Hilt_TemplateActivity hilt_TemplateActivity = (Hilt_TemplateActivity) this.activity;
                if (!hilt_TemplateActivity.injected) {
                    hilt_TemplateActivity.injected = true;
                    ((TemplateActivity) hilt_TemplateActivity)._layoutStateView = ((ActivityComponentImpl) ((TemplateComponent) hilt_TemplateActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserAgencyDetailsActivity; its component is viewed as UserAgencyDetailsComponent.
            case 12:
                Hilt_UserAgencyDetailsActivity hilt_UserAgencyDetailsActivity = (Hilt_UserAgencyDetailsActivity) this.activity;
                if (!hilt_UserAgencyDetailsActivity.injected) {
                    hilt_UserAgencyDetailsActivity.injected = true;
                    ((UserAgencyDetailsActivity) hilt_UserAgencyDetailsActivity)._layoutStateView = ((ActivityComponentImpl) ((UserAgencyDetailsComponent) hilt_UserAgencyDetailsActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserAgencyListActivity; its component is viewed as UserAgencyListComponent.
            case 13:
                Hilt_UserAgencyListActivity hilt_UserAgencyListActivity = (Hilt_UserAgencyListActivity) this.activity;
                if (!hilt_UserAgencyListActivity.injected) {
                    hilt_UserAgencyListActivity.injected = true;
                    ((UserAgencyListActivity) hilt_UserAgencyListActivity)._layoutStateView = ((ActivityComponentImpl) ((UserAgencyListComponent) hilt_UserAgencyListActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // Index 14 fills two fields. For example, a new InputNewPhoneNumberActivity gets
            // _layoutStateView and selectedCountry on the first callback; a repeat callback finds
            // injected true and leaves both unchanged.
            case 14:
                Hilt_InputNewPhoneNumberActivity hilt_InputNewPhoneNumberActivity = (Hilt_InputNewPhoneNumberActivity) this.activity;
                if (!hilt_InputNewPhoneNumberActivity.injected) {
                    hilt_InputNewPhoneNumberActivity.injected = true;
                    BindPhoneStepListener bindPhoneStepListener = (BindPhoneStepListener) hilt_InputNewPhoneNumberActivity.generatedComponent();
                    InputNewPhoneNumberActivity inputNewPhoneNumberActivity = (InputNewPhoneNumberActivity) hilt_InputNewPhoneNumberActivity;
                    // The BindPhoneStepListener reference and activityComponentImpl2 are one
                    // object; the second cast gives access to createLayoutStateView and
                    // singletonComponent2.
                    ActivityComponentImpl activityComponentImpl2 = (ActivityComponentImpl) bindPhoneStepListener;
                    inputNewPhoneNumberActivity._layoutStateView = activityComponentImpl2.createLayoutStateView();
                    // selectedCountry is not produced by a create method on the activity
                    // component: the static providersCountryInfo reads the countryModule held by
                    // singletonComponent2, so its value comes from that module.
                    inputNewPhoneNumberActivity.selectedCountry = CountryModule_ProvidersCountryInfoFactory.providersCountryInfo(activityComponentImpl2.singletonComponent2.countryModule);
                    return;
                }
                return;
            // VerifyPhoneNumberActivity, the second bind-phone screen, fills only
            // _layoutStateView, unlike index 14; its component is viewed as BindPhoneCallback.
            case 15:
                Hilt_VerifyPhoneNumberActivity hilt_VerifyPhoneNumberActivity = (Hilt_VerifyPhoneNumberActivity) this.activity;
                if (!hilt_VerifyPhoneNumberActivity.injected) {
                    hilt_VerifyPhoneNumberActivity.injected = true;
                    ((VerifyPhoneNumberActivity) hilt_VerifyPhoneNumberActivity)._layoutStateView = ((ActivityComponentImpl) ((BindPhoneCallback) hilt_VerifyPhoneNumberActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserBlockListActivity; its component is viewed as UserBlockListComponent.
            case 16:
                Hilt_UserBlockListActivity hilt_UserBlockListActivity = (Hilt_UserBlockListActivity) this.activity;
                if (!hilt_UserBlockListActivity.injected) {
                    hilt_UserBlockListActivity.injected = true;
                    ((UserBlockListActivity) hilt_UserBlockListActivity)._layoutStateView = ((ActivityComponentImpl) ((UserBlockListComponent) hilt_UserBlockListActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // Cases 17 through 19 cover the gift wall screens; the edit screen's component is
            // viewed as GiftWallEditListener.
            case 17:
                Hilt_UserGiftWallEditActivity hilt_UserGiftWallEditActivity = (Hilt_UserGiftWallEditActivity) this.activity;
                if (!hilt_UserGiftWallEditActivity.injected) {
                    hilt_UserGiftWallEditActivity.injected = true;
                    ((UserGiftWallEditActivity) hilt_UserGiftWallEditActivity)._layoutStateView = ((ActivityComponentImpl) ((GiftWallEditListener) hilt_UserGiftWallEditActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserGiftWallWatchActivity; its component is viewed as GiftWallEditCallback.
            case 18:
                Hilt_UserGiftWallWatchActivity hilt_UserGiftWallWatchActivity = (Hilt_UserGiftWallWatchActivity) this.activity;
                if (!hilt_UserGiftWallWatchActivity.injected) {
                    hilt_UserGiftWallWatchActivity.injected = true;
                    ((UserGiftWallWatchActivity) hilt_UserGiftWallWatchActivity)._layoutStateView = ((ActivityComponentImpl) ((GiftWallEditCallback) hilt_UserGiftWallWatchActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserGiftWallsDetailsActivity; its component is viewed as GiftWallEditObserver.
            case 19:
                Hilt_UserGiftWallsDetailsActivity hilt_UserGiftWallsDetailsActivity = (Hilt_UserGiftWallsDetailsActivity) this.activity;
                if (!hilt_UserGiftWallsDetailsActivity.injected) {
                    hilt_UserGiftWallsDetailsActivity.injected = true;
                    ((UserGiftWallsDetailsActivity) hilt_UserGiftWallsDetailsActivity)._layoutStateView = ((ActivityComponentImpl) ((GiftWallEditObserver) hilt_UserGiftWallsDetailsActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserAccountBindingActivity; its component is viewed as UserInfoMarker.
            case 20:
                Hilt_UserAccountBindingActivity hilt_UserAccountBindingActivity = (Hilt_UserAccountBindingActivity) this.activity;
                if (!hilt_UserAccountBindingActivity.injected) {
                    hilt_UserAccountBindingActivity.injected = true;
                    ((UserAccountBindingActivity) hilt_UserAccountBindingActivity)._layoutStateView = ((ActivityComponentImpl) ((UserInfoMarker) hilt_UserAccountBindingActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // Index 21 fills two fields on UserAccountSecurityActivity, with the component viewed
            // as InfoCallbacks.
            case 21:
                Hilt_UserAccountSecurityActivity hilt_UserAccountSecurityActivity = (Hilt_UserAccountSecurityActivity) this.activity;
                if (!hilt_UserAccountSecurityActivity.injected) {
                    hilt_UserAccountSecurityActivity.injected = true;
                    InfoCallbacks infoCallbacks = (InfoCallbacks) hilt_UserAccountSecurityActivity.generatedComponent();
                    UserAccountSecurityActivity userAccountSecurityActivity = (UserAccountSecurityActivity) hilt_UserAccountSecurityActivity;
                    ActivityComponentImpl activityComponentImpl3 = (ActivityComponentImpl) infoCallbacks;
                    userAccountSecurityActivity._layoutStateView = activityComponentImpl3.createLayoutStateView();
                    // socialLogin comes from createSocialLogin on the same component that supplied
                    // _layoutStateView, and is assigned after it.
                    userAccountSecurityActivity.socialLogin = activityComponentImpl3.createSocialLogin();
                    return;
                }
                return;
            // UserInfoActivity; its component is viewed as UserInfoCallback.
            case 22:
                Hilt_UserInfoActivity hilt_UserInfoActivity = (Hilt_UserInfoActivity) this.activity;
                if (!hilt_UserInfoActivity.injected) {
                    hilt_UserInfoActivity.injected = true;
                    ((UserInfoActivity) hilt_UserInfoActivity)._layoutStateView = ((ActivityComponentImpl) ((UserInfoCallback) hilt_UserInfoActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserInfoDetailsActivity; its component is viewed as InfoCallbacks2.
            case 23:
                Hilt_UserInfoDetailsActivity hilt_UserInfoDetailsActivity = (Hilt_UserInfoDetailsActivity) this.activity;
                if (!hilt_UserInfoDetailsActivity.injected) {
                    hilt_UserInfoDetailsActivity.injected = true;
                    ((UserInfoDetailsActivity) hilt_UserInfoDetailsActivity)._layoutStateView = ((ActivityComponentImpl) ((InfoCallbacks2) hilt_UserInfoDetailsActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserInfoNickSettingActivity; its component is viewed as InfoObserver.
            case 24:
                Hilt_UserInfoNickSettingActivity hilt_UserInfoNickSettingActivity = (Hilt_UserInfoNickSettingActivity) this.activity;
                if (!hilt_UserInfoNickSettingActivity.injected) {
                    hilt_UserInfoNickSettingActivity.injected = true;
                    ((UserInfoNickSettingActivity) hilt_UserInfoNickSettingActivity)._layoutStateView = ((ActivityComponentImpl) ((InfoObserver) hilt_UserInfoNickSettingActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserLevelDetailsActivity; its component is viewed as UserLevelListener.
            case 25:
                Hilt_UserLevelDetailsActivity hilt_UserLevelDetailsActivity = (Hilt_UserLevelDetailsActivity) this.activity;
                if (!hilt_UserLevelDetailsActivity.injected) {
                    hilt_UserLevelDetailsActivity.injected = true;
                    ((UserLevelDetailsActivity) hilt_UserLevelDetailsActivity)._layoutStateView = ((ActivityComponentImpl) ((UserLevelListener) hilt_UserLevelDetailsActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // UserMedalDetailsActivity; its component is viewed as MedalCallback.
            case 26:
                Hilt_UserMedalDetailsActivity hilt_UserMedalDetailsActivity = (Hilt_UserMedalDetailsActivity) this.activity;
                if (!hilt_UserMedalDetailsActivity.injected) {
                    hilt_UserMedalDetailsActivity.injected = true;
                    ((UserMedalDetailsActivity) hilt_UserMedalDetailsActivity)._layoutStateView = ((ActivityComponentImpl) ((MedalCallback) hilt_UserMedalDetailsActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // Cases 27, 28 and the default handle the password screens;
            // ModifyInputNewPwdActivity's component is viewed as PwdComponent.
            case 27:
                Hilt_ModifyInputNewPwdActivity hilt_ModifyInputNewPwdActivity = (Hilt_ModifyInputNewPwdActivity) this.activity;
                if (!hilt_ModifyInputNewPwdActivity.injected) {
                    hilt_ModifyInputNewPwdActivity.injected = true;
                    ((ModifyInputNewPwdActivity) hilt_ModifyInputNewPwdActivity)._layoutStateView = ((ActivityComponentImpl) ((PwdComponent) hilt_ModifyInputNewPwdActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // ModifyPwdInputActivity; its component is viewed as PwdComponentB.
            case 28:
                Hilt_ModifyPwdInputActivity hilt_ModifyPwdInputActivity = (Hilt_ModifyPwdInputActivity) this.activity;
                if (!hilt_ModifyPwdInputActivity.injected) {
                    hilt_ModifyPwdInputActivity.injected = true;
                    ((ModifyPwdInputActivity) hilt_ModifyPwdInputActivity)._layoutStateView = ((ActivityComponentImpl) ((PwdComponentB) hilt_ModifyPwdInputActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
            // Taken for index 29 and for every value outside 0 through 28, so there is no separate
            // error path for an unknown index.
            default:
                // An index outside 0 through 28 paired with any activity other than a
                // Hilt_UserVerifyCodeRequestedActivity throws ClassCastException at this cast.
                Hilt_UserVerifyCodeRequestedActivity hilt_UserVerifyCodeRequestedActivity = (Hilt_UserVerifyCodeRequestedActivity) this.activity;
                if (!hilt_UserVerifyCodeRequestedActivity.injected) {
                    hilt_UserVerifyCodeRequestedActivity.injected = true;
                    ((UserVerifyCodeRequestedActivity) hilt_UserVerifyCodeRequestedActivity)._layoutStateView = ((ActivityComponentImpl) ((PwdComponentC) hilt_UserVerifyCodeRequestedActivity.generatedComponent())).createLayoutStateView();
                    return;
                }
                return;
        }
    }
}
