package ch.beekeeper.sdk.ui.urls

import android.net.Uri
import com.bukalapak.urlrouter.RouteResult

/**
 * The result of the router matching [url], the absolute tenant url, against a route's path
 * expression. The placeholder values of the expression are read by their names.
 */
class MatchResult(val url: Uri, private val raw: RouteResult) {

    /**
     * Empty when the expression has no placeholder of that name.
     */
    fun getMatchedString(name: String): String = raw.variables[name] ?: ""

    /**
     * Meant for placeholders the expression restricts to digits, such as `<post_id:[0-9]+>`.
     */
    fun getMatchedInt(name: String): Int = getMatchedString(name).toInt()
}
