/*
 * Turns an upward swipe into opening the home details, after the base listener's own swipe-top
 * handling has run.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import androidx.fragment.app.FragmentActivity

import com.peltedex.scorpius.common.listener.OnSwipeTouchListener

class HeadsetHomeSwipeListener(activity: FragmentActivity,private val homeFragment: HeadsetHomeFragment) : OnSwipeTouchListener(activity) {
    override fun onSwipeTop() {
        super.onSwipeTop()
        homeFragment.openHomeDetails()
    }
}
