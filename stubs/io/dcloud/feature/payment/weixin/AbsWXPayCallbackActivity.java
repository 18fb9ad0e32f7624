// Stand-in for the UniMP runtime's WeChat Pay callback base: a plain Activity. The host's
// WeChat Pay handling is not rebuilt.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;

public class AbsWXPayCallbackActivity extends Activity {
}
