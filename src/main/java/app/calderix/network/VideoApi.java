/*
 * Retrofit interface with two GET calls: one fetches the video list from a fixed relative path,
 * the other fetches a raw body.
 */
package app.calderix.network;

import app.calderix.model.VideoListResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface VideoApi {
    @GET("com.zalvaro.all.video.downloader.json")
    Call<VideoListResponse> fetchVideoList();

    @GET
    Call<ResponseBody> fetchFile(@Url String url);
}
