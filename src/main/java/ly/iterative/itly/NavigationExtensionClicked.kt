/*
 * Builds a "Navigation Extension Clicked" Event from the item's position and total, the
 * extension's id and type, and an optional URL domain.
 */
package ly.iterative.itly

/**
 * A null urlDomain drops the "URL Domain" key, leaving four entries instead of five. Nothing
 * checks itemOffset against itemTotal.
 */
class NavigationExtensionClicked(
    itemOffset: Int,
    itemTotal: Int,
    navigationExtensionId: String,
    navigationExtensionType: String,
    urlDomain: String? = null,
) : Event(
    "Navigation Extension Clicked",
    mapOf<String, Any>(
        "Item Offset" to itemOffset,
        "Item Total" to itemTotal,
        "Navigation Extension ID" to navigationExtensionId,
        "Navigation Extension Type" to navigationExtensionType,
        *listOfNotNull(urlDomain?.let { "URL Domain" to it }).toTypedArray(),
    ),
    "fe8a7231-cf21-4065-be25-407d486d4879",
    "2.0.1",
) {
}
