// Stand-in for the mobile ads SDK's load error value (an ad error raised by a failed load).
package c.b.b.a.a;

public class m extends a_2 {
    public m() {
    }
}
