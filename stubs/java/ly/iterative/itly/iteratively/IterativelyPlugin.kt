// Stand-in for plugin-iteratively's IterativelyPlugin (ly.iterative.itly.iteratively): the plugin that would
// upload every tracked call to the Iteratively service. That service is not rebuilt here, so the plugin takes
// the calls and sends nothing; it logs each one at debug level through the logger it is loaded with.
package ly.iterative.itly.iteratively

import ly.iterative.itly.Event
import ly.iterative.itly.Logger
import ly.iterative.itly.Plugin
import ly.iterative.itly.PluginLoadOptions
import ly.iterative.itly.Properties
import ly.iterative.itly.ValidationResponse

class IterativelyPlugin(
    @Suppress("UNUSED_PARAMETER") apiKey: String,
    private val options: IterativelyOptions
) : Plugin(ID) {

    private var logger: Logger = Logger.NONE

    override fun load(options: PluginLoadOptions) {
        logger = options.logger
        logger.debug("[$ID] loaded; events are not sent (target ${this.options.url})")
    }

    override fun postIdentify(userId: String?, properties: Properties?, validationResults: List<ValidationResponse>) {
        logger.debug("[$ID] identify $userId not sent")
    }

    override fun postGroup(
        userId: String?,
        groupId: String,
        properties: Properties?,
        validationResults: List<ValidationResponse>
    ) {
        logger.debug("[$ID] group $groupId not sent")
    }

    override fun postTrack(userId: String?, event: Event, validationResults: List<ValidationResponse>) {
        logger.debug("[$ID] track '${event.name}' not sent")
    }

    companion object {
        const val ID = "iteratively"
    }
}
