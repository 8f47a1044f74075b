/*
 * Converts chain commands to integer codes starting at 0 and back. getType returns UNKNOWN for any
 * integer other than 0, 1 or 2, and getCode of UNKNOWN gives 3.
 */
package com.garnelix.ue.centurion.cpp.devicedata

enum class MixAmpProChainCommandInfo(val typeName: String, var index: Int) {
    CHAIN_DISSOLVE("Chain Dissolve",0),
    CHAIN_JOIN("Chain Join",1),
    CHAIN_LEAVE("Chain Leave", 2),
    UNKNOWN ("Unknown", 3);

    companion object{
        fun getCode(command: MixAmpProChainCommandInfo) : Int {
            return when (command) {
                CHAIN_DISSOLVE -> CHAIN_DISSOLVE.index
                CHAIN_JOIN -> CHAIN_JOIN.index
                CHAIN_LEAVE -> CHAIN_LEAVE.index
                else -> UNKNOWN.index
            }
        }

        /**
         * Example: getType(2) is CHAIN_LEAVE; getType(-1) or getType(5) is UNKNOWN.
         */
        fun getType(command: Int) : MixAmpProChainCommandInfo {
            return when (command) {
                CHAIN_DISSOLVE.index -> CHAIN_DISSOLVE
                CHAIN_JOIN.index -> CHAIN_JOIN
                CHAIN_LEAVE.index -> CHAIN_LEAVE
                else -> UNKNOWN
            }
        }
    }
}
