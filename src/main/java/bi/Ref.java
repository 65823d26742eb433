package bi;

/**
 * A probe command the server set (SwitchRunnable case 16): the command text ("PROBE|id=<id><CMD><cmd>|"), the log it
 * goes to ("logc") and whether it runs.
 */
public final class Ref {
    public String command;
    public String type;
    public boolean enabled;
}
