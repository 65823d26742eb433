/*
 * Cache key whose string is the class name, a hyphen and size. For example, size 1.5 gives
 * unnamed.SizedCacheKey-1.5.
 */
package unnamed

import android.content.Context
import cache.CacheKey

class SizedCacheKey(
    val context: Context,
    val size: Float
) : CacheKey {
    val cacheKey = SizedCacheKey::class.java.name + "-" + size
}
