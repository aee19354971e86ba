/*
 * Rasterizes a drawable into a new ARGB_8888 bitmap at its intrinsic size.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Drawable.convertToBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The bounds span the whole canvas, so the drawable is drawn over the full bitmap.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
