/*
 * Offers a fixed list of mute durations in a menu dialog and emits the chosen one as a
 * MuteConversation. It completes empty when the menu is dismissed or cannot be shown, and results
 * are delivered on the Android main thread.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Context

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dto.MuteConversation
import ch.beekeeper.sdk.ui.utils.DateUtils

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

import me.sargunvohra.lib.ktunits.days
import me.sargunvohra.lib.ktunits.hours

object ConversationDialogs {

    /**
     * Each entry is labelled from its length in milliseconds but emitted in hours, so 7.days
     * becomes 168 hours.
     */
    private val MUTE_OPTIONS = listOf(1.hours, 12.hours, 24.hours, 7.days, 14.days, 365.days)

    fun showNotificationSettingsDialog(context: Context): Maybe<MuteConversation> {
        return Maybe.create<MuteConversation> { emitter ->
            MenuDialogBuilder(context)
                .apply {
                    MUTE_OPTIONS.forEach { value ->
                        addEntry(
                            label = DateUtils.getFormattedInterval(context, value.toMilliseconds), action = {
                                emitter.onSuccess(MuteConversation(value.toHours))
                            })
                    }
                }
                .setTitle(R.string.title_notification_settings)
                .setOnDismissListener {
                    emitter.onComplete()
                }
                .showIfPossible() ?: emitter.onComplete()
        }.observeOn(AndroidSchedulers.mainThread())
    }

}
