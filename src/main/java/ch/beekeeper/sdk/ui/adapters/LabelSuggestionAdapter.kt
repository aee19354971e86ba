/*
 * Supplies label suggestions for a stream, fetched synchronously from the stream repository for
 * each query and shown as plain dropdown text rows. Suggestions already held by the editable label
 * adapter are filtered out, and a chosen suggestion becomes its value followed by a space.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.model.Suggestion
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import java.io.IOException

import javax.inject.Inject

class LabelSuggestionAdapter(
    context: Context,
    private val streamId: Int,
    private val labelAdapter: EditableLabelAdapter
) : NetworkSuggestionAdapter<Suggestion>(context) {

    @Inject
    lateinit var streamRepository: StreamRepository

    init {
        context.provideUIComponent().inject(this)
    }

    override fun fetchSuggestions(query: String): List<Suggestion> {
        return try {
            // Blocks the calling thread until the repository responds; a null suggestion value is
            // checked against the label adapter as an empty string.
            streamRepository.getLabelSuggestions(streamId, query).blockingGet()
                .filterNot { labelAdapter.hasLabel(it.value ?: "") }
        } catch (e: IOException) {
            emptyList()
        } catch (e: RuntimeException) {
            // blockingGet wraps checked exceptions in a RuntimeException, so the cause chain is
            // searched: an IOException anywhere in it yields no suggestions, and anything else is
            // rethrown.
            if (generateSequence(e.cause) { it.cause }.any { it is IOException }) emptyList() else throw e
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = (convertView as? TextView) ?: createTextView(parent)
        val suggestion = getItem(position)
        textView.text = suggestion.value
        return textView
    }

    private fun createTextView(parent: ViewGroup): TextView =
        LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) as TextView

    override fun getSuggestionString(item: Suggestion): String =
        "${item.value ?: ""} "
}
