/*
 * Inflates the given layout into the parent without attaching it, and uses it as itemView. Any
 * background tint is cleared.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(@LayoutRes layout: Int, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {
    val context: Context get() = itemView.context

    init {
        // A null tint list lets the drawable's own colours show. Views without a background are
        // skipped.
        itemView.background?.setTintList(null)
    }
}
