// Stand-in for uni-app's reply channel to a native plugin call. The mini-program side hands in
// its own: invoke sends the last message, invokeAndKeepAlive one of several.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
