/*
 * Weixin OAuth callback activity whose handling is entirely inherited from AbsWXCallbackActivity.
 */
package com.obvetia.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
