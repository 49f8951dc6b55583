/*
 * Hosts the reports tabs: a TabLayout bound to a ViewPager whose pages come from ReportViewPager.
 * Swiping a page updates the selected tab, and tapping a tab moves the pager, so the two stay in
 * step. The binding exists only between onCreateView and onDestroyView.
 */
package com.torleza.picsoleggy.View.ui.Reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.torleza.picsoleggy.databinding.FragmentNavigateReportsBinding

class NavigateReports : Fragment() {

    private var _binding: FragmentNavigateReportsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNavigateReportsBinding.inflate(inflater, container, false)

        // childFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        binding.viewpager.adapter = ReportViewPager(childFragmentManager)
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.setupWithViewPager(binding.viewpager)
        // Selecting a tab sets the pager to that page. Reselecting or unselecting a tab does
        // nothing.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after they are destroyed.
        _binding = null
    }
}
