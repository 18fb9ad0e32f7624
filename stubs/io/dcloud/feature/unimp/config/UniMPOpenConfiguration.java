// Stand-in for the UniMP runtime's options for opening a mini-program: its splash class, and the
// data handed to the mini-program when it starts.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public Class splashClass;
    public JSONObject extraData = new JSONObject();
}
