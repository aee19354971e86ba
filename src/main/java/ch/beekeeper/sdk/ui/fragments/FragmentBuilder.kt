package ch.beekeeper.sdk.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Builds a fragment together with its arguments.
 */
interface FragmentBuilder<T : Fragment> {

    fun build(): T

}
