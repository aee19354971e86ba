/*
 * Declares a parameterless Event named "identify" that carries an empty property map.
 */
package ly.iterative.itly

class Identify() : Event("identify", emptyMap<String, Any?>(), "identify", "151.0.0") {}
