// Stand-in for Google Mobile Ads' AdActivity (com.google.android.gms.ads), not served here: the
// stand-in shows full-screen ads in a dialog, so this activity is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
