/*
 * Callback for a nullable load flag; a false flag opens the voss profile chooser, and null or true
 * leave navigation unchanged.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import androidx.navigation.fragment.findNavController

class VossProfileNavigationHandlerFour(private val owner: HeadsetHomeDetailsFragment) : (Boolean?) -> Unit {

    override fun invoke(isDataLoaded: Boolean?) {
        isDataLoaded?.also {
            if (!it) {
                // The label guard keeps the action from running while another screen is current.
                if (owner.findNavController().currentDestination?.label.toString() == "HomeDetailsFragment")
                    owner.findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToVossHeadsetChooseProfileFragment())
            }
        }
    }
}
