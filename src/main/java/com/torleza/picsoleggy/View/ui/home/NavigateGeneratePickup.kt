package com.torleza.picsoleggy.View.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.NavHostFragment

import com.torleza.picsoleggy.R
import com.torleza.picsoleggy.View.ui.Entered.EnteredFragment
import com.torleza.picsoleggy.databinding.FragmentNavigateGeneratepickupBinding

class NavigateGeneratePickup : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is local, so views are reached only inside this method and its posted
        // action.
        val binding = FragmentNavigateGeneratepickupBinding.inflate(inflater, container, false)
        // The child fragment manager scopes the tab fragments to this fragment's lifecycle.
        binding.viewpager.adapter = GeneratePickupViewPager(childFragmentManager)
        // Tab labels come from the adapter's getPageTitle, so the adapter has to be set before
        // this call.
        binding.tabs.setupWithViewPager(binding.viewpager)
        // The drawer's Entered item opens this host on its Entered tab, after the first layout has
        // created that tab's view: EnteredFragment loads only when made visible once it exists.
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.nav_entered)
            // Index 1 is the Entered tab; reordering the adapter's pages means changing this index
            // too.
            binding.viewpager.post { binding.viewpager.currentItem = 1 }
        return binding.root
    }
}

/** The one-argument constructor keeps setUserVisibleHint calls, on which EnteredFragment loads. */
class GeneratePickupViewPager(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Position 0 is the pickup form and 1 the Entered list; NavigateGeneratePickup selects index 1
     * directly.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) HomeFragment() else EnteredFragment()
    override fun getCount() = 2
    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Generate Pickup" else "Entered"
}
