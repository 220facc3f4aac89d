// Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry here serves:
// a user's ID token.
package com.google.firebase.auth;

public abstract class GetTokenResult {
    public abstract String getToken();
}
