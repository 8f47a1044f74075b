/*
 * Builds the navigation action from app settings to the language screen; the private constructor
 * leaves only the companion factory.
 */
package com.peltedex.scorpius.common.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class AppSettingsFragmentDirections private constructor() {
  companion object {
    fun actionAppSettingsFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_AppSettingsFragment_to_languageFragment)
  }
}
