@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE",
)

package app.functions

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.Lifecycle

/** Compose UI's Choreographer frame clock (AndroidUiFrameClock): its withFrameNanos removes its frame callback on cancellation. */
typealias FrameClock = androidx.compose.ui.platform.AndroidUiFrameClock

/** The owners Compose UI's view reports once attached (AndroidComposeView.ViewTreeOwners). */
typealias ViewTreeOwners = androidx.compose.ui.platform.AndroidComposeView.ViewTreeOwners

/** Compose UI's WrappedComposition (private to its file; the build opens it): a composition kept in step with its view's lifecycle. */
typealias CompositionWrapper = androidx.compose.ui.platform.WrappedComposition

/** WrappedComposition.lastContent: the content last set, which it composes once its lifecycle is created. */
@Suppress("UNCHECKED_CAST")
internal var CompositionWrapper.content: Function2<Any?, Any?, Any?>
    get() = lastContent as Function2<Any?, Any?, Any?>
    set(value) {
        lastContent = value as @androidx.compose.runtime.Composable () -> Unit
    }

/** WrappedComposition.addedToLifecycle: the lifecycle it observes, once it has one. */
internal var CompositionWrapper.attachedLifecycle: Lifecycle?
    get() = addedToLifecycle
    set(value) {
        addedToLifecycle = value
    }

/** WrappedComposition.original: the composition it wraps. */
internal val CompositionWrapper.composition: Composition get() = original

/**
 * R8's merge of Compose UI's lambdas; kind 1 is WrappedComposition.setContent's content for the wrapped
 * composition (the owner's composition locals around the content), the library's own lambda.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun WrappedContent(wrapper: CompositionWrapper, content: Function2<Any?, Any?, Any?>, kind: Int): Function2<Composer, Int, Unit> =
    WrappedContentLambda(wrapper, content as Function2<Composer, Int, Unit>)

/**
 * FontFamilyResolverImpl.resolve's resolving step, the library's own: the font-list adapter's resolve, then the
 * platform adapter's, for the request in [FunctionDispatcher.argument]; [callback] gets an async load's result.
 */
@Suppress("UNCHECKED_CAST")
internal fun FunctionDispatcher.resolveFontResult(callback: Any?): TypefaceResult? {
    val resolver = target as FontFamilyResolverImpl
    val request = argument as TypefaceRequest
    val onAsyncCompletion = callback as (TypefaceResult.Immutable) -> Unit
    return resolver.fontListFontFamilyTypefaceAdapter.resolve(request, resolver.platformFontLoader, onAsyncCompletion, resolver.createDefaultTypeface)
        ?: resolver.platformFamilyTypefaceAdapter.resolve(request, resolver.platformFontLoader, onAsyncCompletion, resolver.createDefaultTypeface)
        ?: throw IllegalStateException("Could not load font")
}

/** TypefaceRequestCache.resultCache: the results by request. */
internal val TypefaceRequestCache.results get() = resultCache

/** A text input command's text (CommitTextCommand.annotatedString). */
internal val androidx.compose.ui.text.input.CommitTextCommand.content get() = annotatedString

/** CommitTextCommand.newCursorPosition. */
internal val androidx.compose.ui.text.input.CommitTextCommand.cursorPosition get() = newCursorPosition

/** A composing-text command's text (SetComposingTextCommand.annotatedString). */
internal val androidx.compose.ui.text.input.SetComposingTextCommand.content get() = annotatedString

/** SetComposingTextCommand.newCursorPosition. */
internal val androidx.compose.ui.text.input.SetComposingTextCommand.cursorPosition get() = newCursorPosition

/** A layout node's modifier set (LayoutNode.modifier). */
internal fun LayoutNode.applyModifier(modifier: androidx.compose.ui.Modifier) {
    this.modifier = modifier
}

/** PopupLayout.positionProvider's setter. */
internal fun PopupLayout.setPositionProvider(provider: PopupPositionProvider) {
    positionProvider = provider
}

/** PopupLayout.updatePosition: places the popup again from its anchor and provider. */
internal fun PopupLayout.refreshPosition() = updatePosition()

/** A layout's packed size (IntSize's packed value: width high, height low), masked. */
internal infix fun IntSize.and(mask: Long): Long = packedValue and mask

/** MutableState's value setter, as a call. */
internal fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}

/** The date picker's style's header height (PickerStyle.headerHeight), which the laid-out height leaves out. */
internal val style.PickerStyle.offset: Float get() = headerHeight

/** The speed test's start without a click to count (SpeedTestViewModel.onTestButtonClick). */
internal fun app.speedtest.SpeedTestViewModel.start(context: Context, trackClick: Boolean) = onTestButtonClick(context, trackClick)

/** A private field of a class in a jar the build does not rewrite, reached by reflection. */
private fun field(type: Class<*>, name: String): java.lang.reflect.Field =
    type.getDeclaredField(name).also { it.isAccessible = true }

private val completerType = androidx.concurrent.futures.CallbackToFutureAdapter.Completer::class.java

/** Completer.attemptedSetting: whether a result was set (or tried). */
internal var concurrent.Completer.attempted: Boolean
    get() = field(completerType, "attemptedSetting").getBoolean(this)
    set(value) = field(completerType, "attemptedSetting").setBoolean(this, value)

/** Completer.tag: the callback's tag, for the future's description. */
internal var concurrent.Completer.tag: Any?
    get() = field(completerType, "tag").get(this)
    set(value) = field(completerType, "tag").set(this, value)

/** Completer.future: the future it completes, null once done. */
internal var concurrent.Completer.future: concurrent.SafeFuture?
    get() = field(completerType, "future").get(this)?.let { concurrent.SafeFuture(it) }
    set(value) = field(completerType, "future").set(this, value?.future)

/** Completer.cancellationFuture: the future its cancellation listeners wait on. */
internal var concurrent.Completer.cancellationFuture: Any?
    get() = field(completerType, "cancellationFuture").get(this)
    set(value) = field(completerType, "cancellationFuture").set(this, value)

/** HandlerContext.handler (private there): the Handler the dispatcher posts to. */
internal val handlers.HandlerDispatcher.handler: android.os.Handler
    get() = field(kotlinx.coroutines.android.HandlerContext::class.java, "handler").get(this) as android.os.Handler

/** The plan form's events: its view model's reduce. */
internal fun app.dataplan2.ZenvoZaAppsViewModel.onEvent(event: mj.CdmaSignalChecks) = reduce(event)

/** The plan form's custom duration settings, as the duration sheet reads them. */
internal val app.plan.AddOrEditDataPlanScreenState.selection get() = customDurationTypeData

/** The custom duration's start day, which a new duration keeps. */
internal val app.plan.CustomDurationTypeData.id: Int get() = planStartDay

/** NavController.currentDestination, as a call. */
internal fun androidx.navigation.NavController.currentDestination(): androidx.navigation.NavDestination? = currentDestination

/** NavController.graph, as a call. */
internal fun androidx.navigation.NavController.graph(): androidx.navigation.NavGraph = graph

/** Composition.setContent with the composable lambda the runtime makes (ComposableLambdaImpl), which is the content. */
@Suppress("UNCHECKED_CAST")
internal fun Composition.setContent(content: androidx.compose.runtime.internal.ComposableLambda) =
    setContent(content as @androidx.compose.runtime.Composable () -> Unit)
