// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// the
// Play Integrity provider; a token answer completes as no token.
package com.google.firebase.appcheck.playintegrity.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;

public final class PlayIntegrityAppCheckProvider {
    public static Task<Object> e(AppCheckTokenResponse response) {
        return Tasks.forResult(null);
    }
}
