// Stand-in for the mobile ads SDK's app-open ad and its load callback. No ad is ever loaded here;
// a test may create one and hand it to the code's load callback itself.
package c.b.b.a.a.u;

import android.app.Activity;

public class a_2 {
    /** The callback set by a(l); a test may call its b() to dismiss the ad. */
    public c.b.b.a.a.l fullScreenContentCallback;

    public a_2() {
    }

    /** Sets the full-screen content callback. */
    public void a(c.b.b.a.a.l callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad: reports it as shown; dismissal is left to the test. */
    public void b(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.e();
        }
    }

    /** Load callback of an app-open ad. */
    public abstract static class a_3 {
        public a_3() {
        }

        /** Load failed. */
        public void a(c.b.b.a.a.m loadAdError) {
        }

        /** Loaded; the argument is the app-open ad. */
        public void b(Object ad) {
        }
    }
}
