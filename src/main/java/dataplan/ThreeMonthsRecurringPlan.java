/*
 * Immutable value holding only a start day for a three-month cycle, with equality, hash and text
 * form all taken from that single field.
 */
package dataplan;

import unnamed.UrlBuilder;

public final class ThreeMonthsRecurringPlan {
    public final int startDay;

    public ThreeMonthsRecurringPlan(int startDay) {
        this.startDay = startDay;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A WeeklyRecurringPlan or MonthlyRecurringPlan with the same startDay is still unequal,
        // since the class must match.
        if (!(other instanceof ThreeMonthsRecurringPlan)) {
            return false;
        }
        return this.startDay == ((ThreeMonthsRecurringPlan) other).startDay;
    }

    public final int hashCode() {
        return Integer.hashCode(this.startDay);
    }

    public final String toString() {
        return UrlBuilder.finish(new StringBuilder("ThreeMonthsRecurringPlan(startDay="), this.startDay, ')');
    }
}
