/*
 * Holds one shared Retrofit instance in a public static field, null until assigned.
 */
package app.calderix.network;

import retrofit2.Retrofit;

public class RetrofitHolder {
    public static Retrofit retrofit = null;
}
