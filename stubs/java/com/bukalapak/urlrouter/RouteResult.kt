// Stand-in for the url-router library (com.bukalapak.urlrouter), which no registry serves:
// what a matched route hands to its callback.
package com.bukalapak.urlrouter

/**
 * The outcome of matching [url] against [pathExpression]: [variables] holds the decoded values of the
 * expression's `<name>` / `<name:regex>` placeholders, by name.
 */
class RouteResult(
    val url: String,
    val pathExpression: String,
    val variables: Map<String, String>
) {
    override fun toString() = "RouteResult(url=$url, pathExpression=$pathExpression, variables=$variables)"
}
