/*
 * Immutable value holding a start day and a cycle length, with equality, hashing and text form all
 * based on both fields.
 */
package dataplan;

import unnamed.UrlBuilder;

public final class CustomRecurringPlan {
    public final int startDay;
    public final int cycleDuration;

    public CustomRecurringPlan(int startDay, int cycleDuration) {
        this.startDay = startDay;
        this.cycleDuration = cycleDuration;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomRecurringPlan)) {
            return false;
        }
        // Both fields must match for equality, so the same start day with a different cycle length
        // gives false.
        if (this.startDay != ((CustomRecurringPlan) other).startDay) {
            return false;
        }
        return this.cycleDuration == ((CustomRecurringPlan) other).cycleDuration;
    }

    public final int hashCode() {
        // Computes 31 * startDay + cycleDuration; for startDay 3 and cycleDuration 30 that is 93 +
        // 30 = 123.
        return Integer.hashCode(this.cycleDuration) + (Integer.hashCode(this.startDay) * 31);
    }

    public final String toString() {
        return UrlBuilder.finish(new StringBuilder("CustomRecurringPlan(startDay=").append(this.startDay).append(", cycleDuration="), this.cycleDuration, ')');
    }
}
