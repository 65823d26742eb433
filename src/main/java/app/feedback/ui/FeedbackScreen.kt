/*
 * Builds a feedback section in Compose: a centred column with a heading, an explanatory line and a
 * shadowed rounded card. Inside the card, the same class is run again with variant 0 to draw a
 * tappable row with a mail icon and a label, which fires a ContextAction built from the stored
 * context and 3. The variant is fixed when the object is built, so each instance always draws the
 * same branch, and the changed flags are never read.
 */
package app.feedback.ui

import actions.ContextAction
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import oh.mypackage.hasnoname.R
import surfaces.ShapedSurface
import theme.AppFontFamily
import theme.CardColor
import theme.LabelColor
import typography.scaledFontSize
import widgets.coloredShadow

// Variant 0 draws the clickable email row, any other variant the section that contains it.
class FeedbackScreen(val context: Context, val variant: Int) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects the email row; every other value, negatives included, falls through to
        // the section layout.
        when (variant) {
            0 -> {
                // Padding comes before clickable, so the 6 dp vertical margin lies outside the
                // tappable area.
                Row(
                    modifier = Modifier
                        .padding(vertical = 6.dp)
                        .clickable(onClick = ContextAction(context, 3)),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null content description leaves the icon undescribed to accessibility
                    // services, so the label next to it carries the meaning.
                    Image(
                        painter = painterResource(R.drawable.gmail),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                    // Font size comes from the theme typography through scaledFontSize with 14,
                    // while the line height stays fixed at 14 sp.
                    Text(
                        text = stringResource(R.string.email),
                        style = TextStyle(
                            color = LabelColor,
                            fontSize = MaterialTheme.typography.scaledFontSize(14),
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily,
                            lineHeight = 14.sp
                        )
                    )
                }
            }
            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.suggestions_questions_issues),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // textAlign centres each wrapped line, whereas the column's horizontal
                    // alignment only centres the text block as a whole.
                    Text(
                        text = stringResource(R.string.if_you_have_suggestions_questions_issues),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                        // weight(1f) lets the card take the Row's width left over after its 12 dp
                        // padding. Its content builds a fresh variant-0 instance and calls it with
                        // the current composer and zero flags.
                        ShapedSurface(
                            modifier = Modifier
                                .coloredShadow(20.dp, CardColor)
                                .weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            content = { FeedbackScreen(context, 0).invoke(currentComposer, 0) }
                        )
                    }
                }
            }
        }
    }
}
