// Stand-in for a mobile ads SDK internal: a pre-start-up step (one shared instance).
package c.b.b.a.e.a;

import android.content.Context;

public class e50 {
    public static e50 b;

    public boolean started;

    public e50() {
    }

    public void a(Context context, String id) {
        started = true;
    }
}
