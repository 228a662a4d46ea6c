package me.oblato.fizz.api;

import com.google.gson.Gson;

import io.a.b_2;
import io.a.i_2;

import java.util.List;

import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.api.model.HomeInfo;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.IoMainTransformer;

/**
 * Home page, short videos and reports. Every call runs on io and answers on the main thread.
 */
public class FizzService {
    /** The report type of system/report: a report on a user. */
    private static final int REPORT_USER = 1;

    private final ApiService api;
    private final Gson gson;

    public FizzService(ApiService api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    /** Banners, hot and recommended providers (GET info/index). */
    public i_2<HomeInfo> getSummary() {
        return api.getHomeInfo().a(IoMainTransformer.<HomeInfo>create());
    }

    /** A page of the video feed. */
    public i_2<List<DiscoverItem>> fetchList(int page) {
        return api.getSeedPage(page).a(IoMainTransformer.<List<DiscoverItem>>create());
    }

    /** A page of one user's videos. */
    public i_2<List<DiscoverItem>> fetchPage(int page, int uid) {
        return api.getSeeds(page, uid).a(IoMainTransformer.<List<DiscoverItem>>create());
    }

    /** Counts a play of the video (GET info/seeds/{id}). */
    public b_2 countPlay(int id) {
        return api.getSeed(id).a(IoMainTransformer.create());
    }

    /** Deletes one of the account's videos. */
    public b_2 deleteVideo(int id) {
        return api.deleteSeed(id).a(IoMainTransformer.create());
    }

    /** Publishes an uploaded video by its URL. */
    public b_2 publishVideo(String videoUrl) {
        return api.publishSeed(videoUrl, "", "").a(IoMainTransformer.create());
    }

    /** Follows user uid (POST relation/relation). */
    public b_2 followUser(int uid) {
        return api.followUser(uid).a(IoMainTransformer.create());
    }

    /** Reports user uid with a text and the URLs of uploaded pictures. */
    public b_2 submitWithImages(int uid, String content, List<String> pictures) {
        return api.reportUser(uid, content, REPORT_USER, gson.toJson(pictures)).a(IoMainTransformer.create());
    }
}
