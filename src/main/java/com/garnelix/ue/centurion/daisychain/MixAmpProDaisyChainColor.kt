package com.garnelix.ue.centurion.daisychain

/**
 * This class holds color values which need to be use in Daisy Chain feature.
 */
enum class MixAmpProDaisyChainColor {
    /**
     * Reordering these entries changes each ordinal.
     */
    RED, GREEN, BLUE, PINK, PURPLE, CYAN, UNKNOWN;

    /**
     * An empty companion lets extensions be declared on it.
     */
    companion object
}
