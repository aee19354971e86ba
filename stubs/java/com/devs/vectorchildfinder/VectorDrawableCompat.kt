// Stand-in for the vector drawable of VectorChildFinder (com.devs.vectorchildfinder), which no registry serves:
// parses a <vector> resource (paths, optionally inside translated/scaled/rotated groups) and draws it with
// path colours that can be changed afterwards.
package com.devs.vectorchildfinder

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser
import kotlin.math.roundToInt

/**
 * Parses a vector drawable resource into paths that can be recoloured by name and draws them
 * scaled from the viewport to the bounds. Only the vector's size and viewport, the group
 * transforms, and each path's name, data, colours, stroke width and alphas are read. Clip paths,
 * trim, line caps and joins, fill type, and the vector's own alpha and tint are ignored, whereas
 * AndroidX's VectorDrawableCompat, which this class follows, applies them.
 */
class VectorDrawableCompat private constructor(
    private val intrinsicWidthPx: Int,
    private val intrinsicHeightPx: Int,
    private val viewportWidth: Float,
    private val viewportHeight: Float
) : Drawable() {

    private val paths = ArrayList<VFullPath>()

    /** One <path> of the vector; its colours and stroke width can be changed, and the drawable redraws. */
    inner class VFullPath internal constructor(
        val pathName: String?,
        internal val path: Path,
        fillColor: Int,
        strokeColor: Int,
        strokeWidth: Float,
        internal val fillAlpha: Float,
        internal val strokeAlpha: Float
    ) {
        var fillColor: Int = fillColor
            set(value) { field = value; invalidateSelf() }
        var strokeColor: Int = strokeColor
            set(value) { field = value; invalidateSelf() }
        var strokeWidth: Float = strokeWidth
            set(value) { field = value; invalidateSelf() }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var drawableAlpha = 255
    private var colorFilter: ColorFilter? = null

    internal fun findPath(name: String): VFullPath? = paths.firstOrNull { it.pathName == name }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty || viewportWidth <= 0f || viewportHeight <= 0f) return
        val saveCount = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight)
        paint.colorFilter = colorFilter
        for (vPath in paths) {
            if (vPath.fillColor != 0) {
                paint.style = Paint.Style.FILL
                paint.color = vPath.fillColor
                paint.alpha = scaledAlpha(vPath.fillColor, vPath.fillAlpha)
                canvas.drawPath(vPath.path, paint)
            }
            if (vPath.strokeColor != 0 && vPath.strokeWidth > 0f) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = vPath.strokeWidth
                paint.color = vPath.strokeColor
                paint.alpha = scaledAlpha(vPath.strokeColor, vPath.strokeAlpha)
                canvas.drawPath(vPath.path, paint)
            }
        }
        canvas.restoreToCount(saveCount)
    }

    private fun scaledAlpha(color: Int, pathAlpha: Float): Int =
        ((color ushr 24) * pathAlpha * drawableAlpha / 255f).roundToInt().coerceIn(0, 255)

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        invalidateSelf()
    }

    override fun getAlpha() = drawableAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth() = intrinsicWidthPx

    override fun getIntrinsicHeight() = intrinsicHeightPx

    companion object {
        private val VECTOR_ATTRS = intArrayOf(
            android.R.attr.width, android.R.attr.height, android.R.attr.viewportWidth, android.R.attr.viewportHeight
        ).sortedArray()
        private val GROUP_ATTRS = intArrayOf(
            android.R.attr.rotation, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.translateX, android.R.attr.translateY
        ).sortedArray()
        private val PATH_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.pathData, android.R.attr.fillColor, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.fillAlpha, android.R.attr.strokeAlpha
        ).sortedArray()

        private fun IntArray.at(attr: Int) = indexOf(attr)

        /** Reads the <vector> resource [res]; throws when it is missing or is not a vector. */
        fun create(context: Context, @DrawableRes res: Int): VectorDrawableCompat {
            val parser = context.resources.getXml(res)
            try {
                val attrs = Xml.asAttributeSet(parser)
                var width = 0
                var height = 0
                var viewportWidth = 0f
                var viewportHeight = 0f
                val paths = ArrayList<PendingPath>()
                val groupMatrices = ArrayList<Matrix>()
                var sawVector = false

                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "vector" -> context.obtainStyledAttributes(attrs, VECTOR_ATTRS).use { a ->
                                sawVector = true
                                width = a.getDimension(VECTOR_ATTRS.at(android.R.attr.width), 0f).roundToInt()
                                height = a.getDimension(VECTOR_ATTRS.at(android.R.attr.height), 0f).roundToInt()
                                viewportWidth = a.getFloat(VECTOR_ATTRS.at(android.R.attr.viewportWidth), 0f)
                                viewportHeight = a.getFloat(VECTOR_ATTRS.at(android.R.attr.viewportHeight), 0f)
                            }
                            "group" -> context.obtainStyledAttributes(attrs, GROUP_ATTRS).use { a ->
                                groupMatrices.add(groupMatrix(a, groupMatrices.lastOrNull()))
                            }
                            "path" -> context.obtainStyledAttributes(attrs, PATH_ATTRS).use { a ->
                                val path = PathParser.createPathFromPathData(
                                    a.getString(PATH_ATTRS.at(android.R.attr.pathData)) ?: ""
                                )
                                groupMatrices.lastOrNull()?.let { path.transform(it) }
                                paths.add(
                                    PendingPath(
                                        name = a.getString(PATH_ATTRS.at(android.R.attr.name)),
                                        path = path,
                                        fillColor = a.getColor(PATH_ATTRS.at(android.R.attr.fillColor), 0),
                                        strokeColor = a.getColor(PATH_ATTRS.at(android.R.attr.strokeColor), 0),
                                        strokeWidth = a.getFloat(PATH_ATTRS.at(android.R.attr.strokeWidth), 0f),
                                        fillAlpha = a.getFloat(PATH_ATTRS.at(android.R.attr.fillAlpha), 1f),
                                        strokeAlpha = a.getFloat(PATH_ATTRS.at(android.R.attr.strokeAlpha), 1f)
                                    )
                                )
                            }
                        }
                    } else if (event == XmlPullParser.END_TAG && parser.name == "group") {
                        groupMatrices.removeLastOrNull()
                    }
                    event = parser.next()
                }
                require(sawVector) { "Drawable resource $res is not a <vector>" }

                val drawable = VectorDrawableCompat(width, height, viewportWidth, viewportHeight)
                paths.mapTo(drawable.paths) {
                    drawable.VFullPath(it.name, it.path, it.fillColor, it.strokeColor, it.strokeWidth, it.fillAlpha, it.strokeAlpha)
                }
                return drawable
            } finally {
                parser.close()
            }
        }

        /** A group's transform (scale and rotate about the pivot, then translate), after its parent's. */
        private fun groupMatrix(a: TypedArray, parent: Matrix?): Matrix {
            val pivotX = a.getFloat(GROUP_ATTRS.at(android.R.attr.pivotX), 0f)
            val pivotY = a.getFloat(GROUP_ATTRS.at(android.R.attr.pivotY), 0f)
            return Matrix().apply {
                postTranslate(-pivotX, -pivotY)
                postScale(
                    a.getFloat(GROUP_ATTRS.at(android.R.attr.scaleX), 1f),
                    a.getFloat(GROUP_ATTRS.at(android.R.attr.scaleY), 1f)
                )
                postRotate(a.getFloat(GROUP_ATTRS.at(android.R.attr.rotation), 0f))
                postTranslate(
                    a.getFloat(GROUP_ATTRS.at(android.R.attr.translateX), 0f) + pivotX,
                    a.getFloat(GROUP_ATTRS.at(android.R.attr.translateY), 0f) + pivotY
                )
                parent?.let { postConcat(it) }
            }
        }

        private inline fun <R> TypedArray.use(block: (TypedArray) -> R): R =
            try { block(this) } finally { recycle() }
    }

    private class PendingPath(
        val name: String?,
        val path: Path,
        val fillColor: Int,
        val strokeColor: Int,
        val strokeWidth: Float,
        val fillAlpha: Float,
        val strokeAlpha: Float
    )
}
