/*
 * Holds destination settings; iteratively defaults to a new IterativelyOptions() when no value is
 * given.
 */
package ly.iterative.itly

class DestinationsOptions(val iteratively: IterativelyOptions = IterativelyOptions())
