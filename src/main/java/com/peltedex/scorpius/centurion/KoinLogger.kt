/*
 * Forwards Koin's log messages to Timber under a "[Koin]" tag, keeping the level.
 */
package com.peltedex.scorpius.centurion

import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import timber.log.Timber

class KoinLogger(level: Level) : Logger(level) {
    override fun log(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> Timber.tag("[Koin]").d(msg)
            Level.INFO -> Timber.tag("[Koin]").i(msg)
            Level.ERROR -> Timber.tag("[Koin]").e(msg)
            else -> null
        }
    }
}
