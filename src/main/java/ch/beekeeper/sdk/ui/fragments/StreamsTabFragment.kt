/*
 * Switches one tab between a stream selector and a single stream view inside fragment_container,
 * using the child fragment manager. The selector is the root and is shown on create. Picking a
 * stream replaces it with a StreamWrapperFragment pushed onto the back stack, so popping returns
 * to the selector. Both paths look up fragments by tag first, so instances the manager already
 * holds are reused. The two fields hold the last fragments navigated to, and the visibility
 * properties, tab reselection and back handling all read them.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.isInitialized
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.setSlideInTransition
import ch.beekeeper.sdk.ui.utils.extensions.setSlideOutTransition

internal class StreamsTabFragment : BaseFragment(), TabReselectedListener, TabKeepAlive, StreamSelectorFragment.OnSelectListener, FragmentBackButtonListener {

    companion object {
        const val SCREEN_NAME = "StreamsTab"

        private const val STREAM_SELECTOR_FRAGMENT_TAG = "StreamSelectorFragment"
        private const val STREAM_WRAPPER_FRAGMENT_TAG = "StreamWrapperFragment"
    }

    override val screenName: String = SCREEN_NAME
    override val layoutResource: Int = R.layout.streams_tab_fragment

    private var streamsSelectorFragment: StreamSelectorFragment? = null
    private var streamWrapperFragment: StreamWrapperFragment? = null

    /**
     * True only while the held selector exists and is visible; isDisplayingStream applies the same
     * rule to the wrapper.
     */
    val isDisplayingStreamSelector: Boolean
        get() = streamsSelectorFragment != null && streamsSelectorFragment!!.isVisible

    val isDisplayingStream: Boolean
        get() = streamWrapperFragment != null && streamWrapperFragment!!.isVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the fragment is recreated, the selector the manager already holds is found by tag
        // and reused.
        navigateToStreamsSelectorFragment()
    }

    override fun onStreamSelected(streamId: Int) {
        navigateToStreamFragment(streamId)
    }

    fun navigateToStreamWhenReady(streamId: Int) {
        // Navigation is posted to handler and runs later, not inside this call; the selector
        // variant below works the same way.
        handler.post { navigateToStreamFragment(streamId) }
    }

    fun navigateToStreamsSelectorWhenReady() {
        handler.post { navigateToStreamsSelectorFragment() }
    }

    private fun navigateToStreamsSelectorFragment() {
        val fragmentManager = childFragmentManager

        // The listener is set on a reused instance as well as on a new one, so selections reach
        // this fragment.
        val streamsSelectorFragment = fragmentManager.findFragmentByTag(STREAM_SELECTOR_FRAGMENT_TAG) as? StreamSelectorFragment
        this.streamsSelectorFragment = streamsSelectorFragment ?: createStreamsSelectorFragment()
        this.streamsSelectorFragment?.onSelectListener = this

        // An existing fragment that is not initialized yet is left as it is
        if (streamsSelectorFragment != null && streamsSelectorFragment.isInitialized().not()) return

        // The slide-out transition is used only when an existing selector comes back; a new one
        // appears without it and is not put on the back stack.
        fragmentManager
                .beginTransaction()
                .apply {
                    if (streamsSelectorFragment != null) {
                        setSlideOutTransition()
                    }
                }
                .replace(R.id.fragment_container, this.streamsSelectorFragment!!, STREAM_SELECTOR_FRAGMENT_TAG)
                .commitAllowingStateLoss()
    }

    private fun navigateToStreamFragment(streamId: Int) {
        // The tag holds the id, e.g. 7 gives "StreamWrapperFragment 7", and it also names the back
        // stack entry.
        val streamFragmentTag = "$STREAM_WRAPPER_FRAGMENT_TAG $streamId"
        val fragmentManager = childFragmentManager

        val streamWrapperFragment = fragmentManager.findFragmentByTag(streamFragmentTag) as? StreamWrapperFragment
        this.streamWrapperFragment = streamWrapperFragment ?: createStreamWrapperFragment(streamId)

        // An existing wrapper that is not yet initialized is left as it is, like the selector.
        if (streamWrapperFragment != null && streamWrapperFragment.isInitialized().not()) return

        // Because of addToBackStack, popping this entry brings back the selector shown before.
        fragmentManager
                .beginTransaction()
                .apply { setSlideInTransition() }
                .replace(R.id.fragment_container, this.streamWrapperFragment!!, streamFragmentTag)
                .addToBackStack(streamFragmentTag)
                .commitAllowingStateLoss()
    }

    private fun createStreamsSelectorFragment(): StreamSelectorFragment {
        // The selector is built with a title, badges and chevrons.
        return StreamSelectorFragment.Builder()
                .title(getString(R.string.title_streams))
                .showBadges(true)
                .showChevrons(true)
                .build()
    }

    private fun createStreamWrapperFragment(streamId: Int): StreamWrapperFragment {
        return StreamWrapperFragment.Builder(streamId).build()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Streams reload only when the tab is shown again while an operational selector is
        // visible.
        if (!hidden && isDisplayingStreamSelector && streamsSelectorFragment?.isOperational() == true) {
            streamsSelectorFragment?.reloadStreams()
        }
    }

    override fun onTabReselected() {
        when {
            // Reselecting the tab scrolls the stream to the top; if nothing scrolled, a back press
            // leaves the stream.
            isDisplayingStream && streamWrapperFragment?.isOperational() == true -> {
                val streamWrapperFragmentDidScroll = streamWrapperFragment?.scrollListToTop()
                if (streamWrapperFragmentDidScroll == false) {
                    activity?.onBackPressed()
                }
            }
            isDisplayingStreamSelector && streamsSelectorFragment?.isOperational() == true -> {
                streamsSelectorFragment?.scrollListToTop()
            }
        }
    }

    override fun onBackButton(): Boolean {
        return when {
            // Back is consumed only while a stream is visible and an entry exists to pop; false
            // lets the caller handle it.
            isDisplayingStream && childFragmentManager.backStackEntryCount > 0 -> {
                childFragmentManager.popBackStack()
                true
            }
            else -> false
        }
    }

    /**
     * Takes no arguments, so it needs no arguments bundle.
     */
    class Builder : FragmentBuilder<StreamsTabFragment> {

        override fun build(): StreamsTabFragment {
            return StreamsTabFragment()
        }
    }
}
