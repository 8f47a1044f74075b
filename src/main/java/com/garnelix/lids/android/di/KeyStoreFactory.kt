/*
 * Factory that builds a new LIDSKeyStore from the held Context on each create call, returned as
 * ILIDSKeyStore.
 */
package com.garnelix.lids.android.di

import android.content.Context
import com.garnelix.lids.android.store.ILIDSKeyStore
import com.garnelix.lids.android.store.LIDSKeyStore

class KeyStoreFactory(
  private val context: Context,
  private val androidOSVersion: Int
) : Factory<ILIDSKeyStore> {
  override fun create(): ILIDSKeyStore {
    return LIDSKeyStore(context)
  }
}
