package text;

import nodes.ValueNode;

/** Guava's MoreObjects.ToStringHelper: a class name and a chain of values, printed as Name{a, b}. */
public final class ToStringBuilder {
    private final String className;
    public final ValueNode head = new ValueNode();
    public ValueNode tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueNode node = head.next; node != null; node = node.next) {
            builder.append(separator).append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
