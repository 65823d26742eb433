package app.settings

/** The step between the minutes the wheel time picker offers. */
enum class MinuteGap(val gap: Int) {
    ONE(1),
    FIVE(5),
    TEN(10),
    FIFTEEN(15),
    TWENTY(20),
    THIRTY(30),
}
