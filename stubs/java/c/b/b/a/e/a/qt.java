// Stand-in for a mobile ads SDK internal: the start-up status reported when start-up is unavailable.
package c.b.b.a.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class qt implements InitializationStatus {
    public final st a;

    public qt(st manager) {
        this.a = manager;
    }
}
