/*
 * Backs a ViewPager2 with fragmentList, returning the stored fragment for each page and reporting
 * the list size as the page count.
 */
package com.peltedex.scorpius.common.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Both fragmentManager and lifecycle must be non-null, or the !! throws.
 */
class ViewPager2Adapter(fragmentManager: FragmentManager?, lifecycle: Lifecycle?, val fragmentList:  MutableList<Fragment>): FragmentStateAdapter(fragmentManager!!, lifecycle!!) {

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun addFragment(fragment: Fragment){
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
