/*
 * Turns touches on a view into click or hold events. A press posts a delayed runnable on the
 * view's handler, which emits HoldEvent after the system long-press timeout if the finger is still
 * down. On release or cancel, the gesture's length picks between a click, which also performs the
 * view's click, and a hold release. Every touch event is consumed.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ClickOrHoldTouchListener : View.OnTouchListener {

    private val holdThreshold = ViewConfiguration.getLongPressTimeout()
    private val eventsSubject = PublishSubject.create<Any>()

    private var isButtonPressed = false
    /**
     * isButtonPressed stops a runnable that fires late, after release, from emitting a hold.
     */
    private val longPressRunnable = Runnable {
        if (isButtonPressed) {
            eventsSubject.onNext(HoldEvent())
        }
    }

    fun getEvents(): Observable<Any> = eventsSubject

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onInitialTouch(v)
            MotionEvent.ACTION_UP -> {
                if (isClick(event)) {
                    onClickRelease(v)
                } else {
                    onHoldRelease(v)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isClick(event)) {
                    // A short cancelled gesture ends silently, with no click or release event.
                    v.handler.removeCallbacks(longPressRunnable)
                    isButtonPressed = false
                } else {
                    onHoldRelease(v)
                }
            }
        }
        return true
    }

    private fun onInitialTouch(view: View) {
        isButtonPressed = true
        view.handler.removeCallbacks(longPressRunnable)
        view.handler.postDelayed(longPressRunnable, holdThreshold.toLong())
    }

    private fun onHoldRelease(view: View) {
        view.handler.removeCallbacks(longPressRunnable)
        isButtonPressed = false
        eventsSubject.onNext(HoldReleasedEvent())
    }

    private fun onClickRelease(view: View) {
        view.handler.removeCallbacks(longPressRunnable)
        isButtonPressed = false
        eventsSubject.onNext(ClickedEvent())
        view.performClick()
    }

    /**
     * The gesture's length is measured from the down event. For example, with a 500 ms timeout,
     * lifting at 300 ms counts as a click and lifting at 700 ms as a hold release.
     */
    private fun isClick(event: MotionEvent) = event.eventTime - event.downTime < holdThreshold

    /**
     * These marker classes carry no data, so subscribers tell them apart by type.
     */
    class HoldEvent
    class HoldReleasedEvent
    class ClickedEvent
}
