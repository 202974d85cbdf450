// Stand-in for the mobile ads SDK's object wrapper (wraps one value to pass to a remote call).
package c.b.b.a.c;

public class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
