package ch.beekeeper.sdk.ui.urls

/**
 * How [UrlDecider] decided a link is to be opened.
 */
sealed class UrlHandlingChoice {

    /**
     * A screen of the app opens it.
     */
    class Router(val matchedUrl: MatchedUrl) : UrlHandlingChoice()

    /**
     * The internal browser opens it.
     */
    object InApp : UrlHandlingChoice()

    /**
     * Another app (usually the web browser) opens it.
     */
    object Externally : UrlHandlingChoice()
}
