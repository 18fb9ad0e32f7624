// Stand-in for the Pangle ad SDK, which is not rebuilt: load at once or preload.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
