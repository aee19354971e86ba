/*
 * Lets the user edit a list of poll options sent in by the launching intent, and returns the
 * edited list as the activity result. The options arrive as a bundle under EXTRA_OPTIONS. An
 * unchanged copy is kept for comparison, while a working list is shared with PollAdapter; after
 * recreation that working list comes from saved state instead. Duplicate option texts trigger a
 * warning at most once per run of duplicates when focus changes. Duplicates or a single option
 * block saving. Done saves straight away, while Back with changes first shows a discard dialog.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.PollAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.SimpleDividerItemDecoration
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.PollUtils
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import kotterknife.bindView

class PollEditorActivity : BaseActivity() {
    
    /**
     * Packs the options into a bundle with PollUtils so onCreate can unpack them from
     * EXTRA_OPTIONS.
     */
    class IntentBuilder(context: Context, options: List<PollOption>) : ActivityIntentBuilder(context, PollEditorActivity::class.java) {
        init {
            intent.putExtra(EXTRA_OPTIONS, PollUtils.toBundle(options))
        }
    }
    
    private val listView by bindView<androidx.recyclerview.widget.RecyclerView>(R.id.beekeeper_poll_item_list)
    
    /**
     * Options as launched and never changed here; onBackButton compares the working list against
     * them to decide whether to warn about discarding.
     */
    private lateinit var originalOptions: List<PollOption>
    /**
     * The same list object goes to PollAdapter, onSaveInstanceState and saveChanges, so whatever
     * the adapter does to it is what gets saved and returned.
     */
    private lateinit var options: MutableList<PollOption>
    private lateinit var adapter: PollAdapter
    
    /**
     * Stops the duplicate snackbar from repeating on every focus change; it is reset once
     * duplicates are gone, so a later duplicate warns again.
     */
    private var duplicateWarningShown = false
    
    override val hasCrossHomeIcon: Boolean = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poll_editor_activity)
        setTitle(R.string.title_poll_options)
        
        // Without the extra there is nothing to edit, so the activity closes before any lateinit
        // field is set.
        if (!extras.containsKey(EXTRA_OPTIONS)) {
            finish()
            return
        }
        
        val originalOptionsBundle = intent.getBundleExtra(EXTRA_OPTIONS)!!
        originalOptions = PollUtils.fromBundle(originalOptionsBundle)
        
        // After recreation the saved working list takes priority over the launch list, so edits
        // survive, while originalOptions still comes from the intent.
        val bundle = savedInstanceState?.getBundle(STATE_OPTIONS) ?: originalOptionsBundle
        options = PollUtils.fromBundle(bundle).toMutableList()
        
        listView.layoutManager = NPALinearLayoutManager(context)
        adapter = PollAdapter(options, context)
        listView.adapter = adapter
        listView.addItemDecoration(SimpleDividerItemDecoration(context.drawable(R.drawable.poll_divider)))
        listView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        
        setupAdapterDataObserver()
        
        // Duplicates are checked whenever the adapter reports a focus change; both listener
        // arguments are ignored.
        adapter.onFocusChangeListener = { _, _ ->
            showDuplicateWarningIfNecessary()
        }
    }
    
    private fun showDuplicateWarningIfNecessary() {
        
        val hasDuplicates = hasDuplicates(options)
        
        if (hasDuplicates) {
            if (!duplicateWarningShown) {
                showSnackbar(R.string.warning_duplicate_poll_options)
                duplicateWarningShown = true
            }
        } else {
            duplicateWarningShown = false
        }
    }
    
    private fun setupAdapterDataObserver() {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Scrolls only when the inserted range ends at the last item, i.e. an append: with
                // 3 items after inserting 1 at position 2, 2 + 1 == 3 and it scrolls to 2, while
                // inserting at position 0 does not scroll.
                if (adapter.itemCount == itemCount + positionStart) {
                    listView.scrollToPosition(positionStart)
                }
            }
        })
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(STATE_OPTIONS, PollUtils.toBundle(options))
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.poll_editor_activity)
        return true
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_done -> {
                saveChanges()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    
    override fun onBackButton() {
        // The dialog's first callback tries to save, which can leave the editor open if validation
        // fails; the second finishes without setting a result.
        if (!PollUtils.equals(options, originalOptions)) {
            CommonDialogs.createDiscardWarning(
                context,
                {
                    saveChanges()
                },
                {
                    finish()
                }
            ).showIfPossible()
        } else {
            super.onBackButton()
        }
    }
    
    private fun saveChanges() {
        // Validation failures show a snackbar and return early, so no result is set and the editor
        // stays open.
        if (options.size == 1) {
            showSnackbar(R.string.warning_not_enough_poll_options)
            return
        }
        
        if (hasDuplicates(options)) {
            showSnackbar(R.string.warning_duplicate_poll_options)
            return
        }
        
        val intent = Intent().apply {
            putExtra(EXTRA_OPTIONS, PollUtils.toBundle(options))
        }
        
        setResult(RESULT_OK, intent)
        finish()
    }
    
    companion object {
        
        const val EXTRA_OPTIONS = "ch.beekeeper.sdk.ui.activities.PollEditorActivity.options"
        private const val STATE_OPTIONS = "options"
        
        private fun hasDuplicates(options: List<PollOption>): Boolean {
            val originalSize = options.size
            // Options count as duplicates when their text matches, whatever their other fields
            // are; for example, texts A, B, A reduce to 2 of 3, so this returns true.
            val deduplicated = options.distinctBy { it.text }
            return deduplicated.size != originalSize
        }
    }
}
