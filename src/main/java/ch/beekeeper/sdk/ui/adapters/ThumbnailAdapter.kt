/*
 * Shows the media of a post draft as thumbnail views in a flow layout and reports taps on them.
 * The attachment to the draft data is owned by a Restarter, which start, stop and destroy drive.
 * Every thumbnail view built here shares the one click subject, which is exposed to callers only
 * as an Observable.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.PostDraft
import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.customviews.ComposerThumbnailView
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Thumbnails of the media of a post draft, one [ComposerThumbnailView] each. While started, every
 * change of the draft redraws them; a tap on a thumbnail is emitted through [clickedMedia].
 */
class ThumbnailAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val postDraftData: SingleItemData<PostDraft>
) : FlowLayoutAdapter(), Restartable, Destroyable {

    /**
     * Each ComposerThumbnailView built here receives this subject; clickedMedia exposes it as an
     * Observable, so callers can subscribe but not emit.
     */
    private val clickedMediaSubject = PublishSubject.create<MediumWrapper>()
    val clickedMedia: Observable<MediumWrapper> = clickedMediaSubject

    private val restarter = Restarter()

    init {
        restarter.own(RestarterUtil.attach(postDraftData) { dataChanged() })
    }

    /**
     * Empty when there is no draft or it is not valid, so count is 0 and getItemView is not asked
     * for rows of it.
     */
    private val mediumWrappers: List<MediumWrapper>
        get() = postDraftData.item?.takeIf { it.isValid }?.mediumWrappers.orEmpty()

    override val count: Int
        get() = mediumWrappers.size

    override fun getItemView(convertView: View?, parent: ViewGroup, index: Int): View {
        // A recycled view is reused only if it is a ComposerThumbnailView; otherwise a new one is
        // built and wired to the shared subject.
        val view = convertView as? ComposerThumbnailView
            ?: ComposerThumbnailView(context, glide, clickedMediaSubject)
        view.mediumWrapper = mediumWrappers[index]
        return view
    }

    override fun start() {
        restarter.start()
        // Catches up with the changes made while stopped.
        dataChanged()
    }

    override fun stop() {
        restarter.stop()
    }

    /**
     * Completing the subject ends clickedMedia for every subscriber, so no taps are delivered
     * after destroy.
     */
    override fun destroy() {
        restarter.stop()
        restarter.clear()
        clickedMediaSubject.onComplete()
    }
}
