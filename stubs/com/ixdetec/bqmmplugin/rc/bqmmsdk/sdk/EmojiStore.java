// Stand-in for the BQMM sticker SDK's EmojiStore: keeps saved sticker packages and stickers in
// memory, each by guid (a later save of the same guid replaces the earlier one).
package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmojiStore {
    private static final EmojiStore INSTANCE = new EmojiStore();
    private final Map<String, EmojiPackage> packages = new LinkedHashMap<>();
    private final Map<String, Emoji> emojis = new LinkedHashMap<>();

    public static EmojiStore getInstance() {
        return INSTANCE;
    }

    public synchronized void savePackage(EmojiPackage emojiPackage) {
        packages.put(emojiPackage.getGuid(), emojiPackage);
    }

    public synchronized void saveEmoji(Emoji emoji) {
        emojis.put(emoji.getGuid(), emoji);
    }
}
