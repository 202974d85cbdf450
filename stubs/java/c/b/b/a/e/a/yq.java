// Stand-in for a mobile ads SDK internal: the client factory.
package c.b.b.a.e.a;

public class yq {
    public yq() {
    }
}
