// Stand-in for the mobile ads SDK's interstitial ad. Loads never fill; a test may create one and
// hand it to the code's load callback itself.
package c.b.b.a.a.z;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    /** The callback set by b(l); a test may call its b() to dismiss the ad. */
    public c.b.b.a.a.l fullScreenContentCallback;

    public a_2() {
    }

    /** Loads an interstitial: no fill, so the callback is never called. */
    public static void a(Context context, String adUnitId, c.b.b.a.a.f_2 request, b_2 loadCallback) {
    }

    /** Sets the full-screen content callback. */
    public void b(c.b.b.a.a.l callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad: reports it as shown; dismissal is left to the test. */
    public void d(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.e();
        }
    }
}
