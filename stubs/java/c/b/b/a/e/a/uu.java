// Stand-in for a mobile ads SDK internal: one feature flag and its value.
package c.b.b.a.e.a;

public class uu<T> {
    public T a;

    public uu(T value) {
        this.a = value;
    }
}
