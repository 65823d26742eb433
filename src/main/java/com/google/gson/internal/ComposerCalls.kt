@file:JvmName("ComposerCalls")

package com.google.gson.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

// The Composer's members under the names this package's lowered code calls them by.

fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** Ends a replaceable group, or with node true the reusable node opened by startReusableNode. */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceableGroup()

fun Composer.nextSlot(): Any? = rememberedValue()

fun Composer.updateSlot(value: Any?) = updateRememberedValue(value)

fun Composer.isSkipping(): Boolean = skipping

fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** Set to false while a node's properties are written (disableReusing); enableReusing ends it. */
var Composer.reusing: Boolean
    get() = throw UnsupportedOperationException()
    set(value) = if (value) enableReusing() else disableReusing()

/** The lambda that recomposes this restart group. */
var ScopeUpdateScope.update: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block)

/** A text size in dp at this density. */
fun androidx.compose.ui.unit.Density.toDp(size: androidx.compose.ui.unit.TextUnit): androidx.compose.ui.unit.Dp = size.toDp()
