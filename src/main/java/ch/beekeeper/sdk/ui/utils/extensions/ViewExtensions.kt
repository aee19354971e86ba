/*
 * Extension helpers for Android views: visibility and size changes, soft keyboard control,
 * RecyclerView change notification and scrolling, text and editor listeners, vector path tinting,
 * and click throttling. Several binders attach a listener and give back a way to undo it: a
 * returned Destroyable, a lifecycle observer, or a subscription owned by a Destroyer. SearchView
 * query callbacks are turned into an Rx stream of SearchEvent values, and bindSearchView routes
 * each event to a WithFiltering view model through handleSearchEvent. The functions share no
 * state; each closure keeps only its own listener or timestamp.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.text.Editable
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.adapters.dividers.HideableDividerItemDecoration
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.TextUtils
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import com.devs.vectorchildfinder.VectorChildFinder
import com.google.android.material.appbar.AppBarLayout

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedCollectionChangeSet

import java.util.concurrent.TimeUnit

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.milliseconds

/**
 * Only VISIBLE counts as visible; setting false uses GONE, so the view also stops taking layout
 * space.
 */
var View.visible
    get() = visibility == View.VISIBLE
    set(value) {
        val newVisibility = if (value) View.VISIBLE else View.GONE
        // The visibility is written only when it differs, so setting the same value again does
        // nothing.
        if (visibility != newVisibility) {
            visibility = newVisibility
        }
    }

fun View.isOnScreen(): Boolean {
    val globalVisibleRect = Rect()
    getGlobalVisibleRect(globalVisibleRect)
    // True only when the global visible rect lies within the display, with right and bottom
    // not beyond its width and height.
    return globalVisibleRect.left >= 0 && globalVisibleRect.top >= 0 &&
            globalVisibleRect.right <= resources.displayMetrics.widthPixels &&
            globalVisibleRect.bottom <= resources.displayMetrics.heightPixels
}

/**
 * Builds a new list of the current children on each read; later child changes do not update a list
 * already taken.
 */
val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

/**
 * With a non-null root the layout is attached to this group, and the group itself is returned
 * rather than the inflated child.
 */
fun ViewGroup.setContentView(@LayoutRes layoutResource: Int): View =
    View.inflate(context, layoutResource, this)

fun View.showSoftKeyboard() {
    try {
        // Focus is requested before showSoftInput so that the keyboard has a focused view to
        // target; any failure is logged and not rethrown.
        requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Throwable) {
        Logging.exception(javaClass.name, e)
    }
}

fun View.hideSoftKeyboard() {
    try {
        // Clearing focus first ensures the view does not keep focus after the keyboard hides,
        // using this view's window token.
        clearFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Throwable) {
        Logging.exception(javaClass.name, e)
    }
}

/**
 * Maps a Realm change set onto adapter notifications; indexToPosition turns a collection index
 * into an adapter position, for example { it + 1 } when one header row comes first.
 */
fun RecyclerView.Adapter<RecyclerView.ViewHolder>.handleChangeSet(
    changeSet: OrderedCollectionChangeSet?,
    scrollOnInsertion: Boolean = false,
    indexToPosition: (Int) -> Int = { i -> i }
) {
    if (changeSet == null || changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
        // The change will be null on the initial call.
        notifyDataSetChanged()
    } else {
        // When scrolling on insertion is requested, any insertion forces a full refresh and skips
        // the per-range notifications.
        if (scrollOnInsertion && changeSet.insertionRanges.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }
        // Deletion ranges are replayed from last to first so earlier removals do not shift the
        // indices of later ones; for ranges starting at 1 and 5, index 5 is removed first.
        for (range in changeSet.deletionRanges.reversed()) {
            notifyItemRangeRemoved(indexToPosition(range.startIndex), range.length)
        }
        for (range in changeSet.insertionRanges) {
            notifyItemRangeInserted(indexToPosition(range.startIndex), range.length)
        }
        for (range in changeSet.changeRanges) {
            notifyItemRangeChanged(indexToPosition(range.startIndex), range.length)
        }
    }
}

fun RecyclerView.scrollToTop(smooth: Boolean = false) {
    if (smooth) {
        smoothScrollToPosition(0)
    } else {
        scrollToPosition(0)
    }
}

fun RecyclerView.addItemDividers(
    orientation: Int,
    drawable: Drawable = drawable(R.drawable.list_item_divider),
    shouldHideDividerForPosition: (Int) -> Boolean = { false }
) {
    // shouldHideDividerForPosition is passed to the decoration to suppress the divider per adapter
    // position.
    addItemDecoration(HideableDividerItemDecoration(context!!, orientation, shouldHideDividerForPosition).apply {
        setDrawable(drawable)
    })
}

fun RecyclerView.bindEndlessScrolling(
    lifecycleOwner: LifecycleOwner,
    layoutManager: OverScrollLayoutManager,
    viewModel: WithPagination,
    itemThreshold: Int = PaginationScrollListener.DEFAULT_THRESHOLD
) {
    val paginationScrollListener = PaginationScrollListener(layoutManager, itemThreshold = itemThreshold)
    // Each scroll event from the pagination listener is forwarded to the view model, which decides
    // whether to load more.
    paginationScrollListener.observe(lifecycleOwner, Consumer { scrollEvent ->
        viewModel.onScrollEvent(scrollEvent)
    })
    addOnScrollListener(paginationScrollListener)
}

fun <T> RecyclerView.bindScrollToStartOnNewItem(
    lifecycleOwner: LifecycleOwner,
    layoutManager: LinearLayoutManager,
    adapter: DiffAdapter<T>
) {
    // The scroll happens only when the first visible item is already position 0, so a user who has
    // scrolled down is not pulled back to the top.
    val scrollToTopIfNeeded = object : DiffAdapter.OnItemInsertedAtStartListener {
        override fun onItemInserted() {
            if (layoutManager.getFirstVisiblePosition() == 0) {
                scrollToTop()
            }
        }
    }

    // The insert listener is registered only between ON_START and ON_STOP, so it does not react
    // while the owner is stopped.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            adapter.addOnItemInsertedAtStartListener(scrollToTopIfNeeded)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            adapter.removeOnItemInsertedAtStartListener(scrollToTopIfNeeded)
        }
    })
}

fun EditText.bindTextChangeListener(onChange: (String) -> Unit): Destroyable {
    val textWatcher = object : SimpleTextWatcher() {
        // Text captured before each edit lets afterTextChanged skip edits that leave the text
        // equal, such as replacing "a" with "a".
        var textBefore: String? = null

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            textBefore = s.toString()
        }

        override fun afterTextChanged(s: Editable) {
            s.toString().run {
                if (this != textBefore) {
                    onChange(this)
                }
            }
        }
    }

    addTextChangedListener(textWatcher)
    // Destroying the returned handle removes only this watcher; other watchers on the field stay
    // attached.
    return object : Destroyable {
        override fun destroy() {
            removeTextChangedListener(textWatcher)
        }
    }
}

fun EditText.bindEditorActionListener(actionId: Int, action: () -> Unit): Destroyable {
    // True is returned only for the matching action, so other actions keep their default handling.
    setOnEditorActionListener { _, receivedActionId, _ ->
        if (receivedActionId == actionId) {
            action()
            true
        } else {
            false
        }
    }

    return object : Destroyable {
        override fun destroy() {
            // This clears whatever editor action listener the field has at that point, not only
            // the one set here.
            setOnEditorActionListener(null)
        }
    }
}

fun EditText.setTextIfDifferent(newText: String) {
    // Skipping equal text avoids resetting the cursor and firing text watchers for no change;
    // empty text clears the existing Editable.
    if (newText != text.toString()) {
        if (newText.isEmpty()) {
            text.clear()
        } else {
            setText(newText)
        }
    }
}

fun AppBarLayout.setupForTransparentStatusBar() {
    // Top padding equals the status bar height so content sits below it; the other paddings are
    // set to 0.
    setPadding(0, ViewUtils.getStatusBarHeight(context), 0, 0)
}

fun TextView.setFontFamilyDefault() {
    typeface = TextUtils.defaultTypeface
}

fun TextView.setFontFamilyMediumBold() {
    typeface = TextUtils.mediumBoldTypeface
}

fun TextView.setFontFamilyBold() {
    typeface = TextUtils.boldTypeface
}

fun View.setRippleBackground(@ColorInt color: Int, content: Drawable) {
    // With no mask layer, the ripple is masked against the content drawable.
    background = RippleDrawable(ColorStateList.valueOf(color), content, null)
}

fun ImageView.setVectorImageWithCustomPathsColor(
    @DrawableRes vectorResource: Int,
    @ColorInt color: Int,
    @StringRes vararg pathNameResIds: Int
) {
    // Path names come from string resources; names with no matching path are dropped by
    // mapNotNull.
    VectorChildFinder(context, vectorResource, this)
        .run {
            pathNameResIds
                .map { context.getString(it) }
                .mapNotNull { findPathByName(it) }
        }
        .forEach { pathData ->
            when {
                // Filled paths are recoloured by fill, outline paths with a positive stroke width
                // by stroke, and anything else by fill; a path with fill 0 and stroke width 2 gets
                // the new stroke colour.
                pathData.fillColor != 0 -> pathData.fillColor = color
                pathData.strokeWidth > 0 -> pathData.strokeColor = color
                else -> pathData.fillColor = color
            }
        }
    // Invalidation redraws the view so the changed path colours show.
    invalidate()
}

fun View.setWidth(width: Int) {
    val parent = this.parent

    var widthToBeSet = width

    // Only WRAP_CONTENT and MATCH_PARENT have ConstraintLayout equivalents; any other width is
    // applied directly.
    val constrainedWidth = when (width) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> ConstraintSet.MATCH_CONSTRAINT_WRAP
        ViewGroup.LayoutParams.MATCH_PARENT -> ConstraintSet.MATCH_CONSTRAINT
        else -> null
    }

    // the ConstraintLayout is a unique case
    if (parent is ConstraintLayout && constrainedWidth != null) {
        // The parent's constraints are cloned, the width rule for this view's id is changed, and
        // the set is applied back; the layout width is then 0 so the constraint decides the size.
        ConstraintSet().run {
            clone(parent)
            constrainWidth(this@setWidth.id, constrainedWidth)
            constrainDefaultWidth(this@setWidth.id, constrainedWidth)
            applyTo(parent)
        }
        widthToBeSet = 0
    }

    // this will handle all other cases
    layoutParams = layoutParams.apply {
        this.width = widthToBeSet
    }
}

/**
 * Both zoom helpers only pass the view, duration and end callback to AnimationUtils.
 */
inline fun View.zoomIn(
    duration: TimeValue = AnimationUtils.ZOOM_ANIM_DURATION,
    noinline onAnimEnd: (() -> Unit)? = null
) {
    AnimationUtils.zoomIn(this, duration, onAnimEnd)
}

inline fun View.zoomOut(
    duration: TimeValue = AnimationUtils.ZOOM_ANIM_DURATION,
    noinline onAnimEnd: (() -> Unit)? = null
) {
    AnimationUtils.zoomOut(this, duration, onAnimEnd)
}

fun SearchView.events(
    debounceTimeout: Long = 300
): Observable<SearchEvent> {
    // Each subscription installs a new query listener, replacing any earlier one on this
    // SearchView, so only the latest subscriber receives events.
    return object : Observable<SearchEvent>() {
        override fun subscribeActual(observer: Observer<in SearchEvent>) {
            val queryTextSubmittedEvents = PublishSubject.create<SearchEvent>()
            val queryTextTypedEvents = PublishSubject.create<SearchEvent>()

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    queryTextSubmittedEvents.onNext(SearchEvent.SubmitQuery(query))
                    // Returning true marks the submit as handled, so SearchView skips its default
                    // action.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    queryTextTypedEvents.onNext(SearchEvent.TypeQuery(newText))
                    return true
                }
            })

            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                // Detaching completes both subjects, which ends the merged stream for the
                // subscriber.
                override fun onViewDetachedFromWindow(v: View) {
                    queryTextSubmittedEvents.onComplete()
                    queryTextTypedEvents.onComplete()
                }
            })

            // Typed queries are debounced and duplicates dropped, so typing "c", "ca", "cat"
            // within 300 ms emits one TypeQuery("cat"); repeated submits within the timeout keep
            // only the first.
            queryTextTypedEvents.debounce(debounceTimeout, TimeUnit.MILLISECONDS)
                .distinctUntilChanged(BiPredicate<SearchEvent, SearchEvent> { prev, curr ->
                    prev.query == curr.query
                })
                .mergeWith(queryTextSubmittedEvents.throttleFirst(debounceTimeout, TimeUnit.MILLISECONDS))
                .subscribe(observer)
        }
    }
}

fun Menu.bindSearchView(
    @IdRes menuItem: Int,
    destroyer: Destroyer,
    viewModel: WithFiltering
): SearchView {
    // The cast throws if the menu item's action view is not an AppCompat SearchView.
    val searchView = findItem(menuItem).actionView as SearchView
    searchView.events().subscribe {
        // The subscription is owned by the destroyer, which controls how long it lives.
        handleSearchEvent(it, viewModel)
    }.ownedBy(destroyer)
    return searchView
}

private fun handleSearchEvent(event: SearchEvent, viewModel: WithFiltering) {
    when (event) {
        is SearchEvent.TypeQuery -> viewModel.onSearchQueryTyped(event.query)
        is SearchEvent.SubmitQuery -> viewModel.onSearchQuerySubmitted(event.query)
    }
}

fun SearchView.resetSearch() {
    // The query is cleared without submitting it, then the view collapses to its icon.
    setQuery("", false)
    isIconified = true
}


fun View.setThrottledOnClickListener(
    timeout: TimeValue = 400.milliseconds,
    clickListener: View.OnClickListener
) {
    // The timestamp is captured per call, so each view has its own throttle window; ignored clicks
    // do not move it.
    var lastClicked = 0L
    setOnClickListener {
        // With a 400 ms timeout, clicks at 1000 and 1450 ms pass, while one at 1300 ms is dropped
        // because 300 is under 400.
        if (SystemClock.elapsedRealtime() - lastClicked < timeout.toMilliseconds) {
            return@setOnClickListener
        }

        lastClicked = SystemClock.elapsedRealtime()
        clickListener.onClick(this)
    }
}

fun TextView.setText(localizableText: Localizable?) {
    // A null Localizable passes null text, which TextView shows as empty.
    setText(localizableText?.localize(context))
}
