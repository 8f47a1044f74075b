/*
 * A singleton consumer that does nothing with the Disposable it receives.
 */
package com.peltedex.scorpius.common.astromanager

import io.reactivex.disposables.Disposable

object LogoutLambda : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {

    }
}
