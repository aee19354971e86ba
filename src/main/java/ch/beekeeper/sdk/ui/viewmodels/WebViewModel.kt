package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

import androidx.annotation.IdRes

import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WebViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Ids are offset by position, so three options get ids 1000, 1001 and 1002.
         */
        private const val CONTEXT_MENU_ITEM_ID_OFFSET = 1000
    }

    var fileUploadConfig: FileUploadConfig? = null
    var contextMenuItems: List<ContextMenuItem> = listOf()
        private set

    private var bridgeEventObservable: PublishSubject<BridgeEventMessage> = PublishSubject.create()

    fun updateContextMenu(items: List<SelectableOption>) {
        // This replaces the whole list and reassigns ids by index, so an id names whatever option
        // sits at that index after the latest update.
        contextMenuItems = items.mapIndexed { i, item ->
            ContextMenuItem(CONTEXT_MENU_ITEM_ID_OFFSET + i, item)
        }
    }

    /**
     * Must be called on click on menu item with the given itemId
     * @param itemId id of the clicked menu item
     * @return true if the processed item was a webview context menu item. False if menu item is unknown to WebViewModel.
     */
    fun onMenuItemSelected(itemId: Int): Boolean {
        // Unknown ids return false so the caller can handle the item itself.
        val item = contextMenuItems.firstOrNull { it.id == itemId } ?: return false

        bridgeEventObservable.onNext(item.item.event)
        return true
    }

    /**
     * Exposed only as an Observable. A PublishSubject delivers events only to current subscribers.
     */
    val bridgeEvents: Observable<BridgeEventMessage> get() = bridgeEventObservable

    class FileUploadConfig(
        val title: CharSequence?,
        val mimeTypes: List<String>?,
        val multiple: Boolean
    )

    class ContextMenuItem(
        @IdRes val id: Int,
        val item: SelectableOption
    )
}
