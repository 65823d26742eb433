package app.cell;

import java.util.Stack;

/** The voice module's call tracker for one subscription: the call states seen, and whether the call was incoming. */
public final class PlanSummaryContinuation {
    public Stack<Integer> states = new Stack<>();
    public boolean incoming;
    public int lastState = -1;
}
