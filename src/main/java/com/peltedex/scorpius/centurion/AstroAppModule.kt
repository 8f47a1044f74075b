/*
 * Module list given to Koin at startup; it holds only centurionClient.
 */
package com.peltedex.scorpius.centurion

val astroAppModules = listOf(centurionClient)
