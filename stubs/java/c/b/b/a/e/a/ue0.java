// Stand-in for a mobile ads SDK internal: the main-thread handler.
package c.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class ue0 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private ue0() {
    }
}
