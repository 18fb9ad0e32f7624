/*
 * A dialog that sets the privacy layout in its constructor, so its views can be found before
 * show().
 */
package com.obvetia;

import android.app.Dialog;
import android.content.Context;

/**
 * 隐私政策弹窗：构造时即设置布局，MainActivity 在 show() 之前查找其中的控件。
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
    }
}
