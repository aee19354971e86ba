/*
 * Serves as the JavaScript bridge a WebView page uses to read host values and send commands.
 * JavaScript calls `get`, `set` or `call` with a string name, which is looked up in one of three
 * maps. Getters return strings right away. Setters and methods parse the payload as JSON through
 * `safelyInvoke` and turn it into a `BridgeEvent` pushed onto a `PublishSubject`, which the host
 * observes through `events`.
 */
package ch.beekeeper.sdk.ui.webviews

import android.content.Context
import android.webkit.JavascriptInterface
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LanguageUtils
import ch.beekeeper.sdk.ui.webviews.dtos.ShowAlertDialogParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowConfirmDialogParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowSelectionParameters
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BeekeeperBridge(
    val context: Context,
    val tenantConfigJson: String,
    val colors: BeekeeperColors,
    val authToken: String,
    val userProvider: () -> User
) {

    companion object {
        private const val BRIDGE_VERSION = "0.4.0"
        private const val PLATFORM = "android"
        /**
         * Every setter and method reads its argument from this key of the payload object, e.g.
         * `{"value": "My title"}`.
         */
        private const val VALUE = "value"

        /**
         * Masking with 0xFFFFFF drops the alpha byte, so a negative ARGB Int such as 0xFF112233
         * becomes the positive 0x112233 and formats as "#112233".
         */
        private fun formatColor(color: Int): String {
            return "#${"%06X".format(color and 0xFFFFFF)}"
        }

        /**
         * Returns null when "value" is absent or not an object. A Gson mapping failure throws
         * instead, and `safelyInvoke` catches it.
         */
        private inline fun <reified T: Any> JSONObject.parseParameters(): T? {
            return optJSONObject(VALUE)?.let {
                GsonUtil.gson.fromJson(it.toString(), T::class.java)
            }
        }
    }

    /**
     * A `PublishSubject` does not replay, so events published before a subscriber attaches are
     * lost to that subscriber.
     */
    private val eventsSubject: PublishSubject<BridgeEvent> = PublishSubject.create()

    val events: Observable<BridgeEvent> =
        eventsSubject

    /**
     * `userProvider` runs once, on the first "user" read. Later reads reuse that `User`, so
     * changes made after that read are not reflected.
     */
    private val currentUser by lazy {
        userProvider()
    }

    /**
     * Keys are the exact property names JavaScript passes to `get`. An unknown key makes `get`
     * return null.
     */
    private val getters = hashMapOf<String, () -> String?>(
        "version" to ::version,
        "auth.token" to ::token,
        "ui.locale" to ::locale,
        "ui.styling.colorMain" to ::colorMain,
        "ui.styling.colorMainContrast" to ::colorMainContrast,
        "ui.styling.colorBackground" to ::colorBackground,
        "ui.styling.colorBackgroundContrast" to ::colorBackgroundContrast,
        "ui.styling.colorLink" to ::colorLink,
        "ui.styling.colorLinkContrast" to ::colorLinkContrast,
        "sdk.version" to ::sdkVersion,
        "sdk.platform" to ::sdkPlatform,
        "sdk.bundleId" to ::sdkBundleId,
        "tenant.config" to { tenantConfigJson },
        "user" to ::getUserObject,
    )

    /**
     * Each setter receives the already-parsed payload object and only publishes an event. None of
     * them returns a value to JavaScript.
     */
    private val setters = hashMapOf<String, (JSONObject) -> Unit>(
        "ui.title" to ::setTitle,
        "ui.toolbar.showToolbarShadow" to ::showToolbarShadow,
        "ui.toolbar.contextMenu" to ::setContextMenu,
    )

    /**
     * Same dispatch shape as `setters`, reached through `call` instead of `set`.
     */
    private val methods = hashMapOf<String, (JSONObject) -> Unit>(
        "track" to ::track,
        "page.close" to ::closePage,
        "page.setState" to ::setPageState,
        "ui.showToast" to ::showToast,
        "ui.showSelection" to ::showSelection,
        "ui.showAlertDialog" to ::showAlertDialog,
        "ui.showConfirmDialog" to ::showConfirmDialog,
    )

    /**
     * Properties are accessed from the WebView as string-based getters.
     * Returns null if the property is unknown.
     */
    @JavascriptInterface
    fun get(propertyName: String): String? = getters[propertyName]?.let { it() }

    /**
     * Properties are set from the WebView as string-based setters. Setters always accept a single JSON parameter.
     */
    @JavascriptInterface
    fun set(propertyName: String, jsonPayload: String) {
        // `safelyInvoke` returns Unit, which is non-null. The elvis branch therefore logs only
        // when the name has no entry, not when the handler fails.
        setters[propertyName]
            ?.let { safelyInvoke(it, jsonPayload) }
            ?: logDebug("Could not set property $propertyName")
    }

    /**
     * Methods are accessed from the WebView as string-based functions, invoked with a JSON payload.
     */
    @JavascriptInterface
    fun call(methodName: String, jsonPayload: String) {
        methods[methodName]
            ?.let { safelyInvoke(it, jsonPayload) }
            ?: logDebug("Could not call method $methodName")
    }

    private fun version() = BRIDGE_VERSION

    private fun token() = authToken

    private fun locale(): String {
        return LanguageUtils.getAppLanguage(context)
    }

    private fun colorMain() = formatColor(colors.main)

    private fun colorMainContrast() = formatColor(colors.mainContrast)

    private fun colorBackground() = formatColor(colors.background)

    private fun colorBackgroundContrast() = formatColor(colors.backgroundContrast)

    private fun colorLink() = formatColor(colors.link)

    private fun colorLinkContrast() = formatColor(colors.linkContrast)

    private fun sdkVersion() = "7.13.0b202"

    private fun sdkPlatform() = PLATFORM

    private fun sdkBundleId(): String = context.packageName

    /**
     * Builds the user as a JSON string from the lazily loaded `currentUser`, so every read returns
     * the same snapshot.
     */
    private fun getUserObject(): String {
        return JSONObject(mapOf(
            "id" to currentUser.id,
            "profile" to currentUser.username,
            "display_name" to currentUser.displayName,
            "display_name_extension" to currentUser.displayNameExtension,
            "avatar" to currentUser.avatar,
            "email" to currentUser.email,
            "mobile" to currentUser.mobile,
        )).toString(0)
    }

    private fun setTitle(parameters: JSONObject) {
        // `optString` yields "" for a missing value, so a bare `{}` payload still publishes a
        // title change with an empty title.
        val title: String = parameters.optString(VALUE)
        publish(BridgeEvent.TitleChangeEvent(title))
    }

    /**
     * Nothing is published unless "value" is an object. A missing "type" becomes "" and missing
     * "properties" becomes an empty object.
     */
    private fun track(parameters: JSONObject) {
        parameters.optJSONObject(VALUE)?.let {
            publish(BridgeEvent.TrackingEvent(it.optString("type"), it.optJSONObject("properties") ?: JSONObject()))
        }
    }

    /**
     * `optString` returns "" rather than null for a missing "text". A toast is therefore published
     * whenever "value" is an object.
     */
    private fun showToast(parameters: JSONObject) {
        parameters.optJSONObject(VALUE)
            ?.optString("text")
            ?.let {
                publish(BridgeEvent.ShowToast(it))
            }
    }

    /**
     * Payloads with no items are dropped, so no selection event is published for an empty list.
     */
    private fun showSelection(parameters: JSONObject) {
        parameters
            .parseParameters<ShowSelectionParameters>()
            ?.takeIf { it.items.isNotEmpty() }
            ?.let {
                publish(
                    BridgeEvent.ShowSelectionEvent(it.title, it.items, it.cancelEvent)
                )
            }
    }

    /**
     * Unlike `showSelection`, a missing or unparsable "value" still publishes an event with an
     * empty list.
     */
    private fun setContextMenu(parameters: JSONObject) {
        val items = parameters
            .parseParameters<ShowSelectionParameters>()
            ?.items
            ?: emptyList()

        val event = BridgeEvent.SetContextMenuEvent(items)
        publish(event)
    }

    private fun showAlertDialog(parameters: JSONObject) {
        parameters
            .parseParameters<ShowAlertDialogParameters>()
            ?.let {
                publish(
                    BridgeEvent.ShowAlertDialogEvent(it.title, it.message)
                )
            }
    }

    private fun showConfirmDialog(parameters: JSONObject) {
        parameters
            .parseParameters<ShowConfirmDialogParameters>()
            ?.let {
                publish(
                    BridgeEvent.ShowConfirmDialogEvent(it.title, it.message, it.confirmButton, it.cancelEvent)
                )
            }
    }

    private fun showToolbarShadow(parameters: JSONObject) {
        // Accepts both numeric and boolean forms: a value of 1 or true gives true, while 0, false
        // or a missing value gives false.
        val value = parameters.optInt(VALUE) == 1 || parameters.optBoolean(VALUE)
        publish(BridgeEvent.ShowToolbarShadowEvent(value))
    }

    /**
     * The payload is ignored, but `safelyInvoke` must still parse it as a JSON object first. A
     * non-object string logs an exception and the page is not closed.
     */
    private fun closePage(parameters: JSONObject) {
        publish(BridgeEvent.CloseEvent())
    }

    private fun setPageState(parameters: JSONObject) {
        parameters.optJSONObject(VALUE)?.let {
            val state = it.optString("state")
            // An unrecognised state string yields null, and then no event is published at all.
            val nullableState = BridgeEvent.SetPageStateEvent.State.find(state)
            if (nullableState != null) {
                val properties = it.optJSONObject("properties") ?: JSONObject()

                publish(BridgeEvent.SetPageStateEvent(
                    nullableState,
                    properties.optString("title")?.takeUnlessEmpty(),
                    properties.optString("text")?.takeUnlessEmpty(),
                    properties.optBoolean("reloadButton"),
                ))
            }
        }
    }

    /**
     * Catches every Throwable, including malformed JSON and Gson errors, and only logs it. The
     * JavaScript caller never sees a failure.
     */
    private fun safelyInvoke(block: (JSONObject) -> Unit, parameters: String) {
        try {
            block(JSONObject(parameters))
        } catch (t: Throwable) {
            Logging.exception(t)
        }
    }

    private fun publish(event: BridgeEvent) {
        eventsSubject.onNext(event)
    }

}
