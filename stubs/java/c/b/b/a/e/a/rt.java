// Stand-in for a mobile ads SDK internal: the start-up listener handed to the settings manager.
package c.b.b.a.e.a;

public class rt {
    public final st a;

    public rt(st manager) {
        this.a = manager;
    }
}
