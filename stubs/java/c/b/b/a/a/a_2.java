// Stand-in for the mobile ads SDK's ad error value.
package c.b.b.a.a;

public class a_2 {
    public a_2() {
    }
}
