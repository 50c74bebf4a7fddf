// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji 1.x is not served here): the members the
// app calls. It keeps the configuration; the platform's own emoji are drawn as they are.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        instance = new EmojiCompat(config);
        return instance;
    }

    public static EmojiCompat get() {
        return instance;
    }

    public abstract static class Config {
    }
}
