/*
 * Holds two static helpers: one shows a one-button network error dialog, the other writes a string
 * to the app's private storage. Both print any exception instead of throwing it, so callers get no
 * signal when showing the dialog or writing the file fails.
 */
package app.menu.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class DialogFileUtils {

    /**
     * Builds and shows an alert dialog whose only button cancels it; the OK label comes from the
     * platform's string resources.
     */
    public static void showNetworkError(Context context) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage("Please check internet connection")
                    .setNeutralButton(context.getString(android.R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A name of the form dir/file is written inside a private app directory, and any other name
     * goes to the app's private files area; existing content is replaced.
     */
    public static void writeFile(Context _context, String _filename, String _content) {
        try {
            // Only the first two parts of the split are used, for example "saves/game.txt" gives
            // directory "saves" and file "game.txt"; any further parts are ignored.
            if (_filename.contains("/")) {
                String[] args = _filename.split("/");
                // getDir returns the private directory with that name and creates it if it is not
                // there yet.
                File file = _context.getDir(args[0], Context.MODE_PRIVATE);

                File actualFile = new File(file.getAbsolutePath() + File.separator + args[1]);
                // The old file is deleted first, so the new content is not added to what was there
                // before.
                if (actualFile.exists()) {
                    actualFile.delete();
                }
                // The writer closes even when the write fails.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(actualFile))) {
                    outputStreamWriter.write(_content);
                }
            } else {
                // openFileOutput in MODE_PRIVATE replaces any existing file with the same name.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(_context.openFileOutput(_filename, Context.MODE_PRIVATE))) {
                    outputStreamWriter.write(_content);
                }
            }
        } catch (IOException e) {
            // Both handlers only print the stack trace, so the method always returns normally.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
