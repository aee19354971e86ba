package ch.beekeeper.sdk.ui.utils.tasks

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logException

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

/**
 * Processes the enqueued tasks one after the other, in order. A failed task is logged and the next one runs.
 */
class TaskProcessor(private val process: (String) -> Completable) : Destroyable {

    private val tasks = PublishSubject.create<String>().toSerialized()

    private val subscription = tasks
        .concatMapCompletable { taskData ->
            process(taskData)
                .doOnError { logException(it) }
                .onErrorComplete()
        }
        .subscribe()

    fun enqueue(taskData: String) {
        tasks.onNext(taskData)
    }

    override fun destroy() {
        subscription.dispose()
    }

}
