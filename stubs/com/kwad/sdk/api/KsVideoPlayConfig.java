// Stand-in for the Kuaishou ad SDK, which is not rebuilt: how an ad video plays. Nothing plays here,
// so the builder only returns the config.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public static class Builder {
        public Builder showLandscape(boolean showLandscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
