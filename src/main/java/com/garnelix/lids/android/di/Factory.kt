/*
 * Creation contract where each implementation returns one product type from create.
 */
package com.garnelix.lids.android.di

interface Factory<T> {
  fun create(): T
}
