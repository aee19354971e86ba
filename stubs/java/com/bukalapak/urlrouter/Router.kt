// Stand-in for the url-router library (com.bukalapak.urlrouter), which no registry serves:
// holds the registered route maps and runs the callback of the route that matches a url.
package com.bukalapak.urlrouter

import android.content.Context

class Router {

    private val maps = ArrayList<RouterMap>()

    fun map(builder: RouterMap.Builder) = map(builder.build())

    fun map(routerMap: RouterMap) {
        synchronized(maps) { maps.add(routerMap) }
    }

    /**
     * Matches [url] (absolute, or relative and rooted at "/"; query and fragment are ignored) against
     * all registered paths and runs, on the calling thread, the callback of the most specific match
     * (the first registered among equally specific ones). Returns whether a route matched.
     */
    fun route(context: Context?, url: String): Boolean {
        val withoutFragment = url.substringBefore('#')
        val withoutQuery = withoutFragment.substringBefore('?')
        val schemeEnd = withoutQuery.indexOf("://")
        val prefix: String
        val path: String
        if (schemeEnd >= 0) {
            val pathStart = withoutQuery.indexOf('/', schemeEnd + 3)
            prefix = if (pathStart < 0) withoutQuery else withoutQuery.substring(0, pathStart)
            path = if (pathStart < 0) "/" else withoutQuery.substring(pathStart)
        } else {
            prefix = ""
            path = withoutQuery
        }
        val segments = RouterMap.splitSegments(path)

        var best: Pair<RouterMap.Path, Map<String, String>>? = null
        val snapshot = synchronized(maps) { maps.toList() }
        for (routerMap in snapshot) {
            if (!routerMap.acceptsPrefix(prefix)) continue
            for (candidate in routerMap.paths) {
                val variables = candidate.match(segments) ?: continue
                if (best == null || candidate.specificity > best.first.specificity) {
                    best = candidate to variables
                }
            }
        }
        val (matched, variables) = best ?: return false
        matched.callback(RouteResult(url, matched.expression, variables))
        return true
    }
}
