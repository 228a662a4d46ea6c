/*
 * Builds two built-in sticker packages from JSON text embedded in the code, turns each into an
 * EmojiPackage with its Emoji list, and persists both before handing them to the caller. Each
 * public loader follows the same path: parse the literal with org.json, map it through
 * parsePackage and parseEmojis/parseEmoji, then pass the result to cachePackage. cachePackage
 * starts a background download of the package's chat icon into a per-package cache folder and
 * writes the package and every emoji to the EmojiStore singleton. Nothing is kept in static
 * fields, so each call parses, downloads and saves again.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.PathUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.ImageDownloader;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.utils.CacheDirUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless helper whose methods are all static; both public loaders share the same private
 * parsing and caching steps and differ only in the JSON literal they feed in.
 */
public class EmojiPackageLoader {
    /**
     * Returns the package described by the first embedded literal; the store and cache-folder
     * writes happen as a side effect on every call.
     */
    public static EmojiPackage loadSelectedPackage() {
        // Created up front so that if parsing throws, this default-built package is still what
        // reaches cachePackage and the caller instead of a null.
        EmojiPackage emojiDBPackage = new EmojiPackage();
        try {
            // The literal holds one package object whose "emoticions" array has eight stickers;
            // its "type" is "dynamic", and that value is copied as is by parsePackage.
            JSONObject jsonObject = new JSONObject(
                    "{\"guid\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"name\":\"\u7cbe\u9009\u8868\u60c5\",\"banner\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/banner\\/1469097895308_750x400.jpg\",\"intro\":\"\u8d85\u591a\u8868\u60c5\u52a9\u4f60\u804a\u5929\u55e8\u5230\u7206\uff01\u5356\u840c\u50b2\u5a07\u840c\u8d31\u90fd\u53ef\u4ee5\uff0c\u9a9a\u5e74\uff0c\u7ea6\u4e48\uff1f\",\"briefIntro\":\"\u5356\u840c\u50b2\u5a07\u840c\u8d31\u90fd\u53ef\u4ee5\",\"copyright\":\"Demo Studio\",\"author\":\"Demo Studio\",\"createtime\":1469004803000,\"updatetime\":1469185163000,\"emoticions\":[{\"guid\":\"4807642f75174ded87f8cf2dfa25d4b8\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004703328_01.png\",\"tags\":null,\"keyword\":[{\"guid\":\"25f844f034214975b324449266c12bbb\",\"category\":\"\u8054\u60f3\u5173\u952e\u8bcd\",\"text\":\"\u4f24\u5fc3\",\"createtime\":1467882813000,\"emoji\":null}],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"Hi\",\"emo_code\":\"mrdh\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004703228_01.gif\",\"is_emoji\":false,\"display_order\":1,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"e0eb4552ad2d4d3eab41e73e51f73c3c\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004703564_02.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"\u7231\u4f60\",\"emo_code\":\"mrdqq\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004703550_02.gif\",\"is_emoji\":false,\"display_order\":2,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"4c6cfc514ce44b66b8d1906752e48189\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004704105_03.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"\u9f13\u638c\",\"emo_code\":\"mrdbgz\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004703844_03.gif\",\"is_emoji\":false,\"display_order\":3,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"a2603b97a9b849fdae7cca43ec89d754\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004704713_04.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"\u751f\u6c14\",\"emo_code\":\"mrdsq\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004704339_04.gif\",\"is_emoji\":false,\"display_order\":4,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"3c0936d2ea9e42cc98c6f6daa1964aa7\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004705332_05.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"\u9001\u82b1\",\"emo_code\":\"mrdsh\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004705032_05.gif\",\"is_emoji\":false,\"display_order\":5,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"4c6fc4bb60534924b4354fdd1d2f301b\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004705657_06.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"\u6cea\u5954\",\"emo_code\":\"mrdlb\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004705573_06.gif\",\"is_emoji\":false,\"display_order\":6,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"23d100e0e8a847a4b68016b0d08b1d52\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004706182_07.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"\u7ea2\u5305\",\"emo_code\":\"mrdfhb\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004706004_07.gif\",\"is_emoji\":false,\"display_order\":7,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"5d1bbeb9838a45d9bb1bd0385e6bd8f3\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/thumicon\\/1469004706669_08.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"\u60ca\u5413\",\"emo_code\":\"mrdjx\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/mainicon\\/1469004706641_08.gif\",\"is_emoji\":false,\"display_order\":8,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null}],\"type\":\"dynamic\",\"cover\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/cover\\/1469097865862_240x240.png\",\"promotion\":0,\"preload\":\"\",\"source\":\"\",\"industry\":\"\",\"chat_icon\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/0deac6c5657241fba7e17b3956fcb8e0\\/chaticon\\/1469004682730_50x50.png\",\"is_emoji\":false,\"recommend_pic\":\"\",\"sale_area\":\"\",\"show_copyright\":false}");

            // parsePackage only returns null for a null argument, so after a successful parse this
            // is always a filled-in package.
            emojiDBPackage = parsePackage(jsonObject);
        } catch (JSONException e) {
            // The JSONException is only printed, not rethrown, so callers cannot tell a failed
            // parse from a good one.
            ThrowableExtension.printStackTrace(e);
        }
        // Caching runs outside the try block, so it happens whether or not parsing succeeded.
        cachePackage(emojiDBPackage);
        return emojiDBPackage;
    }

    /**
     * Copies known keys into a new EmojiPackage, each one guarded by isNull so that a key that is
     * absent or holds JSON null leaves the bean's default. Keys the bean has no setter for here,
     * such as briefIntro, source, industry, sale_area and show_copyright, are read by no branch
     * and are dropped. A value of the wrong type for its getter still throws JSONException to the
     * caller.
     */
    private static EmojiPackage parsePackage(JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }
        EmojiPackage package_ = new EmojiPackage();
        // isNull is true both when the key is missing and when it maps to JSONObject.NULL, so one
        // check covers both cases for every field below.
        if (!data.isNull("guid")) {
            package_.setGuid(data.getString("guid"));
        }

        if (!data.isNull("name")) {
            package_.setName(data.getString("name"));
        }
        if (!data.isNull("banner")) {
            package_.setBanner(data.getString("banner"));
        }
        if (!data.isNull("intro")) {
            package_.setIntro(data.getString("intro"));
        }
        if (!data.isNull("copyright")) {
            package_.setCopyright(data.getString("copyright"));
        }
        if (!data.isNull("author")) {
            package_.setAuthor(data.getString("author"));
        }
        // The JSON stores times as epoch milliseconds, so the long goes straight into the Date
        // constructor without scaling.
        if (!data.isNull("createtime")) {
            package_.setCreatetime(new Date(data.getLong("createtime")));
        }
        if (!data.isNull("updatetime")) {
            package_.setUpdatetime(new Date(data.getLong("updatetime")));
        }
        // Neither embedded literal has a top-level "display_order" key, so for these packages this
        // branch is skipped and the bean keeps its default order.
        if (!data.isNull("display_order")) {
            package_.setDisplayOrder(data.getInt("display_order"));
        }
        // The array key is spelled "emoticions" in the JSON; the lookup must match that spelling
        // or no emojis are attached.
        if (!data.isNull("emoticions")) {
            package_.setEmojis(parseEmojis(data.getJSONArray("emoticions")));
        }
        if (!data.isNull("type")) {
            package_.setType(data.getString("type"));
        }
        if (!data.isNull("chat_icon")) {
            package_.setChatIcon(data.getString("chat_icon"));
        }
        if (!data.isNull("cover")) {
            package_.setCover(data.getString("cover"));
        }
        if (!data.isNull("promotion")) {
            package_.setPromotion(data.getInt("promotion"));
        }
        if (!data.isNull("is_emoji")) {
            package_.setIs_emoji(data.getBoolean("is_emoji"));
        }
        if (!data.isNull("recommend_pic")) {
            package_.setRecommend_pic(data.getString("recommend_pic"));
        }
        // "md5_code" and "restrict_region" are absent from both embedded literals, so these two
        // setters run only for other input.
        if (!data.isNull("md5_code")) {
            package_.setMd5(data.getString("md5_code"));
        }
        if (!data.isNull("preload")) {
            package_.setPreload(data.getString("preload"));
        }
        if (!data.isNull("restrict_region")) {
            package_.setRestrict_region(data.getString("restrict_region"));
        }
        // These two flags are set the same on every package parsed here, regardless of what the
        // JSON says.
        package_.setIsDefaultPackage("1");
        package_.setTab_type("2");

        return package_;
    }

    /**
     * Builds a relative path from a fixed folder name and the package id; for a guid "abc" on a
     * system whose separator is "/" this gives "mmemoji_cache/abc".
     */
    private static String getCachePath(String packageId) {
        return "mmemoji_cache" + File.separator + packageId;
    }

    /**
     * Maps each array element to an Emoji in array position order; an empty array yields an empty
     * list, not null.
     */
    private static List<Emoji> parseEmojis(JSONArray jsonEmojis)
            throws JSONException {
        if (jsonEmojis == null) {
            return null;
        }
        List<Emoji> emojis = new ArrayList<Emoji>();
        // Order is taken from the array position only; the per-emoji "display_order" values are
        // never read by parseEmoji.
        for (int i = 0; i < jsonEmojis.length(); i++) {
            // getJSONObject throws JSONException if an element is not an object, which aborts the
            // whole package parse.
            Emoji emoji = parseEmoji(jsonEmojis.getJSONObject(i));
            emojis.add(emoji);
        }

        return emojis;
    }

    /**
     * Persists a parsed package and starts fetching its chat icon. It reads the guid, chat icon
     * URL and emoji list from the package, so it relies on those having been filled in by
     * parsePackage.
     */
    private static void cachePackage(final EmojiPackage emojiPackage) {
        // Resolved on the calling thread before the worker starts, using the application context
        // from BQMM.getInstance(), so that singleton must be able to supply a context whenever a
        // loader runs.
        final File cacheDir = CacheDirUtils.getCacheDir(BQMM.getInstance().getApplicationContext(),
                getCachePath(emojiPackage.getGuid()));

        // Download the chat icon in the background
        Thread cacheImageThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Saves the icon under the fixed file name "title_keyboard_icon.png" inside this
                // package's cache folder, so a second call for the same package targets the same
                // file.
                ImageDownloader.download(
                        emojiPackage.getChatIcon(), cacheDir,
                        "title_keyboard_icon.png");
            }
        });
        // The thread is started but never joined, so the method goes on and returns while the
        // download may still be running or may later fail unseen.
        cacheImageThread.start();

        // The path is set right away from the package id, without waiting for the download thread,
        // so the file it points to may not exist yet when the package is saved.
        emojiPackage.setPathofchatIcon(PathUtils.getPackagePath(BQMM.getInstance().getApplicationContext(),
                emojiPackage.getGuid(), "", 0));

        // The package row is saved before its emojis, and each emoji is saved one by one in list
        // order.
        EmojiStore emojiStore = EmojiStore.getInstance();
        emojiStore.savePackage(emojiPackage);
        // Loops over getEmojis() by index and casts each element to Emoji before saving.
        for (int i = 0; i < emojiPackage.getEmojis().size(); i++) {
            emojiStore.saveEmoji((Emoji) emojiPackage.getEmojis().get(i));
        }

    }

    /**
     * Unlike parsePackage, the first four fields are read without isNull guards, so a sticker
     * missing guid, emo_text, emo_code or thumbail throws JSONException. That exception passes up
     * through parseEmojis and parsePackage, and the loader's catch then drops the whole package.
     * Keys such as keyword, tags, source, industry, display_order, sdk_type and is_trend are not
     * read.
     */
    private static Emoji parseEmoji(JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }
        Emoji emoji = new Emoji();
        emoji.setGuid(data.getString("guid"));
        // The display text is trimmed so surrounding spaces in the JSON do not reach the bean; for
        // example " Hi " would be stored as "Hi".
        emoji.setEmoText(data.getString("emo_text").trim());
        emoji.setEmoCode(data.getString("emo_code"));
        emoji.setThumbail(data.getString("thumbail"));

        if (!data.isNull("main_image")) {
            emoji.setMainImage(data.getString("main_image"));
        }

        // Once isNull is false the key is present and not JSON null, so the extra get check never
        // changes the outcome.
        if (!data.isNull("package_id") && data.get("package_id") != null) {
            emoji.setPackageId(data.getString("package_id"));
        }

        // Each sticker keeps its own is_emoji value, separate from the package-level flag read in
        // parsePackage.
        if (!data.isNull("is_emoji")) {
            emoji.setIsEmoji(data.getBoolean("is_emoji"));
        }
        return emoji;
    }

    /**
     * Same steps as loadSelectedPackage, applied to the second embedded literal: parse, cache,
     * return; a parse failure again leaves the default-built package to be cached and returned.
     */
    public static EmojiPackage loadGreatestHitsPackage() {
        EmojiPackage emojiDBPackage = new EmojiPackage();
        try {
            // This literal also holds eight stickers but declares "type" as "static" and has a
            // non-empty "recommend_pic", which parsePackage copies into the bean.
            JSONObject jsonObject = new JSONObject(
                    "{\"guid\":\"09584e826b864bc2a6aeba08b61cae36\",\"name\":\"GREATEST HITS\",\"banner\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/banner\\/1470819602290_750x400.jpg\",\"intro\":\"Zing, Hi, Well done! All the popular stickers here to help you be a phat talker.\",\"briefIntro\":\"\",\"copyright\":\"Sample Artist\",\"author\":\"Sample Artist\",\"createtime\":1468925733000,\"updatetime\":1470819652000,\"emoticions\":[{\"guid\":\"48e17b19b10e49aea659c41b4fe2d631\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817951107_01.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"bye\",\"emo_code\":\"hwjxzj\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817951026_01.gif\",\"is_emoji\":false,\"display_order\":1,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"bc8733d0da7b40528634ecc1bca3bec0\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817951478_02.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"sorry\",\"emo_code\":\"hwjxdbq\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817951384_02.gif\",\"is_emoji\":false,\"display_order\":2,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"306232b6332a4ea7b3e088cc302e4c24\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817951798_03.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"kiss\",\"emo_code\":\"hwjxqq\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817951693_03.gif\",\"is_emoji\":false,\"display_order\":3,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"7b221624f567440f8ee9317ba70d9247\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817952099_04.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"goodnight\",\"emo_code\":\"hwjxwa\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817952005_04.gif\",\"is_emoji\":false,\"display_order\":4,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"8fe6b486eea940c5a3daa5d6239e0f3e\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817952437_05.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"hello\",\"emo_code\":\"hwjxnh\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817952326_05.gif\",\"is_emoji\":false,\"display_order\":5,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"81cea6951aac483a8947f8295f3eb7eb\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817952810_06.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"yes\",\"emo_code\":\"hwjxdd\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817952566_06.gif\",\"is_emoji\":false,\"display_order\":6,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"d44e3aba9dd84eb08eef8357e8205055\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817953377_07.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"good\",\"emo_code\":\"hwjxbd\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817953104_07.gif\",\"is_emoji\":false,\"display_order\":7,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"525e2beeb1794a6daed5484c48ae2030\",\"thumbail\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/thumicon\\/1470817953656_08.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"LOL\",\"emo_code\":\"hwjxdx\",\"main_image\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/mainicon\\/1470817953632_08.gif\",\"is_emoji\":false,\"display_order\":8,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null}],\"type\":\"static\",\"cover\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/cover\\/1470819621309_240x240.png\",\"promotion\":0,\"preload\":\"\",\"source\":\"\",\"industry\":\"\",\"chat_icon\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/chaticon\\/1470819630489_50x50.png\",\"is_emoji\":false,\"recommend_pic\":\"http:\\/\\/cdn.stickers.example\\/@\\/emoticonPacket\\/09584e826b864bc2a6aeba08b61cae36\\/recommendPic\\/1470819625926_262x262.png\",\"sale_area\":\"\",\"show_copyright\":false}");

            emojiDBPackage = parsePackage(jsonObject);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Runs even after a caught parse error, matching the first loader, so both public methods
        // always attempt to cache before returning.
        cachePackage(emojiDBPackage);
        return emojiDBPackage;
    }
}
