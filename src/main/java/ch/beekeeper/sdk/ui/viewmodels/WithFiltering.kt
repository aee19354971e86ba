package ch.beekeeper.sdk.ui.viewmodels

/**
 * A view model that filters its content by a search query (see Menu.bindSearchView).
 */
interface WithFiltering : ViewModel {

    fun onSearchQueryTyped(query: String)

    fun onSearchQuerySubmitted(query: String)

}
