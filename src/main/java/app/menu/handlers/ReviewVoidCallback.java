/*
 * Success listener for a review flow task; onSuccess casts its result to Void and does nothing
 * more.
 */
package app.menu.handlers;

import com.google.android.play.core.tasks.OnSuccessListener;

public class ReviewVoidCallback implements OnSuccessListener {
    public ReviewVoidCallback(ReviewRequestListener2 reviewRequestListener2) {

    }

    @Override
    public void onSuccess(Object o) {
        Void result = (Void) o;
    }
}
