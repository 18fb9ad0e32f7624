// Stand-in for the UniMP runtime's init options. The stand-in runtime runs the same whatever
// they say, so the builder only returns the config.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {

    public static class Builder {
        public Builder setCapsule(boolean capsule) {
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            return this;
        }

        public Builder setUniMPFromRecents(boolean fromRecents) {
            return this;
        }

        public Builder setNJS(boolean njs) {
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
