/*
 * Declares a parameterless Event named "group" that carries an empty property map.
 */
package ly.iterative.itly

class Group() : Event("group", emptyMap<String, Any?>(), "group", "151.0.0") {}
