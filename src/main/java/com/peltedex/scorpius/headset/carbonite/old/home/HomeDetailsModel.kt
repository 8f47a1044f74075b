/*
 * Holds a module's name and description; either may be null.
 */
package com.peltedex.scorpius.headset.carbonite.old.home

data class HomeDetailsModel( var moduleName: String?,  var moduleDescription: String?)
