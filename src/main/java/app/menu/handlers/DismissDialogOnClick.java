/*
 * Click listener that dismisses the dialog given when it was built, whichever view was clicked.
 */
package app.menu.handlers;

import android.app.Dialog;
import android.view.View;

import com.zalvaro.mindi.coat.lite.MainMenu;

public class DismissDialogOnClick implements View.OnClickListener {
    public final Dialog dialog;
    public DismissDialogOnClick(MainMenu menu, Dialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
