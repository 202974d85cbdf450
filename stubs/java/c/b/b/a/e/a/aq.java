// Stand-in for a mobile ads SDK internal: turns an ad request into what is sent to load (here the
// request itself).
package c.b.b.a.e.a;

import android.content.Context;

public class aq {
    public static final aq a = new aq();

    public mt a(Context context, mt request) {
        return request;
    }
}
