package ch.beekeeper.features.chat.ui.messageinfo.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageReceiptViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One row per receipt. Taps reach the caller only through userEvents.
 */
class MessageReceiptAdapter(
    private val glide: RequestManager
) : DiffAdapter<MessageReceiptItem>() {

    /**
     * A PublishSubject does not replay, so taps made before anyone subscribes are lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageReceiptViewHolder(
            parent = parent,
            eventListener = userEventSubject::onNext,
            glide = glide
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageReceiptViewHolder).setItem(getItemAt(position))
    }

    /**
     * One row per user, so a receipt keeps its row when its read state or time changes.
     */
    override fun areItemsTheSame(oldItem: MessageReceiptItem, newItem: MessageReceiptItem): Boolean {
        return oldItem.userId == newItem.userId
    }

    sealed class UserEvent {
        class MessageReceiptClicked(val userId: String) : UserEvent()
    }
}
