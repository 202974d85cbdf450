// Stand-in for a mobile ads SDK internal: the holder of the client factory (ar.f.b).
package c.b.b.a.e.a;

public final class ar {
    public static final ar f = new ar();

    public final yq b = new yq();
}
