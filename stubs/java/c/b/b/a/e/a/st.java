// Stand-in for the mobile ads SDK's internal settings manager (start-up state, one per process).
package c.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class st {
    private static st instance;

    /** Listeners waiting for start-up to complete. */
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Lock held around the start-up check. */
    public final Object b_4 = new Object();
    /** Start-up begun. */
    public boolean d;
    /** Start-up complete. */
    public boolean e;
    /** Status reported to listeners when start-up is unavailable. */
    public InitializationStatus g;
    /** The manager behind start-up; made by d(Context). */
    public Remote c_4;

    public static synchronized st a() {
        if (instance == null) {
            instance = new st();
        }
        return instance;
    }

    /** Version string; it does not end in "0", so the code reports start-up as unavailable. */
    public String b() {
        return "stub-1";
    }

    /** Current status. */
    public InitializationStatus c() {
        return g != null ? g : new qt(this);
    }

    /** Creates the manager behind start-up once. */
    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new Remote();
        }
    }

    /** The manager behind start-up: its calls only store their arguments. */
    public static final class Remote {
        public rt listener;
        public i50 adapterCreator;
        public boolean initialized;
        public String setupId;
        public IObjectWrapper setupWrapper;

        public void o2(rt listener) throws RemoteException {
            this.listener = listener;
        }

        public void C3(i50 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void b() throws RemoteException {
            initialized = true;
        }

        public void c2(String id, IObjectWrapper wrapper) throws RemoteException {
            this.setupId = id;
            this.setupWrapper = wrapper;
        }
    }
}
