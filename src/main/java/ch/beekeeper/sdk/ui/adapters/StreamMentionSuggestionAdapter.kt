/*
 * Provides @-mention suggestions from the profile service and shows each one as a row with name,
 * extension and avatar. Filtering starts only for text that begins with '@' and has at least one
 * more character, and the '@' is removed to form the query. fetchSuggestions blocks the calling
 * thread until the service returns. A chosen suggestion is stored as "key|value", and the
 * companion splits that string back into username and display name.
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

class StreamMentionSuggestionAdapter(
    context: Context,
    glide: RequestManager,
    private val profileService: ProfileServiceProvider
) : BaseMentionSuggestionAdapter(context, glide) {

    override fun fetchSuggestions(query: String): List<Suggestion> {
        return try {
            profileService.fetchProfileSuggestions(query).blockingGet()
        } catch (exception: RuntimeException) {
            // The whole cause chain is checked, so an IOException wrapped at any depth gives an
            // empty list; any other failure is rethrown.
            if (generateSequence(exception.cause) { it.cause }.any { it is IOException }) listOf() else throw exception
        }
    }

    public override fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        // A recycled view without display_name comes from a different layout, so it is dropped and
        // a fresh row is inflated.
        if (view != null && view.findViewById<View>(R.id.display_name) == null) {
            view = null
        }

        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.user_suggestion_item, parent, false)
        }

        val profile = getItem(position)
        val displayName = view!!.findViewById<TextView>(R.id.display_name)
        displayName.text = profile.value

        val displayNameExtension =
            view.findViewById<TextView>(R.id.display_name_extension)
        displayNameExtension.text = profile.extension
        // An empty avatar shows the placeholder, so a recycled row keeps no earlier picture.
        val avatar = profile.avatar
        val userAvatar =
            view.findViewById<AvatarView>(R.id.beekeeper_user_suggestion_avatar)
        userAvatar.setAvatarUrl(avatar, glide)
        return view
    }

    override fun enableFilter(text: CharSequence): Boolean {
        // "@" alone gives false and "@a" gives true, with query "a".
        return text.length > 1 && text[0] == '@'
    }

    override fun getQueryString(text: CharSequence): String {
        return text.subSequence(1, text.length).toString()
    }

    override fun serializeToSuggestionString(suggestion: Suggestion): String {
        // A null key or value becomes empty, so key "u1" and a null value give "u1|".
        return "${suggestion.key ?: ""}|${suggestion.value ?: ""}"
    }

    companion object {

        fun deserializeFromSuggestionString(suggestionString: String): SuggestionDTO {
            // limit = 2 splits only at the first '|', so "u1|A|B" gives username "u1" and display
            // name "A|B".
            val splitStrings = suggestionString.split("|", limit = 2)
            return SuggestionDTO(splitStrings[0], splitStrings[1])
        }


        class SuggestionDTO(val username: String, val displayName: String)
    }

}
