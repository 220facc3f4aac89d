/*
 * Background task that asks the Graph API whether automatic event setup is enabled and caches the
 * answer. It queries only when SdkGate.enabledSetting is on, the cached app settings allow auto
 * setup and an advertiser id is available. The returned flag becomes the override on
 * SdkGate.autoEventSetting, stamped with the task's timestamp and saved through
 * SdkGate.settingsStore. When the body finishes without throwing, SdkGate.inProgress is cleared.
 */
package app.callbacks;

import android.os.Bundle;

import com.facebook.FacebookSdk;

import org.json.JSONObject;

import app.iap.purchase.RequestBuilder;
import crash.CrashGuard;
import platform.AdvertisingIds;
import platform.AppSettings;
import platform.AppSettingsCache;

public final class AutoEventSetupTask implements Runnable {
    public final long timestamp;

    public AutoEventSetupTask(long j) {
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str;
        Class<SdkGate> cls = SdkGate.class;
        long j = this.timestamp;
        // Returns at once when CrashGuard has disabled SdkGate, so inProgress is left as it was.
        if (CrashGuard.isDisabled(cls)) {
            return;
        }
        try {
            if (SdkGate.enabledSetting.isEnabled()) {
                AppSettings settings = AppSettingsCache.get(FacebookSdk.b(), false);
                if (settings != null && settings.autoSetupAllowed) {
                    AdvertisingIds advertisingIds = androidx.credentials.provider.j_2.o(FacebookSdk.a());
                    if (advertisingIds != null && advertisingIds.getAdvertiserId() != null) {
                        str = advertisingIds.getAdvertiserId();
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", str);
                        bundle.putString("fields", "auto_event_setup_enabled");
                        // The request targets the "app" path and carries the advertiser id and the
                        // single requested field as its parameters.
                        ApiRequest request = RequestBuilder.newRequest(null, "app", null);
                        request.parameters = bundle;
                        JSONObject jSONObject = request.execute().json;
                        if (jSONObject != null) {
                            AutoEventConfig autoEventConfig = SdkGate.autoEventSetting;
                            // A missing field reads as false; a null JSON body skips this block
                            // and keeps the previous setting.
                            autoEventConfig.override = Boolean.valueOf(jSONObject.optBoolean("auto_event_setup_enabled", false));
                            autoEventConfig.updatedAt = j;
                            SdkGate.settingsStore.save(autoEventConfig);
                        }
                    }
                }
            }
            SdkGate.inProgress.set(false);
        } catch (Throwable th) {
            // If any step throws, CrashGuard receives the throwable and the inProgress reset above
            // is not reached.
            CrashGuard.handleThrowable(cls, th);
        }
    }
}
