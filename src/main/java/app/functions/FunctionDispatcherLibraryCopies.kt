package app.functions

import android.graphics.Typeface
import androidx.compose.ui.text.platform.AndroidTypeface
import font.AsyncFontLoader
import font.AsyncResult
import font.BlockingFontLoader
import font.CachedFont
import font.DefaultFamily
import font.FontCache
import font.FontEntry
import font.FontKey
import font.FontListAdapter
import font.FontListFamily
import font.FontLoader
import font.FontResolver
import font.ImmediateResult
import font.LoadedFamily
import font.NamedFamily
import font.Slant
import font.TypefaceKey
import font.TypefaceResult
import font.Weight
import fontutil.FontOps
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Library code R8 copied into FunctionDispatcher, moved out unchanged (it stays out of the build; README, "Left out
 * of the build"). resolveFontResult copies compose ui-text's FontFamilyResolverImpl.resolve resolving lambda
 * (FontListFontFamilyTypefaceAdapter.resolve with the font matcher and the async cache look-ups inlined, then
 * PlatformFontFamilyTypefaceAdapter.resolve). Its caller, kind 2, reaches the library's own step through
 * app.functions.resolveFontResult (DispatcherNames.kt).
 */
internal class FunctionDispatcherLibraryCopies(val target: Any?, val argument: Any?) {
    /**
     * Picks and loads a typeface for the TypefaceKey in argument. callback is kept only if some
     * fonts must be loaded in the background, and it receives their completion.
     */
    private fun resolveFontResult(callback: Any?): TypefaceResult? {
        val onAsyncCompletion: (Any?) -> Any? = callback as (Any?) -> Any?
        val resolver: FontResolver = target as FontResolver
        val listAdapter: FontListAdapter = resolver.fontListAdapter
        val request: TypefaceKey = argument as TypefaceKey
        val loader: FontLoader = resolver.platformLoader
        val createDefaultTypeface = resolver.defaultTypeface
        val family = request.family
        var result: TypefaceResult? = null
        if (family is FontListFamily) {
            val fonts: List<*> = family.fonts
            val weight: Weight = request.weight
            val style: Int = request.style
            var matches: ArrayList<Any?> = ArrayList(fonts.size)
            for (i in 0 until fonts.size) {
                val item: Any? = fonts[i]
                val font: FontEntry = item as FontEntry
                if (font.weight == weight && Slant.same(font.style, style)) {
                    matches.add(item)
                }
            }
            // No exact weight-and-style match. Fonts with the requested style are narrowed first,
            // and all fonts are used only if none have that style. Weight is then settled within
            // that set.
            if (matches.isEmpty()) {
                val sameStyle: ArrayList<Any?> = ArrayList(fonts.size)
                for (i in 0 until fonts.size) {
                    val item: Any? = fonts[i]
                    if (Slant.same((item as FontEntry).style, style)) {
                        sameStyle.add(item)
                    }
                }
                val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
                val belowLower: Int = weight.compareTo(Weight.LOWER_THRESHOLD)
                val wanted: Int = weight.value
                // Example for a weight below the lower threshold: wanted 300 with candidates 100,
                // 200 and 500 picks 200. With only 500 and 700 it picks 500.
                if (belowLower < 0) {
                    // Closest lighter weight first, the closest heavier one otherwise.
                    var lighter: Weight? = null
                    var heavier: Weight? = null
                    for (i in 0 until candidates.size) {
                        val candidate: Weight = (candidates[i] as FontEntry).weight
                        val comparison: Int = candidate.value.compareTo(wanted)
                        val value: Int = candidate.value
                        if (comparison < 0) {
                            if (lighter == null || value.compareTo(lighter.value) > 0) {
                                lighter = candidate
                            }
                        } else {
                            // Reached only when value is at least wanted, so this means an exact
                            // weight. That can still happen here when the style differs and all
                            // fonts are candidates, and it ends the scan at once.
                            if (value.compareTo(wanted) <= 0) {
                                lighter = candidate
                                heavier = lighter
                                break
                            }
                            if (heavier == null || value.compareTo(heavier.value) < 0) {
                                heavier = candidate
                            }
                        }
                    }
                    // No lighter weight exists, so the closest heavier one is used. It is null
                    // only when candidates is empty, which leaves matches empty.
                    if (lighter == null) {
                        lighter = heavier
                    }
                    matches = ArrayList(candidates.size)
                    for (i in 0 until candidates.size) {
                        val item: Any? = candidates[i]
                        if ((item as FontEntry).weight == lighter) {
                            matches.add(item)
                        }
                    }
                } else {
                    val upper: Weight = Weight.UPPER_THRESHOLD
                    if (weight.compareTo(upper) > 0) {
                        // Closest heavier weight first, the closest lighter one otherwise.
                        var lighter: Weight? = null
                        var heavier: Weight? = null
                        for (i in 0 until candidates.size) {
                            val candidate: Weight = (candidates[i] as FontEntry).weight
                            val comparison: Int = candidate.value.compareTo(wanted)
                            val value: Int = candidate.value
                            if (comparison < 0) {
                                if (lighter == null || value.compareTo(lighter.value) > 0) {
                                    lighter = candidate
                                }
                            } else {
                                if (value.compareTo(wanted) <= 0) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || value.compareTo(heavier.value) < 0) {
                                    heavier = candidate
                                }
                            }
                        }
                        // Unlike the light case, a heavier weight wins whenever one exists.
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matches = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val item: Any? = candidates[i]
                            if ((item as FontEntry).weight == lighter) {
                                matches.add(item)
                            }
                        }
                    } else {
                        // Weights up to the upper threshold first, heavier ones only if none fit.
                        var lighter: Weight? = null
                        var heavier: Weight? = null
                        for (i in 0 until candidates.size) {
                            val candidate: Weight = (candidates[i] as FontEntry).weight
                            // Only weights at or below the upper threshold take part in this pass.
                            if (candidate.value.compareTo(upper.value) <= 0) {
                                val comparison: Int = candidate.value.compareTo(wanted)
                                val value: Int = candidate.value
                                if (comparison < 0) {
                                    if (lighter == null || value.compareTo(lighter.value) > 0) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (value.compareTo(wanted) <= 0) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value.compareTo(heavier.value) < 0) {
                                        heavier = candidate
                                    }
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matches = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val item: Any? = candidates[i]
                            if ((item as FontEntry).weight == lighter) {
                                matches.add(item)
                            }
                        }
                        // Empty only when no candidate weight is at or below the upper threshold.
                        // A second pass then looks at weights from the threshold up, again
                        // preferring the closest heavier one.
                        if (matches.isEmpty()) {
                            val lowerBound: Weight? = Weight.UPPER_THRESHOLD
                            var lighterAbove: Weight? = null
                            var heavierAbove: Weight? = null
                            for (i in 0 until candidates.size) {
                                val candidate: Weight = (candidates[i] as FontEntry).weight
                                if (lowerBound == null || candidate.value.compareTo(lowerBound.value) >= 0) {
                                    val comparison: Int = candidate.value.compareTo(wanted)
                                    val value: Int = candidate.value
                                    if (comparison < 0) {
                                        if (lighterAbove == null || value.compareTo(lighterAbove.value) > 0) {
                                            lighterAbove = candidate
                                        }
                                    } else {
                                        if (value.compareTo(wanted) <= 0) {
                                            lighterAbove = candidate
                                            heavierAbove = lighterAbove
                                            break
                                        }
                                        if (heavierAbove == null || value.compareTo(heavierAbove.value) < 0) {
                                            heavierAbove = candidate
                                        }
                                    }
                                }
                            }
                            if (heavierAbove != null) {
                                lighterAbove = heavierAbove
                            }
                            matches = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val item: Any? = candidates[i]
                                if ((item as FontEntry).weight == lighterAbove) {
                                    matches.add(item)
                                }
                            }
                        }
                    }
                }
            }
            val cache: FontCache = listAdapter.cache
            val count: Int = matches.size
            var pending: MutableList<FontEntry>? = null
            var i = 0
            // Tries the matches in order. The first font that yields a typeface ends the loop.
            // Fonts with strategy 2 that are not cached are only collected into pending, and the
            // scan moves on.
            while (true) {
                val outcome: Pair<MutableList<FontEntry>?, Any?>
                if (i < count) {
                    val font: FontEntry = matches[i] as FontEntry
                    val strategy: Int = font.loadingStrategy
                    // Strategy 0 is a required font: a load that throws or returns null aborts the
                    // whole resolution with IllegalStateException.
                    if (!FontOps.sameStrategy(strategy, 0)) {
                        if (FontOps.sameStrategy(strategy, 1)) {
                            // Optional fonts: a failed load just skips to the next candidate.
                            val lock = cache.lock
                            // The lock covers only the two cache lookups. The blocking load below
                            // runs after it is released, so a slow load never holds the cache
                            // lock.
                            val loaded: Any? = run lookup@{
                                synchronized(lock) {
                                    val key = FontKey(font)
                                    var cached: CachedFont? = cache.resultCache.get(key) as CachedFont?
                                    if (cached == null) {
                                        cached = cache.permanentCache.get(key) as CachedFont?
                                    }
                                    if (cached != null) {
                                        return@lookup cached.typeface
                                    }
                                }
                                // The result is passed to FontCache.put even when the load failed
                                // and value is null.
                                val value: Any? = runCatching { (loader as BlockingFontLoader).loadBlocking(font) }.getOrNull()
                                FontCache.put(cache, font, loader, value)
                                value
                            }
                            if (loaded == null) {
                                i++
                                continue
                            }
                            val typeface: Any? = FontOps.synthesize(request.synthesis, loaded, font, request.weight, request.style)
                            outcome = Pair(pending, typeface)
                        } else {
                            // Strategy 2 never loads here. It only reads the caches; the actual
                            // loading happens in AsyncFontLoader.
                            if (!FontOps.sameStrategy(strategy, 2)) {
                                val message: String = "Unknown font type $font"
                                throw IllegalStateException(message)
                            }
                            val key = FontKey(font)
                            val cached: CachedFont? = synchronized(cache.lock) {
                                var found: CachedFont? = cache.resultCache.get(key) as CachedFont?
                                if (found == null) {
                                    found = cache.permanentCache.get(key) as CachedFont?
                                }
                                found
                            }
                            // A cache miss defers the font to background loading and keeps
                            // scanning, so an earlier font can supply a typeface to show
                            // meanwhile.
                            if (cached == null) {
                                if (pending == null) {
                                    pending = mutableListOf(font)
                                } else {
                                    pending.add(font)
                                }
                                i++
                                continue
                            }
                            val loaded: Any? = cached.typeface
                            // Cached but without a typeface, so this font is skipped rather than
                            // queued again.
                            if (loaded == null) {
                                i++
                                continue
                            }
                            val typeface: Any? = FontOps.synthesize(request.synthesis, loaded, font, request.weight, request.style)
                            outcome = Pair(pending, typeface)
                        }
                    } else {
                        val lock = cache.lock
                        val loaded: Any? = run lookup@{
                            synchronized(lock) {
                                val key = FontKey(font)
                                var cached: CachedFont? = cache.resultCache.get(key) as CachedFont?
                                if (cached == null) {
                                    cached = cache.permanentCache.get(key) as CachedFont?
                                }
                                if (cached != null) {
                                    return@lookup cached.typeface
                                }
                            }
                            val value: Any?
                            try {
                                value = (loader as BlockingFontLoader).loadBlocking(font)
                            } catch (e: Exception) {
                                val message: String = "Unable to load font $font"
                                throw IllegalStateException(message, e)
                            }
                            FontCache.put(cache, font, loader, value)
                            value
                        }
                        if (loaded == null) {
                            val message: String = "Unable to load font $font"
                            throw IllegalStateException(message)
                        }
                        val typeface: Any? = FontOps.synthesize(request.synthesis, loaded, font, request.weight, request.style)
                        outcome = Pair(pending, typeface)
                    }
                } else {
                    // Every match was tried without a typeface, so the resolver's default typeface
                    // is used. Any pending fonts still go to background loading.
                    val typeface: Any? = createDefaultTypeface.invoke(request)
                    outcome = Pair(pending, typeface)
                }
                val unresolved: List<FontEntry>? = outcome.first
                val value: Any? = outcome.second
                // Nothing is pending, so the result is final and marked cacheable.
                if (unresolved == null) {
                    result = ImmediateResult(value, true)
                    break
                }
                // Fonts still missing from the cache are loaded in the background.
                val asyncLoader = AsyncFontLoader(unresolved, value, request, listAdapter.cache, onAsyncCompletion, loader)
                // UNDISPATCHED runs load on the calling thread up to its first suspension, before
                // this method returns.
                listAdapter.scope.launch(start = CoroutineStart.UNDISPATCHED) { asyncLoader.load() }
                result = AsyncResult(asyncLoader)
                break
            }
        }
        // Only reached when the family is not a FontListFamily; the loop above always sets result.
        if (result == null) {
            val platformAdapter = (target as FontResolver).platformAdapter
            val fallbackRequest: TypefaceKey = argument as TypefaceKey
            val requestedFamily = fallbackRequest.family
            val typefaceFactory = platformAdapter.typefaceFactory
            val style: Int = fallbackRequest.style
            val weight: Weight = fallbackRequest.weight
            val platformResult: ImmediateResult? = run resolve@{
                val typeface: Typeface
                // A null family is treated the same as DefaultFamily: the factory gets no name.
                if (requestedFamily == null || requestedFamily is DefaultFamily) {
                    typeface = typefaceFactory.create(null, weight, style)
                } else if (requestedFamily is NamedFamily) {
                    typeface = typefaceFactory.create(requestedFamily.name, weight, style)
                } else {
                    // Any other family type has no platform mapping and ends in "Could not load
                    // font".
                    if (requestedFamily !is LoadedFamily) {
                        return@resolve null
                    }
                    val loadedTypeface = requestedFamily.typeface
                    typeface = (loadedTypeface as AndroidTypeface).a
                }
                ImmediateResult(typeface, true)
            }
            if (platformResult == null) {
                throw IllegalStateException("Could not load font")
            }
            result = platformResult
        }
        return result
    }

}
