package datausage;

/** The data usage screen's state shared by every instance: whether the user has viewed it. */
public final class DataUsageState {
    public static boolean viewed;

    private DataUsageState() {
    }
}
