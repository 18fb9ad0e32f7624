// Stand-in for the Kuaishou ad SDK, which is not rebuilt: the app's settings for it. The stand-in
// runs the same whatever they say, so the builder only returns the config.
package com.kwad.sdk.api;

public class SdkConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
