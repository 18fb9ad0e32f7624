/*
 * Displays a fixed "textPage" label at 24sp in a FrameLayout built entirely in code.
 */
package com.obvetia;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TestPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        TextView textView = new TextView(this);
        textView.setText("textPage");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // The 300 by 300 size is in pixels, not dp, so the label's area shrinks on denser screens.
        layout.addView(textView, new FrameLayout.LayoutParams(300, 300));
        setContentView(layout);
    }

}
