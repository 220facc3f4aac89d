// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves: a set of fetched values.
package com.google.firebase.remoteconfig.internal;

public final class ConfigContainer {
}
