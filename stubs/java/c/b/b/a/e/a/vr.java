// Stand-in for a mobile ads SDK internal: the ad manager that loads one ad. It has no fill: a load
// only stores its request and never calls the callback back.
package c.b.b.a.e.a;

import android.os.RemoteException;

public class vr {
    public hq options;
    public kk listener;
    public mt request;

    public void k1(hq options) throws RemoteException {
        this.options = options;
    }

    public void M1(kk listener) throws RemoteException {
        this.listener = listener;
    }

    public void a0(mt request) throws RemoteException {
        this.request = request;
    }
}
