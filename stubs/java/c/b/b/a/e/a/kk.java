// Stand-in for a mobile ads SDK internal: wraps an app-open load callback with its ad unit id.
package c.b.b.a.e.a;

public class kk {
    public final c.b.b.a.a.u.a_2.a_3 a;
    public final String b;

    public kk(c.b.b.a.a.u.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
