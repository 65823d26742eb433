package nodes;

/** One value of a ToStringBuilder's chain. */
public final class ValueNode {
    public Object value;
    public ValueNode next;
}
