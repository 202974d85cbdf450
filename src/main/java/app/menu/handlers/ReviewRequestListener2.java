package app.menu.handlers;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.zalvaro.mindi.coat.lite.MainMenu;

import c.b.b.c.a.g.a_2;
import c.b.b.c.a.g.e_2;
import c.b.b.c.a.g.r;

public class ReviewRequestListener2 implements a_2<ReviewInfo> {
    public final MainMenu menu;

    public ReviewRequestListener2(MainMenu menu) {
        this.menu = menu;
    }

    /**
     * When task2.d() is true, the ReviewInfo from task2.c() is stored and the review flow launched
     * with it. Otherwise only a short toast is shown.
     */
    @Override
    public void a(r<ReviewInfo> task2) {
        if (task2.d()) {
            menu.reviewInfo = task2.c();
            r<Void> flow2 = menu.reviewManager.a(menu, menu.reviewInfo);
            ReviewVoidCallback callback = new ReviewVoidCallback(this);

            // The callback's Void result is ignored, so nothing follows the flow's completion.
            flow2.b(e_2.a, callback);
            return;
        }
        Toast.makeText(menu, "Review failed to start", Toast.LENGTH_SHORT).show();
    }
}
