// Stand-in for the mobile ads SDK's interstitial load callback.
package c.b.b.a.a.z;

public abstract class b_2 {
    public b_2() {
    }

    /** Load failed. */
    public void a(c.b.b.a.a.m loadAdError) {
    }

    /** Loaded; the argument is the interstitial ad. */
    public void b(Object ad) {
    }
}
