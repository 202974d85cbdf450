/*
 * Click listener that closes the menu screen by finishing the MainMenu activity.
 */
package app.menu.handlers;

import android.view.View;

import com.zalvaro.mindi.coat.lite.MainMenu;

public class FinishMenuClick implements View.OnClickListener {
    public final MainMenu menu;

    public FinishMenuClick(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.finish();
    }
}
