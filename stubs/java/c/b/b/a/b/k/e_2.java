// Stand-in for the mobile ads SDK's internal logger.
package c.b.b.a.b.k;

import android.util.Log;

public final class e_2 {
    private static final String TAG = "Ads";

    private e_2() {
    }

    public static void f3(String message) {
        Log.i(TAG, message);
    }

    public static void E3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void N3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
