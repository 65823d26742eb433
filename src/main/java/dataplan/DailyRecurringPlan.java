/*
 * Immutable value holding a daily start time as a minute and an hour, compared, hashed and printed
 * on both fields.
 */
package dataplan;

import unnamed.UrlBuilder;

public final class DailyRecurringPlan {
    public final int startTimeMinute;
    public final int startTimeHour;

    /**
     * Minute comes before hour, so swapped arguments still compile but give a different time.
     */
    public DailyRecurringPlan(int startTimeMinute, int startTimeHour) {
        this.startTimeMinute = startTimeMinute;
        this.startTimeHour = startTimeHour;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyRecurringPlan)) {
            return false;
        }
        if (this.startTimeMinute != ((DailyRecurringPlan) other).startTimeMinute) {
            return false;
        }
        return this.startTimeHour == ((DailyRecurringPlan) other).startTimeHour;
    }

    public final int hashCode() {
        // The minute gets the 31 weight: minute 15 and hour 8 give 31 * 15 + 8 = 473.
        return Integer.hashCode(this.startTimeHour) + (Integer.hashCode(this.startTimeMinute) * 31);
    }

    public final String toString() {
        // Yields text of the form DailyRecurringPlan(startTimeMinute=15, startTimeHour=8), with
        // the last value and closing parenthesis passed to UrlBuilder.finish.
        return UrlBuilder.finish(new StringBuilder("DailyRecurringPlan(startTimeMinute=").append(this.startTimeMinute).append(", startTimeHour="), this.startTimeHour, ')');
    }
}
