/*
 * Progress event carrying a state, a progress defaulting to 0, and an optional error.
 */
package com.garnelix.ue.centurion.ota

class OTAProgressEvent(val state: OTAProgressState, val progress: Float = 0f, val error: Exception? = null)
