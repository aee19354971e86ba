// Stand-in for plugin-iteratively's options (ly.iterative.itly.iteratively): where the Iteratively plugin
// would send its events. Nothing is sent by the stand-in plugin; the options are kept for its log lines.
package ly.iterative.itly.iteratively

open class IterativelyOptions(open val url: String? = null) {

    /** These options, with [url] filled in where none was set. */
    fun getPluginOptions(url: String): IterativelyOptions = IterativelyOptions(this.url ?: url)
}
