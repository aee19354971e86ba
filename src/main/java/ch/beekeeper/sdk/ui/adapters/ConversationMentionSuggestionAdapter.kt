/*
 * Supplies @-mention suggestions for conversations. Text starting with '@' turns filtering on, and
 * the rest of the text becomes the query that fetchSuggestions sends to the profile service.
 * getItemView fills each row with a name, an extension and an avatar. A chosen suggestion is
 * stored as url|name, and deserializeFromSuggestionString splits that form back apart.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.model.Suggestion
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarView
import com.bumptech.glide.RequestManager
import java.io.IOException

class ConversationMentionSuggestionAdapter(
    context: Context,
    glide: RequestManager,
    private val profileService: ProfileServiceProvider,
) : BaseMentionSuggestionAdapter(context, glide) {

    override fun fetchSuggestions(query: String): List<Suggestion> {
        return try {
            // Blocks the calling thread until the service answers. An IOException, thrown directly
            // or found anywhere in a RuntimeException's cause chain, gives an empty list; any
            // other runtime error is rethrown.
            profileService.fetchProfileSuggestions(query).blockingGet()
        } catch (e: IOException) {
            emptyList()
        } catch (e: RuntimeException) {
            if (generateSequence(e.cause) { it.cause }.any { it is IOException }) emptyList() else throw e
        }
    }

    override fun getItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // A recycled view is reused only if it contains display_name; any other view leads to a
        // fresh inflation.
        val view = convertView
            ?.takeIf { it.findViewById<View>(R.id.display_name) != null }
            ?: LayoutInflater.from(context)
                .inflate(R.layout.user_suggestion_item, parent, false)

        val item: Suggestion = getItem(position)

        (view.findViewById<View>(R.id.display_name) as TextView).text = item.value
        (view.findViewById<View>(R.id.display_name_extension) as TextView).text = item.extension

        val avatar = item.avatar
        // An empty avatar shows the placeholder, so a recycled row keeps no earlier picture.
        (view.findViewById<View>(R.id.beekeeper_user_suggestion_avatar) as AvatarView)
            .setAvatarUrl(avatar, glide)
        return view
    }

    override fun enableFilter(text: CharSequence) = text.length > 1 && text[0] == '@'

    override fun getQueryString(text: CharSequence) = text.subSequence(1, text.length).toString()

    override fun serializeToSuggestionString(suggestion: Suggestion) =
        StringBuilder().append(suggestion.url ?: "").append('|')
            .append(suggestion.value ?: "").toString()

    companion object {
        // Splits only at the first '|', so "u|Ann|B" gives url "u" and displayName "Ann|B". A
        // string without '|' gives one part, and the destructuring then throws.
        fun deserializeFromSuggestionString(suggestionString: String): SuggestionDTO {
            val (url, displayName) = suggestionString.split("|", limit = 2)
            return SuggestionDTO(url = url, displayName = displayName)
        }

        class SuggestionDTO(val url: String, val displayName: String)
    }
}
