/*
 * Application subclass whose startup does nothing beyond the platform default.
 */
package app.menu.handlers;

import android.app.Application;

public class CoatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }


}
