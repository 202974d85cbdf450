// Stand-in for the mobile ads SDK's full-screen content callback (show/dismiss events of an ad).
package c.b.b.a.a;

public class l {
    public l() {
    }

    /** Ad clicked. */
    public void a() {
    }

    /** Ad dismissed (closed). */
    public void b() {
    }

    /** Ad failed to show. */
    public void c(a_2 adError) {
    }

    /** Ad impression recorded. */
    public void d() {
    }

    /** Ad showed full screen. */
    public void e() {
    }
}
