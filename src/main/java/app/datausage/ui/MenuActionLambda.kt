/*
 * Runs one menu or onboarding action against the given context, chosen by actionId at invoke time.
 * Ids 0 to 2 only return a provider object. The other ids start an activity, refresh widgets or
 * finish the screen, and then return Unit. Most external launches catch the exception from a
 * missing handler app and show a short toast instead, and several log an analytics event first.
 */
package app.datausage.ui

import android.content.Context
import app.core.Analytics
import app.core.CacheDirProvider
import app.core.ComposeProviders
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.menu.widget.provider.AppWidgetWithoutPlan

/**
 * For any id outside 0 to 10, the context must be an AskPermissions instance, because the else
 * branch casts it in order to finish that screen.
 */
class MenuActionLambda(
    val context: Context,
    val actionId: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        val ctx = context
        when (actionId) {
            // Ids 1 and 2 give the same result, and ids 0 to 2 return early rather than falling
            // through to Unit.
            0 -> return ComposeProviders.forContext(ctx)
            1 -> return CacheDirProvider.provide(ctx)
            2 -> return CacheDirProvider.provide(ctx)
            3 -> {
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and
                // recipient, subject and body are prefilled as extras.
                val emailIntent = android.content.Intent(android.content.Intent.ACTION_SENDTO)
                emailIntent.data = android.net.Uri.parse("mailto:")
                emailIntent.putExtra(
                    android.content.Intent.EXTRA_EMAIL,
                    arrayOf("feedback@app.example"),
                )
                emailIntent.putExtra(
                    android.content.Intent.EXTRA_SUBJECT,
                    "Feedback about Data Usage Alert app",
                )
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Type your message here")
                // startActivity throws when no app handles the intent, and the catch turns that
                // into a toast so the click does not crash.
                try {
                    ctx.startActivity(emailIntent)
                } catch (e: Exception) {
                    android.widget.Toast.makeText(
                        ctx.applicationContext,
                        ctx.getString(R.string.no_supported_app),
                        android.widget.Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            4 -> {
                Analytics.logEvent(ctx, "menu_other_apps_clicked", null)
                val intent = android.content.Intent()
                intent.action = android.content.Intent.ACTION_VIEW
                // Opens a store listing through ACTION_VIEW; on failure the stack trace is printed
                // before the same toast.
                intent.data =
                    android.net.Uri.parse(
                        "https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
                    )
                try {
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    android.widget.Toast.makeText(
                        ctx.applicationContext,
                        ctx.getString(R.string.no_supported_app),
                        android.widget.Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            5 -> {
                val askPermIntent = android.content.Intent(ctx, AskPermissions::class.java)
                // CLEAR_TOP removes activities above an existing AskPermissions instance, and
                // NEW_TASK lets the start work from a context that is not an activity.
                askPermIntent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                askPermIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(askPermIntent)
            }
            6 -> {
                Analytics.logEvent(ctx, "menu_share_with_friends_clicked", null)
                val intent = android.content.Intent()
                intent.action = android.content.Intent.ACTION_SEND
                intent.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" +
                        ctx.packageName,
                )
                intent.type = "text/plain"
                try {
                    ctx.startActivity(android.content.Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    android.widget.Toast.makeText(
                        ctx.applicationContext,
                        ctx.getString(R.string.no_supported_app),
                        android.widget.Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            7 -> {
                Analytics.logEvent(ctx, "menu_ratings_clicked", null)
                val intent = android.content.Intent()
                intent.action = android.content.Intent.ACTION_VIEW
                // Points at this app's own store page, derived from its package name.
                intent.data =
                    android.net.Uri.parse(
                        "https://play.google.com/store/apps/details?id=" +
                            ctx.packageName,
                    )
                try {
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    android.widget.Toast.makeText(
                        ctx.applicationContext,
                        ctx.getString(R.string.no_supported_app),
                        android.widget.Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            8 -> {
                Analytics.logEvent(ctx, "menu_cancel_subscription_clicked", null)
                // Opens the store's subscription management page; the toast covers the case where
                // nothing can view the URL.
                val url = "https://play.google.com/store/account/subscriptions"
                val intent = android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(url),
                )
                try {
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    android.widget.Toast.makeText(
                        ctx.applicationContext,
                        ctx.getString(R.string.no_supported_app),
                        android.widget.Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            9 -> {
                android.widget.Toast.makeText(
                    ctx.applicationContext,
                    "Refreshing",
                    android.widget.Toast.LENGTH_SHORT,
                ).show()
                val widgetManager = android.appwidget.AppWidgetManager.getInstance(ctx)
                // Collects the ids of every placed AppWidgetWithoutPlan widget; an empty array
                // leaves the loop below with nothing to do.
                val widgetIds =
                    widgetManager.getAppWidgetIds(
                        android.content.ComponentName(
                            ctx,
                            AppWidgetWithoutPlan::class.java,
                        ),
                    )
                for (wid in widgetIds) {
                    // Each widget id gets its own update call, each with a fresh ViewSnapshot.
                    app.core2.ComposeUtils.updateAppWidget(ctx, widgetManager, wid, app.core2.ViewSnapshot(), false)
                }
            }
            10 -> {
                Analytics.logEvent(ctx, "onboarding_usage_clicked", null)
                // The first attempt targets this app through a package URI. If that throws, the
                // catch retries with the general usage access screen, and a failure there is not
                // caught.
                try {
                    val intent =
                        android.content.Intent(
                            android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS,
                        )
                    intent.data =
                        android.net.Uri.fromParts(
                            "package",
                            ctx.packageName,
                            null,
                        )
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    val intent =
                        android.content.Intent(
                            android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS,
                        )
                    ctx.startActivity(intent)
                }
            }
            else -> { (ctx as AskPermissions).finish() }
        }
        // Every branch that does not return early ends here, so ids 3 to 10 and the else branch
        // return Unit.
        return kotlin.Unit
    }
}
