/*
 * Base for managers that receive a per-command success result or a failure, keyed by command id.
 */
package com.peltedex.scorpius.common.centurionastromanagers

abstract class CPPAstroBaseManager {

    abstract fun onSuccess(commandId: Int, result: Any?)

    abstract fun onFail(commandId: Int)
}
