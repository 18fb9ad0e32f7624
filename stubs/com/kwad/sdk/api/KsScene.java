// Stand-in for the Kuaishou ad SDK, which is not rebuilt: an ad request. The stand-in answers every
// request with one placeholder ad, so the builder only returns the scene.
package com.kwad.sdk.api;

public class KsScene {

    public static class Builder {
        public Builder(long posId) {
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
