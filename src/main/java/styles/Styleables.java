package styles;

import oh.mypackage.hasnoname.R;

/** The attributes of the date calendar's style. */
public final class Styleables {
    public static final int[] calendar = R.styleable.MaterialCalendar;

    private Styleables() {
    }
}
