/*
 * Static factory helpers for the Android Ad Services request types, where each method returns a
 * new builder for ad data, custom audiences, join requests or trusted bidding data, and the caller
 * configures and builds it.
 */
package app.ads.audience;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

public abstract class AdRequestBuilders {
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    /**
     * Wraps an empty JSON object, giving a signals value with no entries for calls that need
     * signals but have none to pass.
     */
    public static AdSelectionSignals emptyAdSelectionSignals() {
        return AdSelectionSignals.fromString("{}");
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static void noOpN() {
    }

    public static void noOpQ() {
    }

    public static void noOpP() {
    }

    public static void noOpR() {
    }
}
