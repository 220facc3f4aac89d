// Stand-in for the Turing risk SDK's device-fingerprint service (outside code that asks its own
// server for a device token): the token is made on the device, once, and kept.
package fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class FingerprintService {
    private FingerprintService() {
    }

    /** The token stays the same for this install of the app. */
    public static synchronized Result fetch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("turing_fingerprint", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        return new Result(new Token(0L, token));
    }

    public static final class Result {
        public final Token value;

        Result(Token value) {
            this.value = value;
        }
    }

    public static final class Token {
        private final long errorCode;
        private final String deviceToken;

        Token(long errorCode, String deviceToken) {
            this.errorCode = errorCode;
            this.deviceToken = deviceToken;
        }

        public long getErrorCode() {
            return errorCode;
        }

        public String getDeviceToken() {
            return deviceToken;
        }
    }
}
