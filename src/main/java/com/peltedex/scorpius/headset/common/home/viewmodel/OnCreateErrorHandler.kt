/*
 * Error callback that accepts any Throwable and ignores it completely.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

private val OnCreateErrorHandler = { _: Throwable -> }
