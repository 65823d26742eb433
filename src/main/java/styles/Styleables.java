package styles;

import com.google.android.material.R;

/**
 * The attributes of the date calendar's style (Material's MaterialCalendar styleable), in the order the
 * code's indexes read them: by name, as the release build laid the styleable out. aapt 1 orders the
 * generated R.styleable.MaterialCalendar otherwise, so the array is written out here.
 */
public final class Styleables {
    public static final int[] calendar = {
            android.R.attr.windowFullscreen, R.attr.backgroundTint, R.attr.dayInvalidStyle, R.attr.daySelectedStyle,
            R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable, R.attr.rangeFillColor,
            R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle};

    private Styleables() {
    }
}
