// Stand-in for the url-router library (com.bukalapak.urlrouter), which no registry serves:
// a set of url prefixes and path expressions, each path with the callback to run when it matches.
package com.bukalapak.urlrouter

import android.net.Uri

/**
 * Path expressions are split at "/" and matched segment by segment:
 *  - a literal segment matches itself (case-sensitive);
 *  - `<name>` matches any one segment and stores it under name;
 *  - `<name:regex>` matches one segment that the regex matches in full;
 *  - `*` matches any one segment, or, as the last segment, one or more segments.
 * Prefix expressions say what may precede the path: `*` any scheme and host (or none), `/` none
 * (a url rooted at "/"), anything else that exact scheme-and-host text.
 */
class RouterMap private constructor(
    internal val prefixes: List<String>,
    internal val paths: List<Path>
) {

    internal class Path(val expression: String, val callback: (RouteResult) -> Unit) {
        private val segments = splitSegments(expression)

        /** Ranks how specific the expression is: literals above patterns above wildcards. */
        val specificity: Int = segments.map {
            when {
                it == "*" -> 0
                it.startsWith("<") && it.endsWith(">") -> if (it.contains(':')) 2 else 1
                else -> 3
            }
        }.sum()

        private val patterns: List<Regex?> = segments.map { segment ->
            if (segment.startsWith("<") && segment.endsWith(">") && segment.contains(':')) {
                Regex(segment.substring(segment.indexOf(':') + 1, segment.length - 1))
            } else null
        }

        /** The placeholder values when [urlSegments] match this expression, else null. */
        fun match(urlSegments: List<String>): Map<String, String>? {
            val variables = LinkedHashMap<String, String>()
            for ((i, segment) in segments.withIndex()) {
                val isLast = i == segments.lastIndex
                if (segment == "*" && isLast) {
                    return if (urlSegments.size > i) variables else null
                }
                val value = urlSegments.getOrNull(i) ?: return null
                when {
                    segment == "*" -> Unit
                    segment.startsWith("<") && segment.endsWith(">") -> {
                        val decoded = Uri.decode(value)
                        val pattern = patterns[i]
                        if (pattern != null && !pattern.matches(decoded)) return null
                        val name = segment.substring(1, segment.length - 1).substringBefore(':')
                        variables[name] = decoded
                    }
                    segment != value -> return null
                }
            }
            return if (urlSegments.size == segments.size) variables else null
        }
    }

    class Builder internal constructor() {
        private val prefixes = ArrayList<String>()
        private val paths = ArrayList<Path>()

        fun addExpression(prefixExpression: String): Builder = apply { prefixes.add(prefixExpression) }

        fun addPath(pathExpression: String, callback: (RouteResult) -> Unit): Builder =
            apply { paths.add(Path(pathExpression, callback)) }

        fun build(): RouterMap = RouterMap(prefixes.toList(), paths.toList())
    }

    /** Whether the scheme-and-host part in front of the path ("" for none) is allowed. */
    internal fun acceptsPrefix(prefix: String): Boolean {
        if (prefixes.isEmpty()) return true
        return prefixes.any { expression ->
            when (expression) {
                "*" -> true
                "/" -> prefix.isEmpty()
                else -> expression.trimEnd('/').equals(prefix, ignoreCase = true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        internal fun splitSegments(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
    }
}
