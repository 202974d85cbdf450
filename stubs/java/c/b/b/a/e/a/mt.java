// Stand-in for a mobile ads SDK internal: a built ad request.
package c.b.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class mt {
    /** Test device ids, copied from the builder. */
    public final Set<String> a;

    public mt(lt builder) {
        this.a = new HashSet<>(builder.d);
    }
}
