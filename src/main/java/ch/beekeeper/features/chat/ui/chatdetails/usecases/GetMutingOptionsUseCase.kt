/*
 * Builds a menu dialog listing fixed mute durations, one action per entry in MUTE_OPTIONS, in list
 * order. Each action is labelled with its duration as a date interval and carries that duration as
 * a MuteOption type, with no payload.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.DateIntervalLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.days
import me.sargunvohra.lib.ktunits.hours

class GetMutingOptionsUseCase @Inject constructor() : UseCase<PartialChatDetailsViewState.Dialog>() {

    override fun buildUseCase(): PartialChatDetailsViewState.Dialog {
        return PartialChatDetailsViewState.Dialog(MenuDialogConfig(getActions()))
    }

    private fun getActions(): List<MenuDialogConfig.Action<MuteOption, Unit>> {
        return MUTE_OPTIONS.map { option ->
            MenuDialogConfig.Action(label = DateIntervalLocalizable(option), type = MuteOption(option))
        }
    }

    data class MuteOption(val time: TimeValue)

    companion object {
        /**
         * Six choices, from one hour to 365 days; adding a TimeValue here adds a menu entry with
         * no other change.
         */
        private val MUTE_OPTIONS: List<TimeValue> = listOf(
            1.hours,
            12.hours,
            24.hours,
            7.days,
            14.days,
            365.days
        )
    }
}
