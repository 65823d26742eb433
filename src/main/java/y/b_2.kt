@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package y

import androidx.compose.foundation.contextmenu.ContextMenuColors

/** R8's name for Compose foundation's ContextMenuColors (internal there): [a] is the real colours. */
class b_2(@JvmField val a: ContextMenuColors)
