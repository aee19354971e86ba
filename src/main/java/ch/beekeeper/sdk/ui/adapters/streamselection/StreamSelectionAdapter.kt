/*
 * Lists streams as rows for choosing one, each showing a square cover, the name, an optional
 * unread badge and chevron, and a check mark on the stream whose id matches selectedStreamId. Taps
 * go through the ViewHolder to the listener set by setStreamClickedListener, and a change of
 * selection rebinds all rows. Colors are injected in init, before any row can be bound.
 */
package ch.beekeeper.sdk.ui.adapters.streamselection

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.ListDataAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView

/**
 * Rows of streams to pick one from: cover image and name, the count of unread posts when badges
 * are shown, a chevron when chevrons are shown, and a check mark on the selected stream.
 */
class StreamSelectionAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val showBadges: Boolean,
    private val showChevrons: Boolean
) : ListDataAdapter<StreamRealmModel>() {

    /**
     * Set by the injection in init; setStream reads it for the badge text color and the check-mark
     * tint.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    private var streamClickedListener: ((StreamRealmModel) -> Unit)? = null
    private var selectedStreamId: Int? = null

    init {
        provideUIComponent(context).inject(this)
        // Ids come from getItemIdAt, the stream id, so RecyclerView keeps rows matched to streams
        // across notifyDataSetChanged.
        setHasStableIds(true)
    }

    fun setStreamClickedListener(listener: ((StreamRealmModel) -> Unit)?) {
        streamClickedListener = listener
    }

    /**
     * Null selects no stream.
     */
    fun setSelectedStreamId(streamId: Int?) {
        // The same id, including null after null, skips the rebind.
        if (selectedStreamId != streamId) {
            selectedStreamId = streamId
            // Any row's check mark may change, so the whole list is rebound.
            notifyDataSetChanged()
        }
    }

    override fun getItemIdAt(position: Int): Long = getItemAt(position).id.toLong()

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setStream(getItemAt(position))
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.stream_selection_item, parent) {

        private val image: AvatarView by bindView(R.id.stream_selection_image)
        private val name: TextView by bindView(R.id.stream_selection_name)
        private val badge: TextView by bindView(R.id.stream_selection_badge)
        private val selected: ImageView by bindView(R.id.stream_selection_selected)
        private val chevron: ImageView by bindView(R.id.stream_selection_chevron)

        init {
            // Cover images are square, unlike avatars.
            image.setAvatarType(false, glide)
            itemView.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION while the row is being removed or not yet laid out; such taps are
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val stream = getItem(position) ?: return@setOnClickListener
                // A stream object that is no longer valid is not passed to the listener.
                if (stream.isValid) {
                    streamClickedListener?.invoke(stream)
                }
            }
        }

        fun setStream(stream: StreamRealmModel) {
            image.setAvatarUrl(stream.coverImage?.url, glide)
            name.text = stream.name

            // A stream without self data counts as 0 unread, which hides the badge.
            val unread = stream.self?.unread ?: 0
            badge.text = unread.toString()
            badge.setTextColor(colors.link)
            // Shown only when badges are enabled and something is unread; e.g. unread 3 with
            // showBadges true shows "3", unread 0 hides it.
            badge.setVisible(showBadges && unread > 0)

            selected.setColorFilter(colors.link)
            // Checked on every bind, so a recycled row drops a check mark left from another
            // stream.
            selected.setVisible(stream.id == selectedStreamId)
            chevron.setVisible(showChevrons)
        }
    }
}
