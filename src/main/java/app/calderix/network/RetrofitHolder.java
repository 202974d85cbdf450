package app.calderix.network;

import g.o;

public class RetrofitHolder {
    /**
     * Starts as null; readers must handle null until a value is stored.
     */
    public static o retrofit = null;
}
