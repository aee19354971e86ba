/*
 * Shows one stream, chosen by the id in its arguments: it loads the stream record through a
 * controller, embeds a child StreamFragment for it, and sets the toolbar title, the back arrow,
 * the menu and a compose button from that record. onCreate links the stream data to
 * updateStreamViews and to a DataLoader that refreshes it. Each data change finds the child
 * fragment by tag or creates it, then refreshes the button and the title. The child reference is
 * cleared when the view is destroyed, so the menu actions and scrollListToTop do nothing until a
 * later data change sets it again.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

internal class StreamWrapperFragment : BaseFragment() {

    companion object {
        const val SCREEN_NAME = "Stream"

        private const val ARG_STREAM_ID = "stream_id"
    }

    override val screenName: String = SCREEN_NAME
    override val layoutResource: Int = R.layout.stream_wrapper_fragment

    private val streamId: Int by bindArgument(ARG_STREAM_ID)
    private var streamFragment: StreamFragment? = null

    /**
     * Created on first use, which needs an attached context, and handed to destroyer.own.
     */
    internal val streamController: StreamController by lazy { destroyer.own(StreamController(context!!)) }
    /**
     * Fetched lazily for the argument id, so the first access needs the argument that Builder puts
     * in.
     */
    internal val streamData: SingleItemData<StreamRealmModel> by lazy { streamController.getStream(streamId) }
    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every change to streamData reruns updateStreamViews; the subscription is handed to
        // restarter.
        restarter.own(RestarterUtil.attach(streamData) { updateStreamViews() })
        // On each load the controller first decides whether an update is needed; numberOfRetries
        // is 0 on the first attempt, so only that attempt reports an error.
        restarter.own(DataLoader(context!!) { numberOfRetries ->
            streamController.shouldUpdate(streamData).onTrue {
                // Errors are only reported on the first attempt, not on retries
                streamController.update(streamData)
                        .bindLoadingIndicator(loadingIndicator)
                        .doOnError { if (numberOfRetries == 0) errorHandler.handle(it, R.string.error_failed_to_load_stream) }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingActionButton.setOnClickListener { openPostComposer() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The child reference goes with the view; updateStreamViews assigns it again after the
        // next data change.
        streamFragment = null
    }

    private fun openPostComposer() {
        // Nothing opens while the item or its self is null, or while canWrite() is false.
        if (streamData.item?.self?.canWrite() == true) {
            StreamPostEditorActivity.IntentBuilder(context!!, streamData.item!!.id).startActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        updateFloatingActionButton()
    }

    private fun updateFloatingActionButton() {
        // The same write rule as the composer; this runs on resume and after each data change, so
        // the button follows permission changes.
        if (streamData.item?.self?.canWrite() == true) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            floatingActionButton.clear()
        }
    }

    private fun updateTitle() {
        setTitle(findTitle())

        setToolbarNavigationIcon(R.drawable.back_button)
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Title precedence: the loaded stream's name, else the tenant name when the tenant config is
     * valid, else the generic streams title.
     */
    private fun findTitle(): CharSequence {
        return when {
            streamData.hasItem() -> streamData.item!!.name
            preferences.tenantConfig.isValid() -> preferences.tenantConfig.general.name
            else -> getText(R.string.title_streams)
        }
    }

    private fun updateStreamViews() {
        // The tag holds the id, e.g. stream 42 gives "Stream 42", so a child fragment that the
        // manager already holds is reused instead of added twice.
        val streamTag = "Stream $streamId"
        val fragmentManager = childFragmentManager

        val streamFragment = fragmentManager.findFragmentByTag(streamTag)
        if (streamFragment == null) {
            this.streamFragment = StreamFragment.Builder(streamId).build()
            // commitAllowingStateLoss does not throw if a data change arrives after the state has
            // been saved.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.stream_container, this.streamFragment!!, streamTag)
                    .commitAllowingStateLoss()
        } else {
            // Whatever sits under this tag is taken to be a StreamFragment; the cast throws
            // otherwise.
            this.streamFragment = streamFragment as StreamFragment
        }

        updateFloatingActionButton()
        updateTitle()
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        // A feature flag chooses the menu variant that has the search item.
        if (preferences.featureFlags.isExternalSearchEnabled()) {
            inflateMenu(menu, R.menu.stream_wrapper_fragment_with_search)
        } else {
            inflateMenu(menu, R.menu.stream_wrapper_fragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menubtn_stream_details -> {
                // Delegated to the child; nothing happens while no child is held.
                streamFragment?.showStreamDetails()
            }
            R.id.menubtn_search -> openSearch()
            else -> return super.onOptionsItemSelected(item)
        }

        // Both handled items consume the event; other ids go to the superclass.
        return true
    }

    private fun openSearch() {
        LinkHandler.handle(context!!, UrlRepository.searchUrl(UrlRepository.SearchScope.POST))
    }

    fun scrollListToTop(): Boolean {
        // True only when resumed and the child reports that it scrolled; the elvis binds first, so
        // a missing child gives false.
        return isResumed && streamFragment?.scrollListToTop() ?: false
    }

    /**
     * Puts the stream id into the arguments, where bindArgument reads it.
     */
    class Builder(streamId: Int) : FragmentBuilder<StreamWrapperFragment> {

        private val arguments: Bundle = Bundle()

        init {
            arguments.putInt(ARG_STREAM_ID, streamId)
        }

        override fun build(): StreamWrapperFragment {
            return StreamWrapperFragment()
                    .also {
                        it.arguments = arguments
                    }
        }
    }
}
