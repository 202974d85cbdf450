package app.menu.handlers;

import com.zalvaro.mindi.coat.lite.MainMenu;

/**
 * Stateless, so one shared INSTANCE serves every completed review flow; the result is ignored.
 */
public final class ReviewCompleteListener implements c.b.b.c.a.g.a_2 {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void a(c.b.b.c.a.g.r task) {
        int ZERO = MainMenu.ZERO;
    }
}
