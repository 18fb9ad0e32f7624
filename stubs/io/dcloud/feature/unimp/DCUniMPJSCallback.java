// Stand-in for the UniMP runtime's reply channel to a mini-program event. The mini-program side
// hands in its own: invoke sends the last message, invokeAndKeepAlive one of several.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
