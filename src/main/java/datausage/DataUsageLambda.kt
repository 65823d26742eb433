/*
 * Packs several two-argument behaviours into one function object, selected by a variant number
 * fixed at construction. Variants 0 and 1 search a char sequence for the nearest delimiter and
 * return its index and length. Variant 2 casts both arguments and makes one call. Any other
 * variant renders a data plan usage card through a composer passed in by the caller. The
 * delimiters field holds a char array, a string list or a DataPlanUsage depending on the variant,
 * so the variant and the stored value must match or the casts throw.
 */
package datausage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.UsageIndicator
import designsystem.AppTheme
import kotlin.jvm.internal.Lambda
import model.DataPlanUsage
import oh.mypackage.hasnoname.R
import theme.DividerSpacing
import theme.UsageIndicatorColor
import theme.amount
import theme.caption
import widgets.ListDivider

/**
 * Two-argument function whose behaviour depends on [variant]:
 * 0 and 1 find the next delimiter (chars or strings) in a char sequence,
 * 2 adds an element to a context, anything else draws a data plan usage card.
 */
class DataUsageLambda(
    @JvmField val variant: Int,
    @JvmField val delimiters: Any?,
    @JvmField val ignoreCase: Boolean,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Sets variant 3 and stores the usage in the delimiters slot; the flag later decides whether
     * the card draws its divider.
     */
    constructor(ignoreCase: Boolean, usage: DataPlanUsage) : this(3, usage, ignoreCase)

    /** Returns the index and length of the next delimiter at or after [startIndex], or null. */
    fun findDelimiter(startIndex: Int, sequence: CharSequence): Pair<Int, Int>? = when (variant) {
        // A char delimiter always has length 1, so a hit at index 4 yields 4 to 1.
        0 -> {
            val index = sequence.indexOfAny(delimiters as CharArray, startIndex, ignoreCase)
            if (index >= 0) index to 1 else null
        }
        else -> {
            // Variant 1, and any variant other than 0, ends up here, so delimiters must be a list
            // of strings.
            @Suppress("UNCHECKED_CAST")
            val strings = delimiters as List<String>
            // A case-sensitive search for a single string can use plain indexOf instead of testing
            // each position.
            val match: Pair<Int, String>? = if (!ignoreCase && strings.size == 1) {
                val string = strings.single()
                val index = sequence.indexOf(string, startIndex)
                if (index >= 0) index to string else null
            } else run {
                // The range includes the length, so an empty delimiter can match at the end: for
                // "ab" from 0 it checks 0, 1 and 2. A negative start is raised to 0.
                val indices = startIndex.coerceAtLeast(0)..sequence.length
                if (sequence is String) {
                    for (index in indices) {
                        // The first listed string that matches wins, not the longest: with ["a",
                        // "ab"] on "abc" the result is index 0, length 1.
                        val matching = strings.firstOrNull {
                            it.regionMatches(0, sequence, index, it.length, ignoreCase)
                        }
                        // Exits only the run block, with the earliest matching index.
                        if (matching != null) return@run index to matching
                    }
                } else {
                    for (index in indices) {
                        val matching = strings.firstOrNull {
                            it.regionMatches(0, sequence, index, it.length, ignoreCase)
                        }
                        if (matching != null) return@run index to matching
                    }
                }
                null
            }
            // Replaces the matched string with its length, so "--" found at 3 becomes 3 to 2.
            match?.let { it.first to it.second.length }
        }
    }

    /**
     * The first argument is the sequence and the second the start index, the reverse of
     * findDelimiter's parameter order.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> findDelimiter((p2 as Number).toInt(), p1 as CharSequence)
        1 -> findDelimiter((p2 as Number).toInt(), p1 as CharSequence)
        2 -> (p1 as mk.k_2).v(p2 as mk.i_2)
        else -> {
            // Here the first argument is the composer and the second the change flags, passed on
            // unchanged.
            composeWith(p1 as Composer, (p2 as Number).toInt()) {
                DataUsageContent(delimiters as DataPlanUsage, ignoreCase)
            }
            Unit
        }
    }
}

/** Runs [content] with an explicitly supplied composer; a composable lambda takes the composer and change flags. */
@Suppress("UNCHECKED_CAST")
private fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * Lays out one card with name, size, description and amounts on the left and a usage indicator on
 * the right. Each limit-dependent value switches on isLimited, so an unlimited plan shows the
 * unlimited label, no unit, no remaining column and a fraction of 0f.
 */
@Composable
private fun DataUsageContent(usage: DataPlanUsage, showDivider: Boolean) {
    Box {
        // Min intrinsic height sizes the row to its tallest child's minimum height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This column and the indicator box both have weight 1f, so they split the padded
            // width equally.
            Column(modifier = Modifier.weight(1f)) {
                Text(usage.name, style = AppTheme.typography.title)

                // Plan size, or "unlimited" when the plan has no limit
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (usage.isLimited) usage.total else stringResource(R.string.unlimited),
                        style = AppTheme.typography.headline
                    )
                    if (usage.isLimited) {
                        Text(usage.totalUnit, style = AppTheme.typography.label)
                    }
                }

                Text(usage.description, style = AppTheme.typography.caption)

                // Used and remaining amounts
                Row(modifier = Modifier.padding(top = 6.dp)) {
                    Column {
                        Text(usage.used, style = AppTheme.typography.amount)
                        Text(stringResource(R.string.used), style = AppTheme.typography.caption)
                    }
                    Spacer(Modifier.width(8.dp))
                    if (usage.isLimited) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(usage.remaining, style = AppTheme.typography.amount)
                            Text(stringResource(R.string.remaining), style = AppTheme.typography.caption)
                        }
                    }
                }
            }

            Box(modifier = Modifier.weight(1f)) {
                UsageIndicator(
                    if (usage.isLimited) usage.remaining else stringResource(R.string.unlimited),
                    stringResource(if (usage.isLimited) R.string.remaining else R.string.data_plan),
                    usage.isLimited,
                    if (usage.isLimited) usage.remainingFraction else 0f,
                    color = UsageIndicatorColor,
                )
            }
        }

        if (showDivider) {
            // The padding values put DividerSpacing above and below the divider and nothing at the
            // sides.
            ListDivider(PaddingValues(0.dp, DividerSpacing, 0.dp, DividerSpacing))
        }
    }
}
