package app.menu.handlers;

import com.google.android.play.core.review.ReviewInfo;
import com.zalvaro.mindi.coat.lite.MainMenu;

/**
 * Starts the review flow only when the review-info request succeeded, otherwise does nothing.
 */
public final class ReviewRequestListener implements c.b.b.c.a.g.a_2 {
    public final MainMenu menu;

    public ReviewRequestListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void a(c.b.b.c.a.g.r task) {
        MainMenu menu = this.menu;
        if (task.d()) {
            // Reading the result is only done after the success check above.
            ReviewInfo reviewInfo = (ReviewInfo) task.c();
            menu.reviewManager.a(menu, reviewInfo).a(ReviewCompleteListener.INSTANCE);
        }
    }
}
