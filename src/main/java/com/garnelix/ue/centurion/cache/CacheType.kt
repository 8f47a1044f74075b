/*
 * Sets each cache tier's lifetime in milliseconds, ranging from 2 seconds up to 5 minutes.
 */
package com.garnelix.ue.centurion.cache

enum class CacheType constructor(val timeout : Long) {
    Short(2000L),
    Medium(30000L),
    Long(120000L),
    Permanent(300000L),
}
