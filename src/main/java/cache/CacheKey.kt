package cache

/** A value a cache keeps entries under; an implementer gives its key as `cacheKey` (a sized key, unnamed.SizedCacheKey). */
interface CacheKey
