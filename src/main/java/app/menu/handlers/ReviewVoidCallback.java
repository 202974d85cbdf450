package app.menu.handlers;

import c.b.b.c.a.g.c_2;

/**
 * Registered on the review flow in ReviewRequestListener2. The Void result is ignored.
 */
public class ReviewVoidCallback implements c_2 {
    public ReviewVoidCallback(ReviewRequestListener2 reviewRequestListener2) {

    }

    @Override
    public void b(Object o) {
        Void result = (Void) o;
    }
}
