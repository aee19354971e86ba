/*
 * A table of keypad keys built from buttonsConfig, with one TableRow per inner array, that
 * forwards clicks to a listener according to each key's displayed type. Assigning buttonsConfig
 * discards every row and rebuilds them all. After each click every key re-runs refreshButton, so
 * keys whose predicate depends on state changed by the listener switch type.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TableLayout
import android.widget.TableRow

internal class KeypadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    /**
     * Every callback has an empty default, so a listener overrides only the events it needs.
     */
    abstract class KeypadViewListener {
        open fun onBiometricsButtonClicked() {}
        open fun onBackspaceClicked() {}
        open fun onDigitClicked(value: Int) {}
    }

    var listener: KeypadViewListener? = null

    /**
     * mutableMapOf keeps insertion order, which getButtonAt relies on to index rows.
     */
    private val buttonsViews = mutableMapOf<TableRow, List<KeypadButtonView>>()

    var buttonsConfig: Array<Array<KeypadButton>> = arrayOf()
        set(value) {
            field = value
            setupViews()
        }

    init {
        orientation = VERTICAL
        setupViews()
    }

    fun getButtonAt(rowNumber: Int, columnNumber: Int): KeypadButtonView? {
        // Positions are 1-based, so (1, 1) is the top-left key, and out-of-range positions return
        // null.
        return buttonsViews.toList().getOrNull(rowNumber - 1)?.second?.getOrNull(columnNumber - 1)
    }

    private fun setupViews() {
        removeAllViews()
        buttonsViews.clear()
        buttonsConfig.forEach { row ->
            val rowView = TableRow(context).apply {
                layoutParams = TableLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // With weight 1 per key and weightSum equal to the row's size, the keys in a row
                // share its width equally.
                weightSum = row.size.toFloat()
                gravity = Gravity.CENTER
            }
            val views = row.map { button ->
                val buttonView = KeypadButtonView(context).apply {
                    layoutParams = TableRow.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f)
                    gravity = Gravity.CENTER
                    this.button = button
                }
                buttonView
            }
            views.forEach {
                it.setOnClickListener { _ ->
                    onButtonClicked(it)
                }
                rowView.addView(it)
            }
            addView(rowView)
            buttonsViews[rowView] = views
        }
    }

    private fun onButtonClicked(keypadButtonView: KeypadButtonView) {
        // Dispatch uses the type shown now, so a key showing its customType reports that type
        // instead of its configured one.
        when (val type = keypadButtonView.currentButtonType) {
            is KeypadButtonType.Digit -> listener?.onDigitClicked(type.value)
            is KeypadButtonType.Backspace -> listener?.onBackspaceClicked()
            is KeypadButtonType.Biometrics -> listener?.onBiometricsButtonClicked()
            else -> {
                // do nothing
            }
        }
        // Runs after the listener so that predicates see the state it just changed.
        updateButtonsType()
    }

    private fun updateButtonsType() {
        val buttons = mutableListOf<KeypadButtonView>()
        buttonsViews.forEach { (_, buttonViews) -> buttons.addAll(buttonViews) }
        buttons.forEach { it.refreshButton() }
    }
}
