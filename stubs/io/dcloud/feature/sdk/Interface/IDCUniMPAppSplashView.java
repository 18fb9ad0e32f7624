// Stand-in for the UniMP runtime's splash contract: the runtime shows getSplashView's view while
// the mini-program loads, then calls onCloseSplash with the view's parent.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String title, String subtitle, String icon);

    void onCloseSplash(ViewGroup parent);
}
