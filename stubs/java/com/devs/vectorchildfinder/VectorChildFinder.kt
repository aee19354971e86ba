// Stand-in for VectorChildFinder (com.devs.vectorchildfinder), which no registry serves: loads a vector
// drawable resource into a drawable whose paths can be found by name and recoloured, and shows it in an ImageView.
package com.devs.vectorchildfinder

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes

class VectorChildFinder(context: Context, @DrawableRes vectorRes: Int, imageView: ImageView) {

    private val drawable: VectorDrawableCompat = VectorDrawableCompat.create(context, vectorRes)

    init {
        imageView.setImageDrawable(drawable)
    }

    /** The path with android:name [pathName], or null when the vector has none. */
    fun findPathByName(pathName: String): VectorDrawableCompat.VFullPath? = drawable.findPath(pathName)
}
