// Stand-in for a mobile ads SDK internal: the app-open ad size.
package c.b.b.a.e.a;

public class bq {
    public static bq u() {
        return new bq();
    }
}
