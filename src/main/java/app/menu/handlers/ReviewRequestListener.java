/*
 * Completion listener for a review-info request. When the request succeeds it launches the in-app
 * review flow from the menu and attaches the shared ReviewCompleteListener.
 */
package app.menu.handlers;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.zalvaro.mindi.coat.lite.MainMenu;

public final class ReviewRequestListener implements OnCompleteListener {
    public final MainMenu menu;

    public ReviewRequestListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed request is ignored, so no review flow is shown.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            menu.reviewManager.launchReviewFlow(menu, reviewInfo).addOnCompleteListener(ReviewCompleteListener.INSTANCE);
        }
    }
}
