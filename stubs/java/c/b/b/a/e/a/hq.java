// Stand-in for a mobile ads SDK internal: app-open options (orientation).
package c.b.b.a.e.a;

public class hq {
    public final int a;

    public hq(int orientation) {
        this.a = orientation;
    }
}
