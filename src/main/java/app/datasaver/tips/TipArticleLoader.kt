/*
 * Fills a TipsViewModel with one data-saving article, chosen by tipId, from either a stored tip or
 * built-in text. load first stamps the view model's loading field and then asks the DAO for the
 * tip. A stored tip's attributes JSON is parsed with Gson into content, title and thumbnail URL.
 * If no tip is stored, the id is looked up among three local articles instead. When neither source
 * gives an article, fallbackCallback runs on the main dispatcher, and content and title are left
 * as they were.
 */
package app.datasaver.tips

import android.util.Log
import app.tips.DataSavingTipsDaoImpl
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.feature.home.datasavingtips.model.Attributes

/**
 * Single-use loader bound to one view model and one tip id. fallbackCallback is the only signal
 * the caller gets when no article can be shown.
 */
@Suppress("NAME_SHADOWING")
class TipArticleLoader(
    private val viewModel: TipsViewModel,
    private val tipId: Int,
    private val fallbackCallback: () -> Unit,
) {

    /**
     * Runs on the caller's dispatcher except for the fallback call. Exceptions from the DAO cast
     * or from Gson parsing are not caught and propagate to the coroutine that called load.
     */
    suspend fun load() {
        // Written before any lookup, so it is set even when the load ends in the fallback; load
        // itself never resets it.
        viewModel.loading.value = viewModel.timeProvider.current()
        // The cast requires the view model's dao to be a DataSavingTipsDaoImpl, otherwise a
        // ClassCastException is thrown before anything else happens. A null result means no tip is
        // stored for tipId.
        val tip = (viewModel.dao as DataSavingTipsDaoImpl).getTipsForArticle(tipId)
        // Three outcomes follow: a stored tip that has both content and title, a local article for
        // ids 1 to 3, or fallbackCallback.
        if (tip == null) {
            // No stored tip: fall back to the built-in articles.
            val locallyStoredArticle = arrayListOf(
                TipArticle(1, "Top Data Saving Tips for Efficient Mobile Browsing"),
                TipArticle(2, "How to Conserve Data While Using Social Media Apps on Mobile"),
                TipArticle(3, "How to Conserve Data While Using Social Media Apps on Mobile"),

                )

            // Only ids 1, 2 and 3 match; any other tipId, such as 0 or 7, gives null and leads to
            // the fallback below.
            val localArticle = locallyStoredArticle.firstOrNull { it.id == tipId }
            if (localArticle == null) {
                // Switches to Dispatchers.Main just for the callback and suspends until it
                // returns, so the callback runs on the main thread whatever dispatcher load was
                // called from.
                withContext(Dispatchers.Main) {
                    fallbackCallback()
                }
            } else {
                // The body is chosen by tipId, not by the matched article. Id 1 gets the browsing
                // article, and ids 2 and 3 both get the social media article, so tipId 3 shows the
                // same text as 2. Each \\\" in the source leaves a backslash before the quote in
                // the stored HTML.
                viewModel.content.value =
                    when (tipId) {
                        // Only reached for id 1. The else branch covers just 2 and 3, because the
                        // lookup above has already sent every other id to the fallback.
                        1 -> {
                            "<p style=\\\"margin-left:0px;\\\">Browsing the internet on your mobile device is a daily necessity for many, but it can quickly eat into your data allowance if not managed efficiently. In this guide, we'll explore top data-saving tips to help you browse the web on your mobile device without worrying about excessive data usage.</p><p style=\\\"margin-left:0px;\\\"><strong>1. Enable Data Saver Mode in Your Browser:</strong> Most mobile browsers offer a data saver mode that compresses web pages before loading them, reducing the amount of data transferred. Enable this feature in your browser settings to save data while browsing.</p><p style=\\\"margin-left:0px;\\\"><strong>2. Opt for Lightweight Browsers:</strong> Consider using lightweight browsers specifically designed to minimize data usage. These browsers often come with built-in data-saving features and consume fewer resources compared to mainstream browsers.</p><p style=\\\"margin-left:0px;\\\"><strong>3. Limit Auto-Play Videos and GIFs:</strong> Auto-play videos and GIFs can consume significant amounts of data, especially when browsing social media and news websites. Disable auto-play settings in your browser to prevent these media files from loading automatically.</p><p style=\\\"margin-left:0px;\\\"><strong>4. Use Mobile Versions of Websites:</strong> Many websites offer mobile versions optimized for smaller screens and reduced data usage. Whenever possible, access the mobile version of a website instead of the desktop version to save data.</p><p style=\\\"margin-left:0px;\\\"><strong>5. Preload Pages on Wi-Fi:</strong> Take advantage of Wi-Fi networks to preload web pages in advance. By loading pages while connected to Wi-Fi, you can access them later without consuming additional mobile data.</p><p style=\\\"margin-left:0px;\\\"><strong>6. Disable Background Data Usage:</strong> Some websites continue to consume data in the background, even after you've closed the browser. Monitor and restrict background data usage for your browser to prevent unnecessary data consumption.</p><p style=\\\"margin-left:0px;\\\"><strong>7. Clear Browser Cache Regularly:</strong> Clearing your browser cache regularly can help free up storage space on your device and reduce data usage. Cached data can accumulate over time, leading to increased data consumption during browsing sessions.</p><p style=\\\"margin-left:0px;\\\"><strong>8. Optimize Image Loading:</strong> Configure your browser to load images at lower resolutions or disable image loading altogether to save data. While this may affect the visual experience, it can significantly reduce data usage, especially on image-heavy websites.</p><p style=\\\"margin-left:0px;\\\"><strong>9. Utilize Browser Extensions:</strong> Explore browser extensions designed to optimize data usage and enhance privacy while browsing. These extensions may offer features such as ad-blocking, script-blocking, and content compression to reduce data consumption.</p><p style=\\\"margin-left:0px;\\\"><strong>10. Monitor Data Usage and Set Limits:</strong> Regularly monitor your mobile data usage using built-in tools or third-party apps. Set data usage limits and alerts to receive notifications when you're approaching your data allowance, allowing you to adjust your browsing habits accordingly.</p><p style=\\\"margin-left:0px;\\\">Efficient mobile browsing is essential for maximizing your data allowance and avoiding unnecessary charges. By implementing these data-saving tips, you can enjoy a seamless browsing experience on your mobile device while minimizing data usage.</p>"
                        }

                        else -> {
                            "<p style=\\\"margin-left:0px;\\\">Social media has become an integral part of our daily lives, but the constant stream of content can quickly devour your mobile data. In this guide, we'll explore effective strategies to trim down your data usage while staying connected on popular social media apps.</p><p style=\\\"margin-left:0px;\\\"><strong>1. Opt for Lite Versions of Social Media Apps:</strong> Many social media platforms offer lightweight or \\\"lite\\\" versions of their apps, specifically designed to consume less data and resources. Consider using these lite versions to minimize data usage while still accessing your favorite social networks.</p><p style=\\\"margin-left:0px;\\\"><strong>2. Limit Auto-Play Videos and GIFs:</strong> Auto-play videos and GIFs are common features on social media apps, but they can consume a significant amount of data, especially when scrolling through your feed. Disable auto-play settings in your social media app to prevent these media files from loading automatically.</p><p style=\\\"margin-left:0px;\\\"><strong>3. Reduce Image and Video Quality:</strong> Most social media apps allow you to adjust the quality of images and videos that are displayed in your feed. Lowering the quality settings can help reduce data usage without significantly impacting your viewing experience.</p><p style=\\\"margin-left:0px;\\\"><strong>4. Enable Data Saver Mode (If Available):</strong> Some social media apps offer a data saver mode or similar feature that optimizes content delivery to reduce data usage. Enable this feature in your app settings to conserve data while using the app.</p><p style=\\\"margin-left:0px;\\\"><strong>5. Use Wi-Fi for Data-Intensive Activities:</strong> Whenever possible, switch to a Wi-Fi connection for data-intensive activities such as uploading photos or videos to social media, streaming live videos, or downloading large files. This will help prevent these activities from consuming your mobile data.</p><p style=\\\"margin-left:0px;\\\"><strong>6. Monitor Background Data Usage:</strong> Social media apps often continue to consume data in the background, even when you're not actively using them. Monitor and restrict background data usage for social media apps to prevent unnecessary data consumption.</p><p style=\\\"margin-left:0px;\\\"><strong>7. Limit Notifications and Updates:</strong> Notifications and automatic updates from social media apps can contribute to data usage, especially if they include media files or require frequent syncing with servers. Disable unnecessary notifications and set manual update intervals to reduce data consumption.</p><p style=\\\"margin-left:0px;\\\"><strong>8. Clear Cache and Temporary Files:</strong> Regularly clearing cache and temporary files accumulated by social media apps can help free up storage space on your device and reduce data usage. Many apps allow you to clear cache directly from the settings menu.</p><p style=\\\"margin-left:0px;\\\"><strong>9. Schedule Data Usage:</strong> Set specific times during the day to use social media apps, especially if you have limited data allowance. By scheduling your usage, you can avoid continuous background data consumption and ensure that you're making the most of your data allowance.</p><p style=\\\"margin-left:0px;\\\"><strong>10. Monitor Data Usage and Set Limits:</strong> Keep track of your data usage using built-in tools or third-party apps. Set data usage limits and alerts to receive notifications when you're approaching your data allowance, allowing you to adjust your social media usage accordingly.</p><p style=\\\"margin-left:0px;\\\">With these data-saving strategies, you can enjoy staying connected on social media without worrying about exceeding your data limit. By adopting a data-conscious approach to social media usage, you can make your mobile data last longer while staying connected with friends and family.</p>"
                        }
                    }

                // The title comes from the matched local entry. thumbnailUrl is not touched on
                // this path and keeps whatever value it had.
                viewModel.title.value = localArticle.title
            }


        } else {
            // Parse the stored tip's attributes.
            val model = Gson().fromJson(tip.attributesJson, Attributes::class.java)

            // Both content and title must be present. A tip whose JSON lacks either one triggers
            // the fallback, even if its thumbnail fields are set.
            if (model.articleContent != null && model.articleTitle != null) {
                // Writes the full article HTML to the debug log under the view model's tag.
                Log.d(viewModel.tag, model.articleContent)
                viewModel.content.value = model.articleContent;
                viewModel.title.value = model.articleTitle;
                // Prefers the thumbnail format's URL and falls back to the image's own URL. Every
                // hop is null-safe, so a missing image, attributes block or format simply gives
                // null.
                val url = model.thumbnailImage?.data?.attributes?.formats?.thumbnail?.url
                    ?: model.thumbnailImage?.data?.attributes?.url;

                // Assigned even when null, which clears any thumbnail URL left from an earlier
                // load.
                viewModel.thumbnailUrl.value = url;
            } else {
                // Same main-dispatcher hand-off as the local path. Content, title and thumbnail
                // keep the values they had before this call.
                withContext(Dispatchers.Main) {
                    fallbackCallback()
                }
            }


        }

    }
}
