/*
 * Holds the single required string navigation argument "isFromQuickControl" and converts it to and
 * from a Bundle or a SavedStateHandle under that same key. Both factory methods throw
 * IllegalArgumentException when the key is absent or its value is null, so every instance built
 * through them carries a non-null string.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BottomSheetQuickControlFragmentArgs(
        val isFromQuickControl: String
) : NavArgs {
    /**
     * The result can be read back with fromBundle, because it writes the same key.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("isFromQuickControl", this.isFromQuickControl)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromQuickControl", this.isFromQuickControl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetQuickControlFragmentArgs {
            bundle.setClassLoader(BottomSheetQuickControlFragmentArgs::class.java.classLoader)
            // This is nullable because getString can return null even when the key is present; the
            // value is checked below before construction.
            val __isFromQuickControl : String?
            if (bundle.containsKey("isFromQuickControl")) {
                __isFromQuickControl = bundle.getString("isFromQuickControl")
                if (__isFromQuickControl == null) {
                    throw IllegalArgumentException("Argument \"isFromQuickControl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromQuickControl\" is missing and does not have an android:defaultValue")
            }
            return BottomSheetQuickControlFragmentArgs(__isFromQuickControl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BottomSheetQuickControlFragmentArgs {
            // This applies the same presence and null checks as fromBundle, but reads from a
            // SavedStateHandle, such as one held by a ViewModel.
            val __isFromQuickControl : String?
            if (savedStateHandle.contains("isFromQuickControl")) {
                __isFromQuickControl = savedStateHandle["isFromQuickControl"]
                if (__isFromQuickControl == null) {
                    throw IllegalArgumentException("Argument \"isFromQuickControl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromQuickControl\" is missing and does not have an android:defaultValue")
            }
            return BottomSheetQuickControlFragmentArgs(__isFromQuickControl)
        }
    }
}
