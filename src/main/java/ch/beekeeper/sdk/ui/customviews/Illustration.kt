/*
 * Builds an illustration block from an inflated layout with an icon, a title and a body text,
 * styled once from XML attributes in the init block. The injected colors supply the link color
 * that setIconWithColor applies to named vector paths. The init block must inject and inflate
 * before anything touches the bound child views. After that, the public setters only replace the
 * icon drawable or the title and text.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVectorImageWithCustomPathsColor

import javax.inject.Inject

import kotterknife.bindView

class Illustration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // <---- Injected Dependencies ---->

    @Inject
    lateinit var colors: BeekeeperColors

    // <---- Instance Data ---->

    companion object {

        /**
         * Ordered path-name string resources. setIconWithColor passes only the first
         * numberOfColoredElements of them, so that count must lie between 0 and 6, or subList
         * throws.
         */
        private val pathNameResIds = listOf(
            R.string.link_color_vector_path_name_1,
            R.string.link_color_vector_path_name_2,
            R.string.link_color_vector_path_name_3,
            R.string.link_color_vector_path_name_4,
            R.string.link_color_vector_path_name_5,
            R.string.link_color_vector_path_name_6
        )

        /**
         * Framework attributes read in one pass. Values are fetched by indexOf into this array, so
         * each lookup follows the entry's position here.
         */
        private val ATTRIBUTE_IDS = intArrayOf(
            android.R.attr.src,
            android.R.attr.text,
            android.R.attr.title
        )
    }

    private val container: ConstraintLayout by bindView(R.id.illustration_container)

    private val iconView: ImageView by bindView(R.id.illustration_icon)

    private val titleView: TextView by bindView(R.id.illustration_title)

    private val textView: TextView by bindView(R.id.illustration_text)

    // <---- Set up ---->

    init {
        // Injection comes first so colors is set, and inflation comes before the bound views below
        // are first accessed.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.customview_illustration)

        if (attrs != null) {
            // Custom attributes come from the Illustration styleable and framework ones from
            // ATTRIBUTE_IDS. Both arrays are recycled in the finally block even if a read throws.
            val styledAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Illustration,
                0,
                0
            )

            val retrievedAttributes =
                context.obtainStyledAttributes(attrs, ATTRIBUTE_IDS)

            try {
                val disableDefaultPadding =
                    styledAttributes.getBoolean(R.styleable.Illustration_disableDefaultPadding, false)

                if (disableDefaultPadding) {
                    container.setPadding(0, 0, 0, 0)
                }

                // Falls back to the dimension resource when the attribute is absent.
                val iconHeight =
                    styledAttributes.getDimensionPixelSize(
                        R.styleable.Illustration_iconHeight,
                        dimen(R.dimen.illustration_icon_height)
                    )

                val iconWidth =
                    styledAttributes.getDimensionPixelSize(
                        R.styleable.Illustration_iconWidth,
                        dimen(R.dimen.illustration_icon_width)
                    )

                // Replaces the icon's layout size with the resolved pixel values.
                iconView.updateLayoutParams {
                    height = iconHeight
                    width = iconWidth
                }

                // The icon is set only when src is given; otherwise the icon view keeps whatever
                // the layout defines.
                retrievedAttributes.getDrawable(ATTRIBUTE_IDS.indexOf(android.R.attr.src))
                    ?.let { setIcon(it) }

                // getText yields null for a missing attribute, which clears the view's text.
                setTitle(retrievedAttributes.getText(ATTRIBUTE_IDS.indexOf(android.R.attr.title)))
                setText(retrievedAttributes.getText(ATTRIBUTE_IDS.indexOf(android.R.attr.text)))
            } finally {
                retrievedAttributes.recycle()
                styledAttributes.recycle()
            }
        } else {
            // Without XML attributes, title and text are cleared; the cast selects the
            // CharSequence overload.
            setTitle(null as CharSequence?)
            setText(null as CharSequence?)
        }
    }

    // <---- Public Functions ---->

    fun setIcon(@NonNull icon: Drawable) {
        iconView.setImageDrawable(icon)
    }

    /**
     * Sets the given icon color with [colors.link] for the given number of colored elements.
     * If more than six elements need to be colored, this requires an update of this function and
     * the strings containing path names.
     *
     * @param iconRes The drawable resource which is rendered with the coloring
     * @param numberOfColoredElements Number of separately colorable elements in the provided
     * illustration
     */
    fun setIconWithColor(@DrawableRes iconRes: Int, numberOfColoredElements: Int = 1) {
        // For example, numberOfColoredElements = 2 passes path names 1 and 2, and only those paths
        // get colors.link. The spread turns the IntArray into the vararg argument.
        iconView.setVectorImageWithCustomPathsColor(
            iconRes,
            colors.link,
            *pathNameResIds.subList(0, numberOfColoredElements)
                .toIntArray()
        )
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Resolves the string resource, then delegates to the CharSequence overload.
     */
    fun setTitle(@StringRes title: Int) {
        this.setTitle(context.getString(title))
    }

    /**
     * The parameter holds the body text resource despite its name, and is resolved and delegated
     * like setTitle.
     */
    fun setText(@StringRes title: Int) {
        this.setText(context.getString(title))
    }
}
