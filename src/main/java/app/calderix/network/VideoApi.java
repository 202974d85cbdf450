package app.calderix.network;

import app.calderix.model.VideoListResponse;

import e.e0;

import g.b_2;
import g.s.f_2;
import g.s.x;

public interface VideoApi {
    /**
     * Fixed JSON file name as the path; no argument changes it.
     */
    @f_2("com.zalvaro.all.video.downloader.json")
    b_2<VideoListResponse> fetchVideoList();

    @f_2
    b_2<e0> fetchFile(@x String url);
}
