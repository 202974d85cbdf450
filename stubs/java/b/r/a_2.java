// Stand-in for the mobile ads SDK's not-null precondition check.
package b.r;

public final class a_2 {
    private a_2() {
    }

    /** Returns ref, or throws NullPointerException with the message when it is null. */
    public static <T> T h(T ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return ref;
    }
}
