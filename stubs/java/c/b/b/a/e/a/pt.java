// Stand-in for a mobile ads SDK internal: the task that tells a listener the start-up status.
package c.b.b.a.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class pt implements Runnable {
    private final st manager;
    private final OnInitializationCompleteListener listener;

    public pt(st manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.c());
    }
}
