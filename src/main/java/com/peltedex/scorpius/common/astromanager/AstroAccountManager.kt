package com.peltedex.scorpius.common.astromanager

import android.content.Context

/**
 * Account manager of the current generation's login screen, which only creates it; the requests
 * it would make answer to the callbacks beside it.
 */
class AstroAccountManager(context: Context)
