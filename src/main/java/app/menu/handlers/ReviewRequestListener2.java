package app.menu.handlers;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.zalvaro.mindi.coat.lite.MainMenu;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

public class ReviewRequestListener2 implements OnCompleteListener<ReviewInfo> {
    public final MainMenu menu;

    public ReviewRequestListener2(MainMenu menu) {
        this.menu = menu;
    }

    /**
     * When task2.isSuccessful() is true, the ReviewInfo from task2.getResult() is stored and the review flow launched
     * with it. Otherwise only a short toast is shown.
     */
    @Override
    public void onComplete(Task<ReviewInfo> task2) {
        if (task2.isSuccessful()) {
            menu.reviewInfo = task2.getResult();
            Task<Void> flow2 = menu.reviewManager.launchReviewFlow(menu, menu.reviewInfo);
            ReviewVoidCallback callback = new ReviewVoidCallback(this);

            // The callback's Void result is ignored, so nothing follows the flow's completion.
            flow2.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
            return;
        }
        Toast.makeText(menu, "Review failed to start", Toast.LENGTH_SHORT).show();
    }
}
