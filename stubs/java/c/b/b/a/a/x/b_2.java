// Stand-in for the mobile ads SDK's initialization status.
package c.b.b.a.a.x;

public interface b_2 {
}
