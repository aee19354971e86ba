package ch.beekeeper.sdk.ui.activities

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.MediumCardView
import ch.beekeeper.sdk.ui.fragments.ImageFragment
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A post's images open in the gallery, which pages through them. */
@RunWith(RobolectricTestRunner::class)
class ImagesActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun image(id: Int, name: String): String {
        val url = "http://${StandIns.servers.tenantDomain()}/_stand-in/avatars/$name.png"
        return """{"id":$id,"url":"$url","thumbnail_url":"$url","media_type":"image/png","usage_type":"attachment_image",
            "width":256,"height":256,"status":"ready","versions":[{"url":"$url","width":256,"height":256}]}"""
    }

    /**
     * Depth-first collection in child order. A matching view is returned without looking inside
     * it, so matches nested in a match are not listed.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun galleryPagesThroughThePostsImages() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
        val (code, body) = standInRest("POST", "streams/1/posts", "alice",
            """{"title":"Photos","text":"two","media":[${image(9101, "first")},${image(9102, "second")}]}""")
        assertEquals(201, code)
        val postId = JsonParser.parseString(body).asJsonObject["id"].asInt

        val post = Robolectric.buildActivity(StreamPostActivity::class.java, StreamPostActivity.IntentBuilder(context, postId).build())
            .setup().get()
        val root = post.window.decorView
        // Each poll forces a measure and layout of the root at exactly 1080 by 8000 pixels before
        // searching, so views bound after the post loads are in the hierarchy being searched.
        awaitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 8000)
            views(root, MediumCardView::class.java).isNotEmpty()
        }
        views(root, MediumCardView::class.java).first().performClick()
        var galleryIntent: android.content.Intent? = null
        // Polled until the click has started an activity. The intent is captured from inside the
        // lambda for the checks below.
        awaitUntil { galleryIntent = shadowOf(post).nextStartedActivity; galleryIntent != null }
        assertEquals(ImagesActivity::class.java.name, galleryIntent!!.component?.className)

        val gallery = Robolectric.buildActivity(ImagesActivity::class.java, galleryIntent).setup().get()
        val pager = gallery.findViewById<ViewPager>(R.id.beekeeper_image_pager)
        // One page per image of the post. Index 1 selects the second image.
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        awaitUntil {
            // The page counts only if it is resumed, its arguments include the second URL and its
            // progress view is not VISIBLE.
            val page = gallery.supportFragmentManager.fragments.firstOrNull { it is ImageFragment && it.isResumed }
            page?.requireArguments()?.values()?.contains("http://${StandIns.servers.tenantDomain()}/_stand-in/avatars/second.png") == true &&
                page.requireView().findViewById<View>(R.id.beekeeper_image_progress).visibility != View.VISIBLE &&
                showsBitmap(page.requireView().findViewById(R.id.beekeeper_image_view))
        }
    }

    /** Whether the image view shows a loaded picture (a bitmap, possibly fading in), not the broken-image icon. */
    private fun showsBitmap(view: ImageView): Boolean = view.drawable.let {
        // A TransitionDrawable counts when its last layer, the one it fades to, is a bitmap. Any
        // other drawable type fails.
        it is BitmapDrawable || (it is TransitionDrawable && it.getDrawable(it.numberOfLayers - 1) is BitmapDrawable)
    }

    /**
     * All values of the bundle whatever their keys, so the URL can be found without knowing which
     * argument holds it.
     */
    private fun android.os.Bundle.values() = keySet().map { get(it) }
}
