// Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry here serves:
// a plain service that answers "not signed in": signing in fails unless a test has set the user
// that a credential signs in as (setTestUser).
package com.google.firebase.auth;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser testUser;
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Sets the user a credential signs in as; null (the default) makes sign-in fail. */
    @VisibleForTesting
    public void setTestUser(FirebaseUser user) {
        testUser = user;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public void useAppLanguage() {
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        FirebaseUser user = testUser;
        if (user == null) return Tasks.forException(new FirebaseException("Not signed in"));
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
