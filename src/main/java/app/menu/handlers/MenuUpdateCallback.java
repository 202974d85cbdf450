/*
 * Decides, when the update check returns a body, whether to show an update dialog, using today's
 * date and the day stamp saved under "mDate". It writes today's date into menu.pendingLink and the
 * saved stamp into menu.pendingText, then branches on whether that stamp is the literal text
 * "null". In either branch, Cancel saves today's date under "mDate"; in the first branch, that
 * hides the dialog for the rest of that day.
 */
package app.menu.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.calderix.model.VideoListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalvaro.mindi.coat.lite.MainMenu;
import com.zalvaro.mindi.coat.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Callback for the update check. It only compares today's date with the saved "mDate" and
 * appVersionCode; it never reads the response body.
 */
public class MenuUpdateCallback implements Callback<VideoListResponse> {

    /**
     * The menu whose fields this callback reads and overwrites; Retrofit delivers callbacks on the
     * Android main thread by default, which the dialog and toast code here needs.
     */
    public final MainMenu menu;

    public MenuUpdateCallback(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {

        // An HTTP error reply has no body; like a failure, it shows nothing.
        if (response != null && response.body() != null)
        {
            new Date();
            menu.dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
            // SimpleDateFormat uses the default locale, so the month abbreviation follows the
            // device language; equalsIgnoreCase below only allows for differences in letter case.
            menu.pendingLink = menu.dateFormat.format(new Date());
            Log.d("mmmm", "Version = 0");

            SharedPreferences prefs = menu.prefs;
            if (prefs != null) {
                // When prefs is null, pendingText keeps whatever value the menu already held.
                menu.pendingText = prefs.getString("mDate", "");
            }

            // Example: a stamp saved on an earlier day with appVersionCode -1 meets neither skip
            // condition, so the dialog appears; the same stamp with appVersionCode 0 shows
            // nothing.
            if (!menu.pendingText.equals("null")) {

                // The dialog is skipped when it was already dismissed today or when appVersionCode
                // is zero or more.
                if (menu.pendingText.equalsIgnoreCase(menu.pendingLink) || menu.appVersionCode >= 0)
                {

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(menu);
                    builder.setTitle("New update available");
                    builder.setMessage(menu.getResources().getString(R.string.update_mssg) + " " + menu.getResources().getString(R.string.app_name));
                    // Not cancelable, so the back press and outside taps cannot close it; only the
                    // two buttons do.
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Opens the store page for this app's package through an ACTION_VIEW
                            // intent; the dialog closes on its own after the click.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
                            menu.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            menu.prefsEditor = menu.prefs.edit();
                            // Saving today's string makes the same-day check above match on later
                            // callbacks that day.
                            menu.prefsEditor.putString("mDate", menu.pendingLink);
                            menu.prefsEditor.apply();
                            menu.prefsEditor.commit();
                            dialog.dismiss();
                        }
                    });


                    builder.show();

                }
            } else {

                // Reached only when the saved stamp is exactly "null"; no same-day check applies
                // here, only appVersionCode.
                if (menu.appVersionCode >= 0) {

                } else {
                    Toast.makeText(menu, "date = " + menu.pendingLink, Toast.LENGTH_SHORT).show();
                    AlertDialog.Builder builder = new AlertDialog.Builder(menu);
                    builder.setTitle("New update available");
                    builder.setMessage(menu.getResources().getString(R.string.update_mssg) + " " + menu.getResources().getString(R.string.app_name));

                    builder.setCancelable(false);

                    // This Update button has no action of its own; the click just closes the
                    // dialog.
                    builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            menu.prefsEditor = menu.prefs.edit();
                            menu.prefsEditor.putString("mDate", menu.pendingLink);
                            menu.prefsEditor.apply();
                            menu.prefsEditor.commit();
                            dialog.dismiss();
                        }
                    });


                    builder.show();
                }
            }
        }
    }

    /**
     * Network and conversion failures are ignored; no dialog or toast is shown.
     */
    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable throwable) {

    }
}
