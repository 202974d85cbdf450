// Stand-in for a mobile ads SDK internal: the adapter creator.
package c.b.b.a.e.a;

public class i50 {
    public i50() {
    }
}
