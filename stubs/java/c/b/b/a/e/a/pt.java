// Stand-in for a mobile ads SDK internal: the task that tells a listener the start-up status.
package c.b.b.a.e.a;

import c.b.b.a.a.x.c_2;

public class pt implements Runnable {
    private final st manager;
    private final c_2 listener;

    public pt(st manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.c());
    }
}
