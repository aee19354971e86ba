package ch.beekeeper.sdk.ui.adapters

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ch.beekeeper.sdk.ui.fragments.ImageFragment

/**
 * One [ImageFragment] a page. The three arrays are read by the same index; a page's video intent
 * is null when the medium is an image.
 */
internal class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    private val previewUrls: Array<String>,
    private val imageUrls: Array<String>,
    private val videoIntents: Array<Intent?>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return ImageFragment.Builder(imageUrls[position])
            .previewUrl(previewUrls.getOrNull(position))
            .videoIntent(videoIntents.getOrNull(position))
            .build()
    }

    override fun getCount(): Int = imageUrls.size
}
