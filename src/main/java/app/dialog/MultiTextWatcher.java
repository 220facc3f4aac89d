package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.main.live.LiveRoomCountry;
import com.elronor.wego_login.complete.CompleteInfoStepNickActivity;
import com.elronor.wego_main.activity.CountrySearchActivity;
import com.elronor.wego_main.adapter.SearchCountryAdapter;
import com.elronor.wego_user.activity.bind.InputNewPhoneNumberActivity;
import com.elronor.wego_user.activity.info.UserInfoNickSettingActivity;
import com.elronor.wego_user.activity.pwd.ModifyInputNewPwdActivity;
import com.elronor.wego_user.activity.pwd.UserVerifyCodeRequestedActivity;

import app.permissions.PermissionRegistry;
import app.binding.SearchCountryBinding;
import app.binding2.AnnounceInputDialogBinding;
import app.binding2.PasswordInputDialogBinding;
import app.ui.binding.FragmentFeedbackBinding;
import loginbinding.NickInputBinding;
import app.databinding2.ActivityUserModifyReceiveCodeBinding;
import app.databinding2.InputNewPhoneBinding;
import app.databinding2.UserInfoNickSettingBinding;
import app.databinding2.UserModifyInputNewPwdBinding;
import app.databinding2.UserNickInputDialogBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.collections.u_2;
import kotlin.text.s_2;
import kotlin.text.t_2;

/**
 * One watcher class serves several inputs. The class of target must match type, or the first edit
 * throws ClassCastException.
 */
public final class MultiTextWatcher implements TextWatcher {

    /* Selects which screen or dialog this watcher serves. */
    public final int type;

    /**
     * Type 0 expects AnnounceInputDialogBinding, 1 PasswordInputDialogBinding, 2
     * CompleteInfoStepNickActivity, 3 CountrySearchActivity, 4 FragmentFeedbackBinding, 5
     * InputNewPhoneNumberActivity, 6 UserInfoNickSettingActivity, 7 ModifyInputNewPwdActivity and
     * 8 UserVerifyCodeRequestedActivity. Any other type expects UserNickInputDialogBinding.
     */
    public final Object target;

    public MultiTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        boolean enabled = true;
        // Null text falls back to empty, so the counters show 0 and the buttons that need text
        // stay disabled.
        String str = "";
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                if (editable != null) {
                    CharSequence trimmedAnnouncement = t_2.T1(editable);
                    String announcement = trimmedAnnouncement != null ? trimmedAnnouncement.toString() : null;
                    if (announcement != null) {
                        str = announcement;
                    }
                }
                AnnounceInputDialogBinding announceInputDialogBinding = (AnnounceInputDialogBinding) target;
                // The counter only displays the length against 150, for example 12 characters
                // shows "12/150". Nothing here blocks longer text.
                announceInputDialogBinding.noticeCountText.setText(str.length() + "/150");
                TextView textView = announceInputDialogBinding.saveAnnouncementText;
                if (str.length() <= 0) {
                    enabled = false;
                }
                textView.setEnabled(enabled);
                return;
            case 1:
                ((PasswordInputDialogBinding) target).saveInputPwdTextView.setEnabled(String.valueOf(editable).length() == 4);
                return;
            case 2:
                // This one length value drives both the counter and the confirm button.
                int length = String.valueOf(editable != null ? t_2.T1(editable) : null).length();
                CompleteInfoStepNickActivity completeInfoStepNickActivity = (CompleteInfoStepNickActivity) target;
                NickInputBinding nickInputBinding = completeInfoStepNickActivity.binding;
                // An unset binding ends in a thrown exception instead of skipping the update.
                // Every binding read in this class follows the same rule.
                if (nickInputBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                nickInputBinding.countText.setText(completeInfoStepNickActivity.getString(R.string.user_nick_input, Integer.valueOf(length)));
                NickInputBinding nickInputBinding2 = completeInfoStepNickActivity.binding;
                if (nickInputBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                nickInputBinding2.confirmButton.setEnabled(length > 0);
                return;
            case 3:
                String query = editable != null ? editable.toString() : null;
                CountrySearchActivity countrySearchActivity = (CountrySearchActivity) target;
                // Only null or zero-length text counts as no query. Text made only of spaces still
                // counts as a query.
                boolean hasQuery = !(query == null || query.length() == 0);
                SearchCountryBinding searchCountryBinding = countrySearchActivity.binding;
                if (searchCountryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // While a query is typed the results are shown instead of the continent tabs
                ViewsKt.visible(searchCountryBinding.searchResultLayout, hasQuery);
                SearchCountryBinding searchCountryBinding2 = countrySearchActivity.binding;
                if (searchCountryBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean noQuery = !hasQuery;
                ViewsKt.visible(searchCountryBinding2.tabLayout, noQuery);
                SearchCountryBinding searchCountryBinding3 = countrySearchActivity.binding;
                if (searchCountryBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewsKt.visible(searchCountryBinding3.viewPager, noQuery);
                Map map = countrySearchActivity.continentCountries;
                // Filtering runs only when country data has loaded and a query exists. Otherwise
                // the adapter is emptied below.
                boolean noCountries = map == null || map.isEmpty();
                Lazy lazy2 = countrySearchActivity.searchResultAdapter;
                if (!noCountries && hasQuery) {
                    Lazy lazy = countrySearchActivity.searchCountriesResult;
                    ((ArrayList) lazy.getValue()).clear();
                    Map map2 = countrySearchActivity.continentCountries;
                    Collection countries;
                    if (map2 != null) {
                        countries = new ArrayList();
                        // All continents' lists are joined into one list in map order. A null list
                        // adds nothing.
                        Iterator it = map2.entrySet().iterator();
                        while (it.hasNext()) {
                            List list = (List) ((Map.Entry) it.next()).getValue();
                            if (list == null) {
                                list = EmptyList.INSTANCE;
                            }
                            u_2.S0(countries, list);
                        }
                    } else {
                        countries = null;
                    }
                    Iterator it2 = (countries == null ? EmptyList.INSTANCE : countries).iterator();
                    while (it2.hasNext()) {
                        LiveRoomCountry liveRoomCountry = (LiveRoomCountry) it2.next();
                        String continentCountryName = liveRoomCountry.getContinentCountryName();
                        if (continentCountryName == null || continentCountryName.length() == 0) {
                            return;
                        } else if (s_2.k1(continentCountryName, query, true)) {
                            ((ArrayList) lazy.getValue()).add(liveRoomCountry);
                        }
                    }
                    ((SearchCountryAdapter) lazy2.getValue()).setList((ArrayList) lazy.getValue());
                    SearchCountryBinding searchCountryBinding4 = countrySearchActivity.binding;
                    if (searchCountryBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An empty result shows the not-found tip; otherwise the result tip is shown.
                    searchCountryBinding4.searchTipText.setText(countrySearchActivity.getString(((ArrayList) lazy.getValue()).isEmpty() ? R.string.country_search_pager_search_not_found : R.string.country_search_pager_result_tip));
                    countrySearchActivity.clearSearchFocusIfEmpty();
                    return;
                }
                ((SearchCountryAdapter) lazy2.getValue()).setList(null);
                countrySearchActivity.clearSearchFocusIfEmpty();
                return;
            case 4:
                if (editable != null) {
                    CharSequence trimmedFeedback = t_2.T1(editable);
                    String feedback = trimmedFeedback != null ? trimmedFeedback.toString() : null;
                    if (feedback != null) {
                        str = feedback;
                    }
                }
                FragmentFeedbackBinding fragmentFeedbackBinding = (FragmentFeedbackBinding) target;
                // Submit needs at least one character. The counter reads, for example, "37/200".
                fragmentFeedbackBinding.tvFeedbackSubmit.setEnabled(str.length() >= 1);
                TextView textView2 = fragmentFeedbackBinding.descriptionCountTextView;
                textView2.setText(str.length() + "/200");
                return;
            case 5:
                InputNewPhoneBinding inputNewPhoneBinding = ((InputNewPhoneNumberActivity) target).binding;
                if (inputNewPhoneBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // This reads phoneEdit rather than the editable passed in. Five or more characters
                // enable next.
                inputNewPhoneBinding.nextButton.setEnabled(String.valueOf(inputNewPhoneBinding.phoneNumberEditText.getText()).length() >= 5);
                return;
            case 6:
                // This counts the raw length, so leading and trailing characters are counted,
                // unlike the other nick inputs. Null counts as 0.
                int nickLength = editable != null ? editable.length() : 0;
                UserInfoNickSettingActivity userInfoNickSettingActivity = (UserInfoNickSettingActivity) target;
                UserInfoNickSettingBinding userInfoNickSettingBinding = userInfoNickSettingActivity.binding;
                if (userInfoNickSettingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                userInfoNickSettingBinding.nickCountText.setText(userInfoNickSettingActivity.getString(R.string.user_nick_input_settings, Integer.valueOf(nickLength)));
                return;
            case 7:
                UserModifyInputNewPwdBinding userModifyInputNewPwdBinding = ((ModifyInputNewPwdActivity) target).binding;
                if (userModifyInputNewPwdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                String pwd = String.valueOf(editable);
                // Complete is enabled only while the full text matches
                // PermissionRegistry.passwordRegex.
                userModifyInputNewPwdBinding.completePwdText.setEnabled(PermissionRegistry.passwordRegex.matches(pwd));
                return;
            case 8:
                ActivityUserModifyReceiveCodeBinding activityUserModifyReceiveCodeBinding = ((UserVerifyCodeRequestedActivity) target).binding;
                if (activityUserModifyReceiveCodeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // Next is enabled only at exactly five characters in phoneNumberEdit.
                activityUserModifyReceiveCodeBinding.nextStepText.setEnabled(String.valueOf(activityUserModifyReceiveCodeBinding.phoneNumberEdit.getText()).length() == 5);
                return;
            default:
                if (editable != null) {
                    CharSequence trimmedNick = t_2.T1(editable);
                    String nick = trimmedNick != null ? trimmedNick.toString() : null;
                    if (nick != null) {
                        str = nick;
                    }
                }
                UserNickInputDialogBinding userNickInputDialogBinding = (UserNickInputDialogBinding) target;
                // The counter reads, for example, "8/20". Confirm needs at least one character.
                userNickInputDialogBinding.nickCountTextView.setText(str.length() + "/20");
                TextView textView3 = userNickInputDialogBinding.confirmTextView;
                if (str.length() <= 0) {
                    enabled = false;
                }
                textView3.setEnabled(enabled);
                return;
        }
    }

    /**
     * Only afterTextChanged reacts; the other two callbacks do nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
