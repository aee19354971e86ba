/*
 * Declares a parameterless Event named "context" that carries an empty property map.
 */
package ly.iterative.itly

class Context() : Event("context", emptyMap<String, Any?>(), "context", "151.0.0") {}
