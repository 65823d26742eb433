package tokens;

/**
 * Material 3's icon size, in dp: the size Icon gives a painter that has none of its own. material3
 * keeps it private to its Icon, so the value stands here.
 */
public final class IconTokens {
    private IconTokens() {
    }

    public static final float size = 24.0f;
}
