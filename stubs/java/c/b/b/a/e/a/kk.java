// Stand-in for a mobile ads SDK internal: wraps an app-open load callback with its ad unit id.
package c.b.b.a.e.a;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class kk {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public kk(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
