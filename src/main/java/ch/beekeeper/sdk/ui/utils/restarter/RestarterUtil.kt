package ch.beekeeper.sdk.ui.utils.restarter

import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import io.reactivex.Observable

/**
 * Builds [Restartable]s that register a listener on start and unregister it on stop, to be owned by a [Restarter].
 */
object RestarterUtil {

    /**
     * A listener without parameters ignores the change set. The data forms take no type parameter of their own,
     * so a lambda without declared parameters goes to them and not to the change set forms.
     */
    fun attach(data: ListData<*>, listener: () -> Unit): Restartable =
        ListDataRestartable(data, ChangeSetListener(listener))

    /**
     * The listener gets the change set; a lambda without declared parameters goes to the overload above.
     */
    fun <L : ListChangeLambdaListener> attach(data: ListData<*>, listener: L): Restartable =
        ListDataRestartable(data, listener)

    fun attach(data: SingleItemData<*>, listener: () -> Unit): Restartable =
        SingleItemDataRestartable(data, ChangeSetListener(listener))

    fun <L : SingleItemChangeLambdaListener<Any?>> attach(data: SingleItemData<*>, listener: L): Restartable =
        SingleItemDataRestartable(data, listener)

    fun <T> attach(eventSource: Observable<T>, subscriber: (T) -> Unit): Restartable =
        SubscriptionRestartable(eventSource, subscriber)

    fun attach(recyclerView: RecyclerView, scrollListener: RecyclerView.OnScrollListener): Restartable =
        object : Restartable {
            override fun start() {
                recyclerView.addOnScrollListener(scrollListener)
            }

            override fun stop() {
                recyclerView.removeOnScrollListener(scrollListener)
            }
        }

    fun attach(textView: TextView, textWatcher: TextWatcher): Restartable =
        object : Restartable {
            override fun start() {
                textView.addTextChangedListener(textWatcher)
            }

            override fun stop() {
                textView.removeTextChangedListener(textWatcher)
            }
        }

    @JvmName("attachTo")
    fun <T> Observable<T>.attach(subscriber: (T) -> Unit): Restartable =
        attach(this, subscriber)

    @JvmName("attachTo")
    fun <T> SingleItemData<T>.attach(listener: () -> Unit): Restartable =
        attach(this, listener)

    @JvmName("attachTo")
    fun <T> ListData<T>.attach(listener: () -> Unit): Restartable =
        attach(this, listener)

    @JvmName("attachTo")
    fun RecyclerView.attach(scrollListener: RecyclerView.OnScrollListener): Restartable =
        attach(this, scrollListener)

    @JvmName("attachTo")
    fun TextView.attach(textWatcher: TextWatcher): Restartable =
        attach(this, textWatcher)

}
