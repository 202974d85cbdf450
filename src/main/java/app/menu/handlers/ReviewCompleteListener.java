/*
 * Completion listener for the in-app review flow that takes no action on the result; a single
 * shared INSTANCE serves every request.
 */
package app.menu.handlers;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.zalvaro.mindi.coat.lite.MainMenu;

public final class ReviewCompleteListener implements OnCompleteListener {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void onComplete(Task task) {
        int ZERO = MainMenu.ZERO;
    }
}
