// Stand-in for a mobile ads SDK internal: the start-up status reported when start-up is unavailable.
package c.b.b.a.e.a;

import c.b.b.a.a.x.b_2;

public class qt implements b_2 {
    public final st a;

    public qt(st manager) {
        this.a = manager;
    }
}
