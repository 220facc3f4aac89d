// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// makes the provider of App Check tokens.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
