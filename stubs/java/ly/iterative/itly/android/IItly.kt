// Stand-in for the Itly Android SDK's IItly (ly.iterative.itly.android), which no registry serves:
// what a tracking-plan object offers besides its typed event methods.
package ly.iterative.itly.android

import ly.iterative.itly.Event

interface IItly {
    fun track(event: Event)
    fun reset()
    fun flush()
    fun shutdown()
}
