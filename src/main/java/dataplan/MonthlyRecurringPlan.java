/*
 * Immutable value holding only a monthly start day, with equality, hash and text form all taken
 * from that single field.
 */
package dataplan;

import unnamed.UrlBuilder;

public final class MonthlyRecurringPlan {
    public final int startDay;

    public MonthlyRecurringPlan(int startDay) {
        this.startDay = startDay;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthlyRecurringPlan)) {
            return false;
        }
        return this.startDay == ((MonthlyRecurringPlan) other).startDay;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so startDay 5 hashes to 5.
        return Integer.hashCode(this.startDay);
    }

    public final String toString() {
        return UrlBuilder.finish(new StringBuilder("MonthlyRecurringPlan(startDay="), this.startDay, ')');
    }
}
