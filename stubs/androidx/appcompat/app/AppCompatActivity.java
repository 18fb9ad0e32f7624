// Stand-in for AndroidX AppCompat's AppCompatActivity (an AAR that no registry here serves):
// a plain Activity, as MainActivity uses nothing of AppCompat beyond it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
