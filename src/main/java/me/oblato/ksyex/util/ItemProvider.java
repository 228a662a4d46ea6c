/*
 * Builds fresh lists of the record screen's fixed choices on each call. Beauty and filter names
 * are paired by index with their tint colours. The voice list takes its names in order, and the
 * music list adds the audio files found in the app's "bgm" folder after two fixed entries.
 */
package me.oblato.ksyex.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.oblato.ksyex.adapter.BeautyAdapter.BeautyItem;
import me.oblato.ksyex.adapter.BgmAdapter.BgmItem;
import me.oblato.ksyex.adapter.SoundChangeAdapter.SoundChangeItem;

/** The fixed choices of the record screen's lists. */
public final class ItemProvider {
    private static final String[] BEAUTY = {"磨皮", "美白", "自然", "粉嫩"};
    /**
     * Paired by index with BEAUTY; items() reads a colour for each name, so this array must be at
     * least as long.
     */
    private static final int[] BEAUTY_COLORS = {0xFFF5D0C5, 0xFFFFFFFF, 0xFFF0C8A0, 0xFFFFB6C1};
    /** The first 13 are the streamer's own effects, the rest the app's SpecialEffectsFilter. */
    private static final String[] FILTERS = {"小清新", "靓丽", "甜美", "怀旧", "蓝调", "老照片", "樱花",
            "樱花夜", "红润夜", "阳光夜", "红润", "阳光", "自然", "经典", "优雅", "褪色", "日系"};
    /**
     * Seventeen colours, one per FILTERS name in the same order.
     */
    private static final int[] FILTER_COLORS = {0xFFB2DFDB, 0xFFFFCDD2, 0xFFF8BBD0, 0xFFD7CCC8,
            0xFF90CAF9, 0xFFBCAAA4, 0xFFF48FB1, 0xFFAD1457, 0xFFC62828, 0xFFEF6C00, 0xFFE57373,
            0xFFFFD54F, 0xFFA5D6A7, 0xFF795548, 0xFFCE93D8, 0xFFB0BEC5, 0xFFFFF59D};
    /**
     * Index 0 is the plain voice, which SoundChangeAdapter treats as no change.
     */
    private static final String[] VOICES = {"原声", "大叔", "萝莉", "庄严", "机器人"};

    private ItemProvider() {
    }

    public static List<BeautyItem> getBeautyItems(Context context) {
        return items(BEAUTY, BEAUTY_COLORS);
    }

    public static List<BeautyItem> getFilterItems(Context context) {
        return items(FILTERS, FILTER_COLORS);
    }

    /** Type 0 is the voice change list, the only one there is. */
    public static List<SoundChangeItem> getSoundChangeItems(Context context, int type) {
        List<SoundChangeItem> list = new ArrayList<>();
        for (String name : VOICES) {
            list.add(new SoundChangeItem(name));
        }
        return list;
    }

    /** None, a local pick, then the audio files in the app's "bgm" folder. */
    public static List<BgmItem> getBgmItems(Context context) {
        List<BgmItem> list = new ArrayList<>();
        list.add(new BgmItem(BgmItem.NONE, "无", null));
        list.add(new BgmItem(BgmItem.LOCAL, "本地音乐", null));
        // getExternalFilesDir gives null when external storage is unavailable, and then only the
        // two fixed entries are returned.
        File dir = context.getExternalFilesDir("bgm");
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // Case-insensitive and needs at least one character before the extension;
                // "Song.MP3" matches and shows as "Song".
                if (file.isFile() && name.matches("(?i).+\\.(mp3|aac|m4a|wav|ogg)")) {
                    // Strips only the last extension, so "a.b.mp3" shows as "a.b".
                    list.add(new BgmItem(BgmItem.MUSIC, name.substring(0, name.lastIndexOf('.')), file.getAbsolutePath()));
                }
            }
        }
        return list;
    }

    private static List<BeautyItem> items(String[] names, int[] colors) {
        List<BeautyItem> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new BeautyItem(names[i], colors[i]));
        }
        return list;
    }
}
