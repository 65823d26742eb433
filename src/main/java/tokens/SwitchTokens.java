package tokens;

/**
 * material3's switch tokens the thumb reads, in dp: the pressed handle's width (PressedHandleWidth)
 * and the track outline's width (TrackOutlineWidth), the thumb's inset when pressed. material3's
 * own token object is internal and its getters carry mangled names, so the values stand here.
 */
public final class SwitchTokens {
    private SwitchTokens() {
    }

    public static final float pressedThumbSize = 28.0f;
    public static final float thumbPadding = 2.0f;
}
