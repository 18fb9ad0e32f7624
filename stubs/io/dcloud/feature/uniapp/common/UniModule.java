// Stand-in for uni-app's native plugin module base: the runtime sets mWXSDKInstance when it
// creates the module for a mini-program.
package io.dcloud.feature.uniapp.common;

public abstract class UniModule {
    public UniSDKInstance mWXSDKInstance;
}
