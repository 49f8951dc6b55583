/*
 * Hosts two tabs, Order Material and Order Status, in a ViewPager whose TabLayout takes its titles
 * from getPageTitle. The pages hang off childFragmentManager, so they belong to this fragment and
 * are removed with it.
 */
package com.torleza.picsoleggy.View.ui.OrderMaterial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torleza.picsoleggy.databinding.FragmentNavigateOrderBinding

class NavigateOrder : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNavigateOrderBinding.inflate(inflater, container, false)
        // Uses the child manager, not the activity's, because the pages nest inside this fragment.
        binding.viewpager.adapter = OrderViewPager(childFragmentManager)
        binding.tabs.setupWithViewPager(binding.viewpager)
        return binding.root
    }
}

/** The one-argument constructor keeps setUserVisibleHint calls, on which both tabs load. */
class OrderViewPager(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Returns a new fragment on each call, since the state adapter may destroy an off-screen page
     * and ask for it again.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) OrderMaterial() else OrderStatusFragment()
    override fun getCount() = 2
    /**
     * Any position other than 0 is titled Order Status; with getCount 2, only 0 and 1 occur.
     */
    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Order Material" else "Order Status"
}
