/*
 * Immutable value holding only a weekly start day, with equality, hash and text form all taken
 * from that single field.
 */
package dataplan;

import unnamed.UrlBuilder;

public final class WeeklyRecurringPlan {
    public final int startDay;

    public WeeklyRecurringPlan(int startDay) {
        this.startDay = startDay;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeeklyRecurringPlan)) {
            return false;
        }
        return this.startDay == ((WeeklyRecurringPlan) other).startDay;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so startDay 2 hashes to 2.
        return Integer.hashCode(this.startDay);
    }

    public final String toString() {
        return UrlBuilder.finish(new StringBuilder("WeeklyRecurringPlan(startDay="), this.startDay, ')');
    }
}
