// Stand-in for a mobile ads SDK internal: makes the ad manager that loads one ad.
package c.b.b.a.e.a;

import android.content.Context;

public class qq {
    public qq(yq clientFactory, Context context, bq adSize, String adUnitId, i50 adapterCreator) {
    }

    public vr d(Context context, boolean remote) {
        return new vr();
    }
}
