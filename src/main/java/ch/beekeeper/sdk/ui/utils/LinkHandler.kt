package ch.beekeeper.sdk.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.extensions.withoutQueryParameter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.MatchedUrl
import ch.beekeeper.sdk.ui.urls.UrlDecider
import ch.beekeeper.sdk.ui.urls.UrlHandlingChoice
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler
import javax.inject.Inject

/**
 * A class that handles the opening a link. It should be used where ever you need to "handle" link.
 */
class LinkHandler private constructor(context: Context) {

    /**
     * One shared instance serves every call. The constructor only uses its context for injection,
     * so the first caller's context is not kept.
     */
    companion object {

        private var instance: LinkHandler? = null

        private fun getInstance(context: Context): LinkHandler {
            // The router comes from the UI component of the context passed on the first call.
            // Later contexts are ignored when building the instance.
            return instance ?: LinkHandler(context).also { instance = it }
        }

        /**
         * Handles a link, by logging it and if it is a deeplink trying to handle that deeplink not opening it
         * in the browser. If unable to handle the deep link, open the link the "normal" way.
         *
         * @param context the context from which handle the link
         * @param uri the link which should be checked and possible to handle as a deeplink
         * @param performer a callback [IntentHandler.Performer] in case another activity will be launch and will require result of that activity
         * @param isAppEntry passed on to the matched route when a performer is available
         *
         * @see IntentHandler.Performer
         */
        fun handle(
            context: Context,
            uri: Uri,
            performer: IntentHandler.Performer? = null,
            isAppEntry: Boolean = false
        ) {
            try {
                // When no performer is given, the context is used as one if it implements
                // IntentHandler.Performer.
                getInstance(context).handle(
                    context = context,
                    uri = uri,
                    performer = performer ?: context as? IntentHandler.Performer,
                    isAppEntry = isAppEntry
                )
            } catch (e: ActivityNotFoundException) {
                // ActivityNotFoundException is a subclass of Exception, so it must be caught
                // first. It is not logged, and without an Activity context both failures pass
                // silently.
                if (context is Activity) {
                    SnackbarUtil.show(context.baseView!!, R.string.error_no_application_for_link)
                }
            } catch (e: Exception) {
                if (context is Activity) {
                    SnackbarUtil.show(context.baseView!!, R.string.error_action_failed)
                }
                logException(e)
            }
        }

        /**
         * Handles a link, by logging it and if it is a deeplink trying to handle that deeplink not opening it
         * in the browser. If unable to handle the deep link, open the link the "normal" way.
         *
         * @param context the context from which handle the link
         * @param url the link which should be checked and possible to handle as a deeplink
         *
         * @see IntentHandler.Performer
         */
        fun handle(context: Context, url: String) {
            handle(context, url.toUri())
        }

    }

    @Inject
    lateinit var router: BeekeeperRouter

    /**
     * This is lazy because property initializers run before init. An eager UrlDecider(router)
     * would read router before injection and throw.
     */
    private val decider: UrlDecider by lazy { UrlDecider(router) }

    init {
        context.provideUIComponent().inject(this)
    }

    private fun handle(
        context: Context,
        uri: Uri,
        performer: IntentHandler.Performer?,
        isAppEntry: Boolean
    ) {
        logInfo("Handling URL: $uri")
        val decision = decider.makeDecision(context, uri)
        // The InApp and Externally branches open decision.targetUri, which may differ from the
        // incoming uri.
        when (val choice = decision.choice) {
            is UrlHandlingChoice.Router -> {
                executeRoute(context, performer, choice.matchedUrl, isAppEntry)
            }
            UrlHandlingChoice.InApp -> openInInternalBrowser(context, decision.targetUri)
            UrlHandlingChoice.Externally -> openExternally(context, decision.targetUri)
        }
    }

    private fun executeRoute(
        context: Context,
        performer: IntentHandler.Performer?,
        matchedUrl: MatchedUrl,
        isAppEntry: Boolean,
    ) {
        // isAppEntry reaches the route only together with a performer. Without one it is dropped.
        if (performer != null) {
            matchedUrl.execute(context, performer, isAppEntry)
        } else {
            matchedUrl.execute(context)
        }
    }

    private fun openInInternalBrowser(context: Context, uri: Uri) {
        InternalBrowserActivity.IntentBuilder(context, uri).startActivity(context)
    }

    private fun openExternally(context: Context, uri: Uri) {
        if (BeekeeperUrls.isExternalAppUri(uri)) {
            // For external-app URIs, the host is used as the package name to launch.
            openExternalApp(context, uri.host!!)
        } else {
            // The bkpr_title query parameter is removed before the link leaves the app.
            openUri(context, uri.withoutQueryParameter("bkpr_title"))
        }
    }

    /**
     * If the package has no launch intent (for example, it is not installed), its store listing is
     * opened instead. NEW_TASK applies to both, as the context need not be an Activity.
     */
    private fun openExternalApp(context: Context, packageName: String) {
        (context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW).setData("market://details?id=$packageName".toUri()))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .startActivity(context)
    }

    private fun openUri(context: Context, uri: Uri) {
        Intent(Intent.ACTION_VIEW, uri).startActivity(context)
    }
}
