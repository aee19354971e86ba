// Stand-in for the Itly Android SDK's Itly (ly.iterative.itly.android), which no registry serves: the
// single-user (device) wrapper around the served sdk-core/sdk-jvm Itly, which does the work (validation and
// handing every call to the loaded plugins). The wrapper remembers the user id from identify/alias and
// passes it with each later group and track call, until reset.
package ly.iterative.itly.android

import ly.iterative.itly.Event
import ly.iterative.itly.Options
import ly.iterative.itly.Properties

class Itly : IItly {

    private val core = ly.iterative.itly.jvm.Itly()

    @Volatile
    private var userId: String? = null

    fun load(options: Options) {
        core.load(options)
    }

    fun alias(userId: String, previousId: String? = null) {
        core.alias(userId, previousId)
        this.userId = userId
    }

    fun identify(userId: String?, properties: Properties? = null) {
        this.userId = userId
        core.identify(userId, properties)
    }

    fun group(groupId: String, properties: Properties? = null) {
        core.group(userId, groupId, properties)
    }

    override fun track(event: Event) {
        core.track(userId, event)
    }

    override fun reset() {
        userId = null
        core.reset()
    }

    override fun flush() {
        core.flush()
    }

    override fun shutdown() {
        core.shutdown()
    }
}
