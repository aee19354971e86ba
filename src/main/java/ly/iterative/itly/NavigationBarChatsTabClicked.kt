/*
 * Declares an Event for a chats tab click with no properties, so every instance is built from the
 * same values.
 */
package ly.iterative.itly

class NavigationBarChatsTabClicked() : Event(
    "Navigation Bar Chats Tab Clicked",
    emptyMap<String, Any?>(),
    "dba13a52-420d-4c1e-b26d-e1adf62d9938",
    "1.0.0",
) {
}
