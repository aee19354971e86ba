/*
 * Extends IconButton with a ThemedSwitch placed in its extra content container, so the whole
 * button works as a toggle. A click on the view flips the state through setChecked, which drives
 * the switch. The switch's own listener writes the state back and passes it to the outside
 * listener. The notifyCheckedListener flag is the only gate on that passing, and
 * setCheckedWithoutNotifyingListener lowers and restores it around one change.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import javax.inject.Inject

import kotterknife.bindView

class SwitchIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IconButton(context, attrs) {

    private val extraContainer: FrameLayout by bindView(R.id.extra_content)
    private val switchButton: ThemedSwitch by lazy { ThemedSwitch(context) }

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var notifyCheckedListener: Boolean = true
    private var isChecked: Boolean = false
    /**
     * Only the first setChecked call jumps the switch drawables to their final state, so the
     * initial value appears without the toggle animation.
     */
    private var isInitialCheckChange: Boolean = true

    @Inject lateinit var colors: BeekeeperColors

    init {
        context.provideUIComponent().inject(this)
        initViews()
        setListeners()
    }

    fun setChecked(value: Boolean) {
        isChecked = value
        switchButton.isChecked = value
        if (isInitialCheckChange) {
            isInitialCheckChange = false
            switchButton.jumpDrawablesToCurrentState()
        }
    }

    fun isChecked(): Boolean {
        return isChecked
    }

    /**
     * Relies on the switch calling its listener synchronously inside setChecked, before the flag
     * is restored; an unchanged value fires no callback at all.
     */
    fun setCheckedWithoutNotifyingListener(isChecked: Boolean) {
        notifyCheckedListener = false
        setChecked(isChecked)
        notifyCheckedListener = true
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    private fun initViews() {
        extraContainer.addView(switchButton)
        extraContainer.setVisible(true)
    }

    private fun setListeners() {
        setOnClickListener { setChecked(!isChecked()) }
        switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            this@SwitchIconButton.isChecked = isChecked
            if (notifyCheckedListener) {
                checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }

}
