/*
 * Weixin payment callback activity whose handling is entirely inherited from
 * AbsWXPayCallbackActivity.
 */
package com.obvetia.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
