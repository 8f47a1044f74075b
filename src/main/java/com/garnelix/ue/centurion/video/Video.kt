package com.garnelix.ue.centurion.video

/**
 * A video resolution the device reports: width and height.
 */
data class Video(val width: Short, val height: Short)
