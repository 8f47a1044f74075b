/*
 * Base contract: managers report each command's result or failure by command id.
 */
package com.peltedex.scorpius.centurionastromanagers

abstract class CPPAstroBaseManager {

    abstract fun onSuccess(commandId:Int,result:Any)

    abstract fun onFail(commandId: Int)
}
