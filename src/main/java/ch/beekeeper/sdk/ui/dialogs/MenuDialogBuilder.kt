/*
 * Builds an alert dialog whose body is a list of labelled menu entries, each optionally tied to an
 * action. Entries are collected through the chainable addEntry overloads. create inflates the menu
 * layout and attaches an adapter only when at least one entry exists; otherwise it returns the
 * plain builder dialog. The adapter receives the finished dialog so that tapping a row can dismiss
 * it before running that entry's action. Rows without an action are drawn faded and ignore taps,
 * and destructive rows use the warning color.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R

class MenuDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    companion object {
        /**
         * Opacity for rows that have an action; rows whose action is null get ALPHA_DISABLED, so
         * they show at half opacity.
         */
        private const val ALPHA_ENABLED = 1.0f
        private const val ALPHA_DISABLED = 0.5f
    }

    /**
     * Kept in insertion order; this list is handed to the adapter in create, so rows appear in the
     * order addEntry was called.
     */
    private val entries = mutableListOf<Entry>()

    fun addEntry(label: CharSequence, itemStyle: ItemStyle = ItemStyle.DEFAULT, action: (() -> Unit)? = null): MenuDialogBuilder {
        entries.add(Entry(label, itemStyle, action))
        return this
    }

    /**
     * The string resource is resolved right away with the builder's context, so the label is fixed
     * at the time of this call.
     */
    fun addEntry(@StringRes labelResource: Int, itemStyle: ItemStyle = ItemStyle.DEFAULT, action: (() -> Unit)? = null): MenuDialogBuilder {
        val label = context.getString(labelResource)
        entries.add(Entry(label, itemStyle, action))
        return this
    }

    private fun hasEntries(): Boolean {
        return entries.isNotEmpty()
    }

    /**
     * The custom view must be set before super.create so the dialog includes it; the list is then
     * found in that inflated view, which exists before the dialog is shown.
     */
    override fun create(): AlertDialog {
        if (entries.isNotEmpty()) {
            val view = LayoutInflater.from(context).inflate(R.layout.menu_dialog, null, false)
            setView(view)

            val dialog = super.create()
            val list = view.findViewById<ListView>(R.id.beekeeper_menu_dialog_list)
            list.adapter = MenuListAdapter(context, entries, dialog)
            return dialog
        } else {
            return super.create()
        }
    }

    /**
     * Returns early when no entry was added, so an empty menu never reaches showIfPossible.
     */
    fun showIfHasEntries() {
        if (!hasEntries()) {
            return
        }

        showIfPossible()
    }

    /**
     * A null action marks the entry as disabled in the adapter.
     */
    private class Entry(val label: CharSequence, val itemStyle: ItemStyle, val action: (() -> Unit)?)

    /**
     * Menu item style:
     * - default - normal item
     * - destructive - item that contains some destructive actions (removing item,
     * resetting settings etc...). It usually has red text color
     * */
    enum class ItemStyle {
        DEFAULT,
        DESTRUCTIVE
    }

    /**
     * Passes 0 as the layout resource because getView always inflates its own row layout instead
     * of using ArrayAdapter's default view creation.
     */
    private class MenuListAdapter(context: Context, objects: List<Entry>, private val dialog: Dialog)
        : ArrayAdapter<Entry>(context, 0, objects) {

        private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * Zero means the color has not been captured yet. It is read from the first freshly
         * inflated row, so that DEFAULT rows can get back the layout's own color.
         */
        private var defaultColor: Int = 0

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = if (convertView == null) {
                val view = layoutInflater.inflate(R.layout.menu_dialog_item, parent, false) as TextView
                if (defaultColor == 0) {
                    val defaultColors = view.textColors
                    defaultColor = defaultColors.defaultColor
                }
                view
            } else {
                convertView as TextView
            }

            val entry = getItem(position)!!
            view.text = entry.label
            // The color is set on every bind, not only on new views, because a recycled row may
            // still carry the warning color from a destructive entry.
            view.setTextColor(when (entry.itemStyle) {
                ItemStyle.DESTRUCTIVE -> context.getColor(R.color.action_warning)
                else -> defaultColor
            })

            // Alpha and the click listener are also reset on every bind, so a recycled row does
            // not keep the enabled state of the entry it showed before.
            if (entry.action == null) {
                view.alpha = ALPHA_DISABLED
                view.setOnClickListener(null)
            } else {
                view.alpha = ALPHA_ENABLED
                view.setOnClickListener {
                    // The dialog is dismissed before the action runs.
                    dialog.dismiss()
                    entry.action.invoke()
                }
            }

            return view
        }
    }
}
