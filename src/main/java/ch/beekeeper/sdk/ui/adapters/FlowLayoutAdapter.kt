/*
 * Base contract for a flow layout's data source: subclasses supply the item count and views, and
 * optionally a view summarising hidden items, and call dataChanged to push a signal on
 * onDataChanged.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class FlowLayoutAdapter {

    val onDataChanged: Observable<Unit> get() = _onDataChanged
    private val _onDataChanged: PublishSubject<Unit> = PublishSubject.create()

    abstract val count: Int

    abstract fun getItemView(convertView: View?, parent: ViewGroup, index: Int): View

    open fun getAbbreviationView(parent: ViewGroup, hiddenElementsCount: Int): View? {
        return null
    }

    fun dataChanged() {
        _onDataChanged.onNext(Unit)
    }

}
