// Stand-in for a mobile ads SDK internal: the holder of the flag reader (br.d.c.a(flag)).
package c.b.b.a.e.a;

public final class br {
    public static final br d = new br();

    public final Reader c = new Reader();

    /** Reads a flag's value. */
    public static final class Reader {
        public <T> T a(uu<T> flag) {
            return flag.a;
        }
    }
}
