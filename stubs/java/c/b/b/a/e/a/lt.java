// Stand-in for a mobile ads SDK internal: the ad request builder's state.
package c.b.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class lt {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();

    public lt() {
    }
}
