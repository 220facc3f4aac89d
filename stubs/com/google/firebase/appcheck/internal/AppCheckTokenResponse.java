// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// the server's answer
// to a token request.
package com.google.firebase.appcheck.internal;

public final class AppCheckTokenResponse {
}
