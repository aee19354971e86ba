/*
 * A button-like layout that swaps its label for a progress spinner while work is in progress. Work
 * reports progress to LoadingIndicator through the transformer from transformer(). The indicator's
 * onChanged event calls updateViews through a subscription handed to the Restarter, and start and
 * stop are forwarded to that Restarter. Both children are hidden whenever the layout itself is not
 * VISIBLE.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import io.reactivex.CompletableTransformer
import javax.inject.Inject
import kotterknife.bindView

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), Restartable {

    @Inject
    lateinit var colors: BeekeeperColors

    private val loadingView: ThemedProgressSpinner by bindView(R.id.beekeeper_loading_button_loading)
    private val textView: TextView by bindView(R.id.beekeeper_loading_button_text)
    private val loadingIndicator = LoadingIndicator()

    /**
     * Holds the onChanged subscription created in init.
     */
    private val restarter = Restarter()

    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.loading_button)

        // The label colour comes from the injected colours, so injection must run first.
        textView.setTextColor(colors.link)

        restarter.own(
            loadingIndicator.onChanged.attach {
                updateViews()
            }
        )
    }

    /**
     * Completables composed with this transformer drive loadingIndicator.isInProgress, which
     * updateViews reads.
     */
    fun transformer(): CompletableTransformer {
        return loadingIndicator.transformer()
    }

    fun setText(resId: Int) {
        textView.setText(resId)
    }

    /**
     * Overridden so the label and spinner follow the layout's own visibility changes.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateViews()
    }

    private fun updateViews() {
        // While the layout is VISIBLE, exactly one child shows. In progress shows only the
        // spinner, idle shows only the label, and GONE or INVISIBLE shows neither.
        textView.setVisible(!loadingIndicator.isInProgress && visibility == VISIBLE)
        loadingView.setVisible(loadingIndicator.isInProgress && visibility == VISIBLE)
    }

    /**
     * Lets the owner's lifecycle drive the restarter holding the indicator subscription.
     */
    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }
}
