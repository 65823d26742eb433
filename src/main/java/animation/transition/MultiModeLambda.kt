/*
 * Wraps one callback and adapts a single argument to it according to mode. Packed offsets have
 * their y half remapped, snapshot ids are allocated or registered under SnapshotGlobals.lock,
 * float offsets are repacked as velocities, time values are scaled, and throwables are checked
 * against the callback's result. Modes 18 and 20, and any mode not listed in the when, pass an Int
 * index to the callback.
 */
package animation.transition

import geometry.FloatOffset
import gestures.PackedVelocity
import kotlin.jvm.internal.Lambda
import lazylist.LazyColumnScope
import offsets.IntSize
import sizes.packInts
import snapshots.ChildSnapshot
import snapshots.IdSet
import snapshots.SnapshotGlobals
import snapshots.SnapshotRef
import units.PackedOffset
import units.PackedSize
import vectors.packFloats

class MultiModeLambda(
    val mode: Int,
    val callback: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(originalValue: Any?): Any? {
        when (mode) {
            // Modes 0 and 1 keep x and remap y; modes 2 and 3 build a size with width 0 and the
            // remapped y as its height.
            0 -> {
                val offset:Long = (originalValue as PackedOffset).packedValue
                return PackedOffset(mapOffset(offset))
            }
            2 -> {
                val packedOffsetY = (originalValue as PackedOffset).packedValue
                return PackedSize(mapOffsetY(packedOffsetY))
            }
            1 -> {
                val packedOffset = (originalValue as PackedOffset).packedValue
                return PackedOffset(mapOffset(packedOffset))
            }
            3 -> {
                val packedOffset = (originalValue as PackedOffset).packedValue
                return PackedSize(mapOffsetY(packedOffset))
            }
            8 -> {
                val productionCallable = originalValue as IdSet

                val pid: Int
                // Reading and incrementing nextId under the lock stops concurrent calls from
                // getting the same id.
                synchronized(SnapshotGlobals.lock) {
                    pid = SnapshotGlobals.nextId++
                }

                return ChildSnapshot(pid, productionCallable,callback)
            }
            13, 14, 15 -> {
                invoke(originalValue as Boolean)
                return Unit
            }
            9 -> {
                val productionCallable = originalValue as IdSet
                // The callback creates the snapshot, and its id is then added to registeredIds,
                // which is replaced under the lock.
                val procRef = callback.invoke(productionCallable) as SnapshotRef

                // Register the new id
                synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.registeredIds = SnapshotGlobals.registeredIds.plusId(procRef.snapshotId())
                }

                return procRef
            }
            10 -> {
                val packedValue = (originalValue as FloatOffset).packedValue
                // The x and y of the float offset are repacked into a PackedVelocity before being
                // passed on.
                val nanos = packFloats(FloatOffset.xOf(packedValue), FloatOffset.yOf(packedValue))
                val duration = PackedVelocity(nanos)
                callback.invoke(duration)
                return Unit
            }
            17, 16, 19 -> {
                invoke(originalValue as String)
                return Unit
            }
            7, 4 -> {
                val idx = (originalValue as Number).toLong()
                // Mode 4 passes the Long as it is; mode 7 divides it by 1,000,000, so
                // 2,500,000,000 becomes 2,500, and integer division drops any remainder.
                return if (mode == 4) {
                    callback.invoke(idx)
                } else {
                    callback.invoke(idx / 1_000_000L)
                }
            }
            18, 20-> {
                notifyIndex((originalValue as Number).toInt())
                return Unit
            }
            11 -> {
                val m = originalValue as LazyColumnScope
                callback.invoke(m)
                return Unit
            }
            12 -> {
                val t = originalValue as Throwable

                // The callback's result is kept only if its message equals the original message or
                // the original's toString. Otherwise, or if the callback throws or returns
                // something that is not a Throwable, the result is null.
                return runCatching {
                    val res = callback.invoke(t) as Throwable
                    // Keep the result only if it carries the original message
                    if (t.message == res.message || res.message == t.toString()) {
                        res
                    } else {
                        null
                    }
                }.getOrNull()
            }
            5 -> {
                unnamed.ValueChecks.verify(originalValue)
                throw NullPointerException()
            }
        }

        notifyIndex((originalValue as Number).toInt())
        return Unit
    }

    fun notifyIndex(index: Int) {
        callback.invoke(index)
    }


    /**
     * Splits the Long into x (high 32 bits) and y (low 32 bits), passes y to the callback, and
     * repacks x with the result; for example, x 3, y 7 and a callback that adds 1 give x 3, y 8.
     */
    fun mapOffset(packed: Long): Long {
        val x = packed shr 32
        val yIndex = (packed and 0xFFFFFFFFL).toInt()
        val mappedY = (callback.invoke(yIndex) as Number).toInt()
        return packInts(x.toInt(), mappedY)
    }

    /**
     * Same y remapping as mapOffset, but the result is built with IntSize(0, mappedY), so x is
     * dropped.
     */
    fun mapOffsetY(packed: Long): Long {
        val yIndex = (packed and 0xFFFFFFFFL).toInt()
        val mappedY = (callback.invoke(yIndex) as Number).toInt()
        return IntSize(0, mappedY)
    }


    fun invoke(boolean: Boolean) {
        callback.invoke(boolean)
    }

    fun invoke(newValue: String) {
        callback.invoke(newValue)
    }
}
