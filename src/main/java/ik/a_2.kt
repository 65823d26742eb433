package ik

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/** R8's holder of kotlinx.coroutines' builders and kotlinx.serialization's serializer look-up; only the members the code calls. */
object a_2 {
    /** launch as lowered code calls it (core.CoreUtils.launch): bit 0 of defaults, no context given; bit 1, the default start. */
    @JvmStatic
    fun L(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = core.CoreUtils.launch(scope, context, start, block, defaults)

    /**
     * [L] with a block lowered code made itself: a compiled suspend lambda (Kotlin's SuspendLambda, a
     * `(scope, continuation) -> Any?`), which the launch starts as the suspend block it is.
     */
    @JvmStatic
    @JvmName("launchLowered")
    fun L(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: (Any?, Any?) -> Any?, defaults: Int): Job =
        L(scope, context, start, runtime.loweredAs<suspend CoroutineScope.() -> Unit>(block), defaults)

    /** [L] with a collector whose run is the block. */
    @JvmStatic
    fun L(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, collector: floatingwindow.ScreenStateCollector, defaults: Int): Job =
        L(scope, context, start, { collector.run() }, defaults)

    /** kotlinx.serialization's serializer(module, type): the serializer of a type in the module. */
    @JvmStatic
    fun Y(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)
}
