// Stand-in for a mobile ads SDK internal: the feature flags.
package c.b.b.a.e.a;

import android.content.Context;

public final class dv {
    /** Start-up flag; false, as no start-up service is there. */
    public static uu<Boolean> j3 = new uu<>(false);
    public static boolean loaded;

    private dv() {
    }

    public static void a(Context context) {
        loaded = true;
    }
}
