package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IconFilter
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import javax.inject.Inject

import kotterknife.bindView

/**
 * Line item with an icon and one or multiple strings, one of them being marked as the main string,
 * the main string and icon having full color, the others being colored more to the background
 * color. Can show dividers at its top and/or bottom.
 */
open class IconButton : LinearLayout {

    /**
     * Views are looked up lazily from the inflated layout, so they must not be touched before
     * setContentView runs in init.
     */
    private val mainTextView: TextView by bindView(R.id.beekeeper_icon_button_main_text)

    private val subtextView: TextView by bindView(R.id.beekeeper_icon_button_subtext)

    private val iconView: ImageView by bindView(R.id.beekeeper_icon_button_icon)

    private val topDivider: View by bindView(R.id.beekeeper_icon_button_top_divider)

    private val bottomDivider: View by bindView(R.id.beekeeper_icon_button_bottom_divider)

    // <---- Injected Dependencies ---->

    @Inject
    lateinit var credentials: BeekeeperCredentials

    // <---- Instance Data ---->

    private var icon: Drawable? = null

    /**
     * The drawable stored in icon is never replaced by its tinted copy, so each color change
     * filters the original again.
     */
    private var isTinted = true

    /**
     * Stays 0 until init calls setIconColor. A tinted icon set from XML is filtered once with 0
     * and then again with the real color.
     */
    private var iconColor: Int = 0

    // <---- Set up ---->

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Injection runs first so credentials is set before any image load can read it.
        context.provideUIComponent().inject(this)

        // Inflation must precede every setter below, since they all reach the bound child views.
        setContentView(R.layout.customviews_icon_button)
        setBackgroundResource(ViewUtils.getSelectableItemBackgroundResource(context, false))
        orientation = VERTICAL
        val mainTextColor = color(R.color.text_high_emphasis)
        val subtextColor = color(R.color.text_low_emphasis)
        // This local shadows the field of the same name. The field only receives it through
        // setIconColor.
        val iconColor = color(R.color.action_button)

        if (attrs != null) {
            // Each value is read at its position in ATTRIBUTE_IDS, so reordering that array keeps
            // these lookups in step.
            val array = context.obtainStyledAttributes(attrs, ATTRIBUTE_IDS)
            try {
                // With no src attribute, getDrawable gives null and the icon stays unset.
                array.getDrawable(ATTRIBUTE_IDS.indexOf(android.R.attr.src))?.let { setIcon(it) }
                setBold(array.getBoolean(ATTRIBUTE_IDS.indexOf(R.attr.bold), false))
                setMainText(array.getText(ATTRIBUTE_IDS.indexOf(android.R.attr.text)))
                // Omitting the dividers attribute shows only the bottom divider.
                setDividers(array.getInt(ATTRIBUTE_IDS.indexOf(R.attr.dividers), DIVIDERS_BOTTOM))
            } finally {
                array.recycle()
            }
        } else {
            // The cast selects the CharSequence overload.
            setMainText(null as CharSequence?)
            setDividers(DIVIDERS_BOTTOM)
        }

        // Main color goes first because setMainTextColor also paints the subtext. Subtext gets its
        // own color on the line after.
        setMainTextColor(mainTextColor)
        // Runs after the attributes are read, so an icon from XML is re-tinted with the real
        // color.
        setIconColor(iconColor)
        setSubtextColor(subtextColor)
        // Hidden until a caller supplies a non-empty subtext. There is no XML attribute for it.
        setSubText(null)
    }

    // <---- Public Functions ---->


    /** Gets the main text of this view. */
    fun getMainText(): CharSequence? {
        return mainTextView.text
    }

    /** Sets the main text of this view. */
    fun setMainText(value: CharSequence?) {
        mainTextView.text = value
    }

    /**
     * Sets the main text of this view given a string resource.
     *
     * @param textResource the main text of the view.
     */
    fun setMainText(@StringRes textResource: Int) {
        setMainText(context.getString(textResource))
    }

    /**
     * Sets the main text of this view given a [Localizable].
     *
     * @param localizable the localizable resource.
     */
    fun setMainText(localizable: Localizable) {
        setMainText(localizable.localize(context))
    }

    /** Gets the sub text of this view. */
    fun getSubText(): CharSequence? {
        return subtextView.text
    }

    /** Sets the sub text of this view, hiding it when empty. */
    fun setSubText(value: CharSequence?) {
        subtextView.setVisible(!value.isNullOrEmpty())
        subtextView.text = value
    }

    /**
     * Sets the sub text of this view given a string resource.
     *
     * @param textResource the text of the view.
     */
    fun setSubtext(@StringRes textResource: Int) {
        setSubText(context.getString(textResource))
    }

    /**
     * Sets the sub text of this view given a [Localizable].
     *
     * @param localizable the localizable resource.
     */
    fun setSubtext(localizable: Localizable?) {
        setSubText(localizable?.localize(context))
    }

    /**
     * Sets the bold flag, indication if the main text will be bold or not
     *
     * @param bold If main text is bold
     */
    fun setBold(bold: Boolean) {
        mainTextView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Sets the icon to a rounded image by the given url. See [load].
     *
     * @param url the url where the image is loaded from.
     * @param glide the [RequestManager] used to load the image.
     */
    fun setRoundedIcon(url: String, glide: RequestManager) {
        applyIconWithTransformation(url, glide, CircleCrop())
    }

    /**
     * Sets the icon to a rounded square image by the given url. See [load].
     *
     * @param url the url where the image is loaded from.
     * @param glide the [RequestManager] used to load the image.
     */
    fun setRoundedSquareIcon(url: String, glide: RequestManager) {
        applyIconWithTransformation(
            url,
            glide,
            RoundedCorners(dimen(R.dimen.icon_button_corner_radius))
        )
    }

    /**
     * Sets the icon to the image by the given url with the provided [transformation].
     *
     * @param url the url of the icon to be set.
     * @param glide the [RequestManager] used to load the icon.
     * @param transformation the [Transformation] to apply to the icon.
     */
    private fun applyIconWithTransformation(
        url: String,
        glide: RequestManager,
        transformation: Transformation<Bitmap>,
    ) {
        // This goes straight into iconView and leaves icon untouched. A later setIconColor or
        // setIcon redraws from icon and replaces the loaded image, or clears it when icon is null.
        glide.load(url, credentials)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(transformation)
            .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory()))
            .into(iconView)
    }

    /**
     * Sets the icon of the button.
     *
     * @param iconResource The resource id of the icon
     * @param isTinted Whether the icon should be colored or not
     */
    fun setIcon(@DrawableRes iconResource: Int, isTinted: Boolean = true) {
        icon = drawable(iconResource)
        this.isTinted = isTinted
        updateIcon()
    }

    /**
     * Sets the icon of the button
     *
     * @param icon The icon as a drawable
     * @param isTinted Whether the icon should be colored or not
     */
    fun setIcon(icon: Drawable, isTinted: Boolean = true) {
        this.icon = icon
        this.isTinted = isTinted
        updateIcon()
    }

    /** Manual update function of the current icon. */
    private fun updateIcon() {
        // A null icon clears the image. Otherwise the image is tinted with the current iconColor
        // only when isTinted is set.
        icon?.let {
            if (isTinted) {
                iconView.setImageDrawable(IconFilter.applyFilter(it, iconColor))
            } else {
                iconView.setImageDrawable(it)
            }
        } ?: run {
            iconView.setImageDrawable(null)
        }
    }

    /**
     * Sets the icon color of the button.
     *
     * @param iconColor The new color of the icon
     */
    fun setIconColor(@ColorInt iconColor: Int) {
        this.iconColor = iconColor
        updateIcon()
    }

    /**
     * Sets the color of the main text and the subtext
     *
     * @param textColor The main texts color
     */
    fun setMainTextColor(@ColorInt textColor: Int) {
        // This also overwrites the subtext color, so call setSubtextColor afterwards to keep them
        // distinct.
        mainTextView.setTextColor(textColor)
        subtextView.setTextColor(textColor)
    }

    /**
     * Sets the color of the subtext
     *
     * @param textColor The subtexts color
     */
    fun setSubtextColor(@ColorInt textColor: Int) {
        subtextView.setTextColor(textColor)
    }

    /**
     * Sets which dividers are visible
     *
     * @param dividers Flags combining [DIVIDERS_TOP] and [DIVIDERS_BOTTOM]
     */
    fun setDividers(dividers: Int) {
        // Bit test, e.g. 5 (TOP 4 | BOTTOM 1) shows both dividers and 0 (DIVIDERS_NONE) hides
        // both.
        topDivider.setVisible(dividers and DIVIDERS_TOP != 0)
        bottomDivider.setVisible(dividers and DIVIDERS_BOTTOM != 0)
    }

    companion object {
        const val DIVIDERS_NONE = 0
        const val DIVIDERS_BOTTOM = 1 shl 0
        /**
         * Value is 4, with bit 1 unused. Any value carrying bit 4 shows the top divider.
         */
        const val DIVIDERS_TOP = 1 shl 2

        /**
         * Ids stay in ascending order (framework ids before app ids), which obtainStyledAttributes
         * expects for a raw id array.
         */
        private val ATTRIBUTE_IDS = intArrayOf(
            android.R.attr.src,
            android.R.attr.text,
            R.attr.bold,
            R.attr.dividers
        )
    }
}
