/*
 * Holds the view state for one stream's details screen. initialize must be called first: it stores
 * the id, subscribes to the repository's stream observable, and may trigger a fetch. Each
 * repository emission is mapped to Stream and pushed as a partial state, and loading indicator
 * changes are pushed the same way. Click handlers read the latest emitted model to toggle the
 * subscription or open the cover image. Every subscription is owned by destroyer.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.PartialStreamDetailsViewState
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.StreamDetailsViewState
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.StreamDetailsViewStateReducer
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.handleError
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.sendIntent
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel

import javax.inject.Inject

internal class StreamDetailsViewModel @Inject constructor(
    application: Application,
    private val streamRepository: StreamRepository,
    private val changeStreamSubscriptionUseCase: ChangeStreamSubscriptionUseCase,
    private val updateStreamIfNeededUseCase: UpdateStreamIfNeededUseCase
) : BaseStatefulViewModel<StreamDetailsViewState, PartialStreamDetailsViewState, BaseActivityEvent>(application) {

    /**
     * Zero marks the uninitialized state. For example, initialize(5) followed by initialize(5)
     * returns early, while initialize(7) after that throws. initialize(0) returns without doing
     * anything.
     */
    private var streamId: Int = 0

    private val loadingIndicator = LoadingIndicator()

    /**
     * Lazy, so getStream reads streamId on first access. That access happens in initDataObserver
     * after the id has been assigned.
     */
    private val stream by lazy { streamRepository.getStream(streamId).toObservableWithValue() }

    override val viewStateReducer =
        StreamDetailsViewStateReducer

    /**
     * Starts with no stream and loading off until the first emissions arrive.
     */
    override fun initNewViewState() =
        StreamDetailsViewState(
            stream = PartialStreamDetailsViewState.Stream(null),
            loading = PartialStreamDetailsViewState.Loading(false)
        )

    fun initialize(streamId: Int) {
        if (streamId == this.streamId) {
            return
        }
        if (this.streamId != 0) {
            throw IllegalStateException("Already initialized")
        }
        this.streamId = streamId
        // Observers are set up before the conditional fetch, so the fetch's loading changes are
        // already being observed.
        initDataObserver()
        updateStreamIfNeeded()
    }

    private fun initDataObserver() {
        stream.subscribe(::onStreamChanged).ownedBy(destroyer)
        loadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialStreamDetailsViewState.Loading(it))
        }.ownedBy(destroyer)
    }

    private fun updateStreamIfNeeded() {
        // The emitted value is ignored, and every emission triggers a fetch. Whether and when the
        // use case emits depends on its base class together with shouldUpdate.
        updateStreamIfNeededUseCase.execute(UpdateStreamIfNeededUseCase.Params(streamId)).subscribe {
            updateStream()
        }.ownedBy(destroyer)
    }

    private fun updateStream() {
        // The fetch's success needs no handling here. Failures are reported with the load-error
        // message.
        streamRepository.fetchStream(streamId)
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                {
                    // Done
                },
                {
                    handleError(it, R.string.error_failed_to_load_stream)
                }
            ).ownedBy(destroyer)
    }

    private fun onStreamChanged(model: StreamRealmModel) {
        updatePartialViewState(
            PartialStreamDetailsViewState.Stream(model.toStream())
        )
    }

    fun onNotificationsButtonClicked() {
        // Does nothing until the stream observable has produced a model.
        val stream = stream.value ?: return
        val isSubscribed = stream.isSubscribed
        // The request asks for the opposite of the current state, so subscribed true sends
        // subscribe = false. execute returns null while a change is already running, and the safe
        // calls then skip binding, subscribing and ownership.
        changeStreamSubscriptionUseCase
            .execute(
                ChangeStreamSubscriptionUseCase.Params(
                    streamId = streamId,
                    subscribe = !isSubscribed
                )
            )
            ?.bindLoadingIndicator(loadingIndicator)
            ?.subscribe(
                {
                    // Done
                },
                {
                    handleError(it, R.string.error_failed_to_change_stream_notification_settings)
                }
            )
            ?.ownedBy(destroyer)
    }

    fun onStreamImageClicked() {
        val stream = stream.value ?: return
        // Opens nothing when the stream has no cover image. Otherwise the image is sent with the
        // compress size from resources, the name as title and the description as subtitle.
        val coverImage = stream.coverImage ?: return
        ImagesActivity.IntentBuilder(context)
            .image(coverImage, context.integer(R.integer.stream_compress_size_in_pixels))
            .title(stream.name)
            .subtitle(stream.description)
            .build()
            .let(this@StreamDetailsViewModel::sendIntent)
    }
}
