/*
 * Base for add-on input views. It holds the current InputOptionsAddon, calls onAddonChanged when
 * that data changes, and publishes messageBarUpdates for the host. Subclasses supply the layout,
 * reset and onAddonChanged.
 */
package ch.beekeeper.sdk.ui.addons.inputoptions

import android.content.Context
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.model.addons.InputOptionsAddon
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class InputOptionsView(context: Context, @LayoutRes resource: Int) : FrameLayout(context), Restartable {

    protected val messageBarUpdatesSubject = PublishSubject.create<Unit>()
    protected val restarter = Restarter()
    protected val inputOptionsAddon = RealmSingleItemData<InputOptionsAddon>()

    val messageBarUpdates: Observable<Unit>
        get() = messageBarUpdatesSubject

    init {
        setContentView(resource)

        // The add-on subscription belongs to the restarter, which start and stop drive.
        restarter.own(
            RestarterUtil.attach(inputOptionsAddon) { onAddonChanged() }
        )
    }

    override fun start() {
        restarter.start()
        // Emits once on start so the host can refresh the message bar.
        messageBarUpdatesSubject.onNext(Unit)
    }

    override fun stop() {
        restarter.stop()
    }

    fun setInputOptionsAddon(inputOptionsAddon: InputOptionsAddon) {
        // reset runs before the new add-on is stored, which clears the old selection and scroll
        // position first.
        reset()
        this.inputOptionsAddon.item = inputOptionsAddon
    }

    protected abstract fun reset()

    protected open fun onAddonChanged() {}
}
