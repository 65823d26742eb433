package x

/**
 * The hover node (Compose foundation's HoverableNode, internal there) under R8's name: it reports a
 * pointer's entering and leaving to [interactionSource] as a hover interaction. [O0] emits the
 * enter once, [P0] the exit of that enter.
 */
class c1_2(@JvmField var interactionSource: b0.m_2) {
    private var hoverInteraction: b0.h_2? = null

    companion object {
        @JvmStatic
        suspend fun O0(node: c1_2) {
            if (node.hoverInteraction == null) {
                val interaction = b0.h_2()
                node.interactionSource.a(interaction)
                node.hoverInteraction = interaction
            }
        }

        @JvmStatic
        suspend fun P0(node: c1_2) {
            val enter = node.hoverInteraction ?: return
            node.interactionSource.a(b0.i_2(enter))
            node.hoverInteraction = null
        }
    }
}
