// Stand-in for Firebase Remote Config's ConfigUpdateListener: real-time update callback.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
