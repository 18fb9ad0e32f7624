// Stand-in for the UniMP runtime's WeChat login callback base: a plain Activity. The host's
// WeChat login handling is not rebuilt.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;

public class AbsWXCallbackActivity extends Activity {
}
