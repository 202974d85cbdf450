/*
 * Wraps the app's default SharedPreferences, looked up through the application context. A null
 * context throws inside the try, the exception is printed, and preferences stays null, so users
 * must check it.
 */
package app.menu.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHolder
{

    public SharedPreferences preferences;

    public PreferencesHolder(Context context)
    {
        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }

    }
}
