/*
 * Shows one page of message receipts: a receipt list, an empty-state label and an illustration
 * with a button, all inside a layout the page inflates itself. Call initializeList before
 * updateData, because updateData hands the rows to the adapter stored by that call. Until then,
 * updates are dropped.
 */
package ch.beekeeper.features.chat.ui.messageinfo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.sdk.ui.customviews.IllustrationWithButton
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class MessageInfoReceiptPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val list: RecyclerView by bindView(R.id.message_receipt_list)
    private val emptyMarker: TextView by bindView(R.id.list_empty_marker)
    private val illustrationWithButton: IllustrationWithButton by bindView(R.id.illustration_with_button)

    /**
     * Callers can read the adapter, but only initializeList sets it. It stays null until that
     * call.
     */
    var adapter: MessageReceiptAdapter? = null
        private set

    init {
        // The layout is inflated in init so that the lazily bound views above find their ids in it
        // when first accessed.
        setContentView(R.layout.message_info_receipt_page)
    }

    fun initializeList(messageInfoAdapter: MessageReceiptAdapter, layoutManager: LinearLayoutManager) {
        adapter = messageInfoAdapter
        list.layoutManager = layoutManager
        list.adapter = messageInfoAdapter
    }

    fun updateData(data: List<MessageReceiptItem>) {
        // Nothing happens when no adapter has been set yet. Otherwise the adapter's items are
        // replaced with the new list.
        adapter?.items = data
    }

    fun setEmptyMarkerState(visible: Boolean, text: CharSequence?) {
        emptyMarker.setVisible(visible)
        // Visibility and text are set separately, so a hidden marker still keeps the text it was
        // given.
        emptyMarker.text = text
    }

    fun <T : Any> updateIllustration(illustrationConfig: IllustrationConfig<T>, listener: View.OnClickListener?) {
        // The config goes straight to IllustrationWithButton. A null listener is passed on to
        // setOnButtonClickListener as given.
        illustrationWithButton.updateIllustration(illustrationConfig)
        illustrationWithButton.setOnButtonClickListener(listener)
    }
}
