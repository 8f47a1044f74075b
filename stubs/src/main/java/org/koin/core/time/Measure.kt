/*
 * Stand-in for one class of Koin 3.1.5 (io.insert-koin:koin-core-jvm), not app code. Koin 3.1.5's
 * org.koin.core.time.MeasureKt was compiled against a Kotlin stdlib in which kotlin.time.TimeMark
 * was a class; in the stdlib this build needs it is an interface, so Koin's own measureDuration,
 * which startKoin runs at Level.INFO (AstroApplication's level), throws
 * IncompatibleClassChangeError. These two functions, compiled against the current stdlib, come
 * before Koin's jar on the class path. Koin 3.3 and later, which run on it, replace
 * Logger.log(level, msg) by display(level, msg), which the app's loggers do not override.
 */
package org.koin.core.time

fun measureDuration(code: () -> Unit): Double {
    val start = System.nanoTime()
    code()
    return (System.nanoTime() - start) / 1_000_000.0
}

fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    val result = code()
    return Pair(result, (System.nanoTime() - start) / 1_000_000.0)
}
