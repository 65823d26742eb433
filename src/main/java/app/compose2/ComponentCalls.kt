package app.compose2

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import l1.r_2
import runtime.runComposable

// The Composer's members, the layout node's Updater.set and the library functions AppComponents.kt calls under
// other names: each forwards to the call it stands for.

/** compoundKeyHash */
val Composer.compositeKeyHash: Int get() = compoundKeyHash

/** skipping */
fun Composer.isSkipping(): Boolean = skipping

/** The lambda that recomposes a restart group (updateScope); it can only be set. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value)

/** Updater.set: writes [value] into the current layout node through [setter] when inserting or when it changed. */
fun <V> setNodeProperty(composer: Composer, value: V, setter: Function2<*, V, Unit>) = ComposeNodeCalls.update(composer, value, setter)

/** Updater.set, under the name DataPlanButton calls it by. */
fun <V> updateNodeValue(composer: Composer, value: V, setter: Function2<*, V, Unit>) = ComposeNodeCalls.update(composer, value, setter)

/** The runtime's countOneBits (Integer.bitCount), which its slot table's copies call. */
fun countOneBits(value: Int): Int = Integer.bitCount(value)

/** FontLoadingStrategy's equality (a value class over an Int), which its toString's copy calls. */
fun isMode(mode: Int, other: Int): Boolean = mode == other

/** Paint.getTextBounds over a character range, which compose-ui text's bounds copy calls. */
fun getTextBounds(paint: Paint, text: CharSequence, start: Int, end: Int, rect: Rect) = paint.getTextBounds(text, start, end, rect)

/** The painter of a drawable resource, vector or bitmap: compose-ui's painterResource (its loader's copy is left out). */
@Composable
fun loadVectorPainter(resId: Int): Painter = painterResource(resId)

/** defaultViewModelCreationExtras, as the lowered view-model lookup reads it. */
fun HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras(): CreationExtras = defaultViewModelCreationExtras

/** [createBackground] for a colour given as a Color (the date picker hands it the theme's background). */
fun createBackground(color: Color): r_2 = createBackground(color.value.toLong())

/** showSection as lowered code calls it: the title's colour packed in a long, with the caller's composer. */
fun showSection(title: Int, color: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { showSection(title, Color(color.toULong()), onClick) }

/** navigateToRoute as an extension of the controller, the call form NavigationLambda uses. */
fun NavHostController.navigateToRoute(route: String) = navigateToRoute(this, route)

/** A layout node's Updater.set, under the name the screen lambdas call it. */
fun <V> applyNodeUpdate(composer: Composer, value: V, setter: Function2<*, V, Unit>) = ComposeNodeCalls.update(composer, value, setter)

/** showMenu lowered: [context] null (bit 1 of [defaults]) stands for the composition's context. */
fun showMenu(navController: NavHostController, context: android.content.Context?, onMenuExit: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        if ((defaults and 2) != 0) showMenu(navController, onMenuExit = { onMenuExit() })
        else showMenu(navController, context, onMenuExit = { onMenuExit() })
    }

/** A pager page's picture (app.core.PagerItem's image), filling the page; the other values stand at their defaults. */
fun showPagerImage(selected: Boolean, color: Long, item: app.core.PagerItem, crop: Boolean, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        androidx.compose.foundation.Image(painterResource(item.imageRes), null, androidx.compose.ui.Modifier.fillMaxSize())
    }
