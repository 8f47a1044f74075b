/*
 * Gives the same per-Feature minimum firmware and support flag as KoraCRFeatureList for another
 * variant, with the same 13 features and the same three marked unsupported.
 */
package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.features.Feature

enum class KoraFeatureList(
   val feature: Feature,
   val minVersion: String,
   val isSupported: Boolean = true
) {
   /**
    * Lowest threshold here, against 6.6.79 in the CR table.
    */
   DOUBLE_UP_STICKY(
      feature = Feature.DOUBLE_UP_STICKY, minVersion = "5.6.20",
      isSupported = true
   ),
   /**
    * VOLUME_32_STEP, EQ, DOUBLE_UP_BALANCE_CONTROL and VOLUME_SYNC all need 5.8.33.
    */
   VOLUME_32_STEP(
      feature = Feature.VOLUME_32_STEP, minVersion = "5.8.33",
      isSupported = true
   ),
   EQ(
      feature = Feature.EQ, minVersion = "5.8.33",
      isSupported = true
   ),
   DOUBLE_UP_BALANCE_CONTROL(
      feature = Feature.DOUBLE_UP_BALANCE_CONTROL, minVersion = "5.8.33",
      isSupported = true
   ),
   VOLUME_SYNC(
      feature = Feature.VOLUME_SYNC, minVersion = "5.8.33",
      isSupported = true
   ),
   /**
    * REMOTE_POWER, DOUBLE_UP_WITH_TITUS and CUSTOM_EQ all need 7.1.121.
    */
   REMOTE_POWER(
      feature = Feature.REMOTE_POWER, minVersion = "7.1.121",
      isSupported = true
   ),
   DOUBLE_UP_WITH_TITUS(
      feature = Feature.DOUBLE_UP_WITH_TITUS, minVersion = "7.1.121",
      isSupported = true
   ),
   CUSTOM_EQ(
      feature = Feature.CUSTOM_EQ, minVersion = "7.1.121",
      isSupported = true
   ),
   /**
    * PARTY_UP and OTA share the highest threshold, 9.0.10.
    */
   PARTY_UP(
      feature = Feature.PARTY_UP, minVersion = "9.0.10",
      isSupported = true
   ),
   /**
    * Marked unsupported, with an empty minVersion.
    */
   BLOCK_PARTY(
      feature = Feature.BLOCK_PARTY, minVersion = "",
      isSupported = false
   ),
   OTA(
      feature = Feature.OTA, minVersion = "9.0.10",
      isSupported = true
   ),
   /**
    * GESTURE_CONTROLS and WASP are both unsupported with minVersion "0".
    */
   GESTURE_CONTROLS(
      feature = Feature.GESTURE_CONTROLS, minVersion = "0",
      isSupported = false
   ),
   WASP(
      feature = Feature.WASP, minVersion = "0",
      isSupported = false
   )
}
