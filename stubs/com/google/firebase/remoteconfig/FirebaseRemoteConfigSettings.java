/*
 * Part of the Remote Config replacement in stubs/ (see FirebaseRemoteConfig): the fetch settings.
 * Every fetch reads the parameters file anew, so the minimum fetch interval has nothing to limit.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
