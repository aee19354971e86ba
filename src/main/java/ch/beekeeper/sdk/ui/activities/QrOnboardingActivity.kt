/*
 * Hosts a QrOnboardingFragment for one user: IntentBuilder stores the user ID as an extra, and
 * buildFragment reads it back through bindExtra to build the fragment.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class QrOnboardingActivity : BaseFragmentActivity<QrOnboardingFragment>() {
    
    class IntentBuilder(context: Context, userId: String) : 
            ActivityIntentBuilder(context, QrOnboardingActivity::class.java) {
        
        init {
            intent.putExtra(EXTRA_USER_ID, userId)
        }
    }
    
    private val userId by bindExtra<String>(EXTRA_USER_ID)
    
    override fun buildFragment() = QrOnboardingFragment.Builder(userId).build()
    
    override val hasCrossHomeIcon = true
    
    companion object {
        
        /**
         * Private, so the IntentBuilder is the only way shown here to supply the user ID.
         */
        private const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.QrOnboardingActivity.user_id"
    }
}
