// Stands for the Material library's date-picker calendar, whose name the calendar style puts in
// its error text; the Material library's views are not in this build.
package com.google.android.material.datepicker;

public final class MaterialCalendar {
    private MaterialCalendar() {
    }
}
