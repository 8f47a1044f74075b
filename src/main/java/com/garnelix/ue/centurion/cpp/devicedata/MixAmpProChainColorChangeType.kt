/*
 * Maps chain color types to integer codes and back. getCode returns each constant's index, and
 * getType matches an integer against those indexes, returning UNKNOWN for anything unmatched.
 */
package com.garnelix.ue.centurion.cpp.devicedata

enum class MixAmpProChainColorChangeType(val colorName: String, var index: Int) {
    RED("Red",0x01),
    GREEN("Green", 0x02),
    BLUE("Blue",0x03),
    PINK("Pink",0x04),
    PURPLE("Purple",0x05),
    CYAN("Cyan",0x06),
    UNKNOWN ("Unknown", 0x07);

    companion object{
        fun getCode(command: MixAmpProChainColorChangeType) : Int {
            return when (command) {
                RED -> RED.index
                GREEN -> GREEN.index
                BLUE -> BLUE.index
                PINK -> PINK.index
                PURPLE -> PURPLE.index
                CYAN -> CYAN.index
                else -> UNKNOWN.index
            }
        }

        /**
         * Example: getType(0x04) returns PINK, while 0x00 or 0x08 fall through to UNKNOWN; 0x07 is
         * not listed among the cases, so it also reaches UNKNOWN through the else branch.
         */
        fun getType(command: Int) : MixAmpProChainColorChangeType {
            return when (command) {
                RED.index  -> RED
                GREEN.index -> GREEN
                BLUE.index -> BLUE
                PINK.index -> PINK
                PURPLE.index -> PURPLE
                CYAN.index -> CYAN
                else -> UNKNOWN
            }
        }
    }
}
