/*
 * Builds an ordered list of rows for a "more" screen (section headers, icon buttons and navigation
 * extensions) and shows them in a RecyclerView. Callers call reset and then add rows in display
 * order. Each row carries an itemType: getItemViewType returns it, onCreateViewHolder maps it to a
 * matching holder, and onBindViewHolder hands the row to that holder's applyItem, which casts it
 * back. Neither reset nor the add methods notify the RecyclerView of changes.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.model.NavigationExtension
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.NavigationExtensionView

import com.bumptech.glide.RequestManager

import kotterknife.bindView

internal class MoreAdapter(
    private val glide: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * itemType chooses the holder and must equal one of the companion constants, otherwise
     * onCreateViewHolder throws IllegalArgumentException.
     */
    abstract class Item(val itemType: Int)

    /**
     * When both title and titleRes are given, the holder shows title; when neither is given, it
     * makes no text call.
     */
    class SectionHeaderItem(
        val title: String? = null,
        @StringRes
        val titleRes: Int? = null
    ) : Item(VIEW_TYPE_SECTION_TITLE)

    /**
     * In the holder, iconRes takes priority over avatarUrl, and avatarUrl is loaded through the
     * adapter's Glide RequestManager.
     */
    class IconButtonItem(
        @StringRes
        val textRes: Int,
        @DrawableRes
        val iconRes: Int?,
        val avatarUrl: String?,
        val dividers: Int,
        val action: () -> Unit
    ) : Item(VIEW_TYPE_ICON_BUTTON)

    /**
     * itemOffset is the zero-based index of this row among navigation extensions only, not among
     * all rows.
     */
    class NavigationExtensionItem(
        val itemOffset: Int,
        val navigationExtension: NavigationExtension
    ) : Item(VIEW_TYPE_NAVIGATION_EXTENSION)

    private val items = mutableListOf<Item>()
    /**
     * Holds the number of extensions added since the last reset. It supplies the next itemOffset
     * and the total shown to every extension view.
     */
    private var navigationExtensionCount = 0

    /**
     * Clearing the count restarts offset numbering, so the first extension added afterwards gets
     * offset 0.
     */
    fun reset() {
        items.clear()
        navigationExtensionCount = 0
    }

    fun addSection(@StringRes title: Int) {
        items.add(SectionHeaderItem(titleRes = title))
    }

    fun addSection(title: String) {
        items.add(SectionHeaderItem(title = title))
    }

    fun addIconButton(
        @StringRes text: Int,
        @DrawableRes iconRes: Int? = null,
        avatarUrl: String? = null,
        dividers: Int = IconButton.DIVIDERS_BOTTOM,
        action: () -> Unit
    ) {
        items.add(
            IconButtonItem(
                textRes = text,
                iconRes = iconRes,
                avatarUrl = avatarUrl,
                dividers = dividers,
                action = action
            )
        )
    }

    fun addNavigationExtension(navigationExtension: NavigationExtension) {
        // The current count becomes the offset before it is incremented. For example, after two
        // extensions and any number of other rows, the next one gets offset 2 and the count
        // becomes 3.
        items.add(NavigationExtensionItem(navigationExtensionCount, navigationExtension))
        navigationExtensionCount++
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> SectionTitleViewHolder(parent)
            VIEW_TYPE_ICON_BUTTON -> IconButtonViewHolder(parent, glide)
            // Passing a lambda instead of the current value lets a holder read the count as it
            // stands at bind time, including extensions added after the holder was created.
            VIEW_TYPE_NAVIGATION_EXTENSION -> NavigationExtensionViewHolder(parent, glide) { navigationExtensionCount }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because every holder built in onCreateViewHolder extends ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).applyItem(items[position])
    }

    override fun getItemViewType(position: Int) = items[position].itemType

    // ViewHolders

    abstract class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder(layoutRes, parent) {

        abstract fun applyItem(item: Item)
    }

    class SectionTitleViewHolder(parent: ViewGroup) : ViewHolder(R.layout.more_fragment_section, parent) {

        private val titleView: TextView by bindView(R.id.text_view)

        override fun applyItem(item: Item) {
            (item as SectionHeaderItem).let {
                when {
                    it.title != null -> titleView.text = it.title
                    it.titleRes != null -> titleView.setText(it.titleRes)
                }
            }
        }
    }

    class IconButtonViewHolder(parent: ViewGroup, private val glide: RequestManager) : ViewHolder(R.layout.more_fragment_icon_button, parent) {

        private val iconButton: IconButton by bindView(R.id.icon_button)

        override fun applyItem(item: Item) {
            (item as IconButtonItem).let { iconButtonItem ->
                iconButton.setMainText(iconButtonItem.textRes)
                iconButton.setDividers(iconButtonItem.dividers)
                when {
                    iconButtonItem.iconRes != null -> iconButton.setIcon(iconButtonItem.iconRes, false)
                    iconButtonItem.avatarUrl != null -> iconButton.setRoundedIcon(iconButtonItem.avatarUrl, glide)
                }
                // Setting the listener on each bind means a recycled view runs the action of the
                // row it currently shows.
                iconButton.setOnClickListener { iconButtonItem.action() }
            }
        }
    }

    class NavigationExtensionViewHolder(
        parent: ViewGroup,
        private val glide: RequestManager,
        private val getNavigationExtensionTotalCount: () -> Int
    ) : ViewHolder(R.layout.more_fragment_navigation_extension, parent) {

        private val navigationExtensionView: NavigationExtensionView by bindView(R.id.navigation_extension_view)

        override fun applyItem(item: Item) {
            // Glide is assigned before setNavigationExtension, so the view has it when it receives
            // the extension data.
            navigationExtensionView.glide = glide
            (item as NavigationExtensionItem).let { navigationExtensionItem ->
                navigationExtensionView.setNavigationExtension(
                    navigationExtensionItem.navigationExtension,
                    navigationExtensionItem.itemOffset,
                    getNavigationExtensionTotalCount()
                )
            }
        }
    }

    /**
     * These values must stay distinct, because onCreateViewHolder tells the row kinds apart only
     * by them.
     */
    companion object {
        private const val VIEW_TYPE_SECTION_TITLE = 0
        private const val VIEW_TYPE_ICON_BUTTON = 1
        private const val VIEW_TYPE_NAVIGATION_EXTENSION = 2
    }
}
