/*
 * Supplies a horizontal gallery with one card view per medium of a single post, and remembers
 * which medium was last shown for each post id. setPost swaps the post, adds an entry of 0 to the
 * shared currentImageMap for any id it lacks, and then calls dataChangedListener so the owning
 * view rebuilds. count, currentItem and applyPhotoToView all act only on a post that is still
 * valid. Clicks on a bound card are emitted through clickedMedia.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedCollectionChangeSet
import javax.inject.Inject

class PostGalleryAdapter(private val context: Context,
                         private val glide: RequestManager,
                         private val elevation: Float) {

    init {
        context.provideUIComponent().inject(this)
    }

    @Inject
    lateinit var analytics: Analytics

    private var post: Post? = null

    fun setPost(post: Post?) {
        // Compares by identity, so passing the same instance again does nothing and does not call
        // the listener.
        if (this.post !== post) {
            this.post = post
            if (post != null && post.isValid) {
                currentImageMap?.apply {
                    if (!containsKey(post.id)) {
                        this[post.id] = 0
                    }
                }
            }
            dataChanged()
        }
    }

    private val clickedMediaSubject = PublishSubject.create<Medium>()
    val clickedMedia: Observable<Medium> = clickedMediaSubject
    var currentImageMap: MutableMap<Int, Int>? = null

    /**
     * Returns 0 when there is no valid post or no map. The setter drops the value in those cases,
     * so with currentImageMap null the gallery always returns to the first medium.
     */
    var currentItem: Int
        get() {
            post?.takeIf { it.isValid }?.apply {
                currentImageMap?.apply {
                    return this[id] ?: 0
                }
            }
            return 0
        }
        set(value) {
            post?.takeIf { it.isValid }?.apply {
                currentImageMap?.apply {
                    this[id] = value
                }
            }
        }

    val count: Int
        get() = post?.takeIf { it.isValid }?.media?.size ?: 0

    fun getItemView(view: MediumCardView?): MediumCardView = view ?: MediumCardView(context, glide, elevation)

    fun applyPhotoToView(view: MediumCardView, position: Int) {
        post?.apply {
            if (isValid) {
                // position must be inside media; PostGalleryView only passes indexes from 0 to
                // count minus 1.
                val medium = media[position]!!
                view.medium = medium
                view.setOnClickListener {
                    // The medium is checked again at click time, so a card whose medium has become
                    // invalid emits nothing.
                    if (medium.isValid) {
                        clickedMediaSubject.onNext(medium)
                    }
                }
            }
        }
    }

    fun clearView(view: MediumCardView) {
        view.medium = null
    }

    var dataChangedListener: ((OrderedCollectionChangeSet?) -> Unit)? = null

    private fun dataChanged() {
        // Always passes null; PostGalleryView's listener ignores the argument, clears its set of
        // bound indexes and requests a layout.
        dataChangedListener?.invoke(null)
    }
}
