/*
 * Carries the downloading screen's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers and both readers use the same string keys, so writing
 * an instance and reading it back yields an equal instance. When a key is absent, each reader uses
 * the default: "0", "0" or false. When a key is present but holds null, the reader throws
 * IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * DFUState and OffSet are held as strings, not numbers, and both default to "0". As a data class,
 * two instances with the same three values are equal.
 */
data class HeadsetROOTADownloadingFragmentArgs(
    val DFUState: String = "0",
    val OffSet: String = "0",
    val tagMatches: Boolean = false
) : NavArgs {
    /**
     * Writes every field, including defaults, so a reader always finds all three keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("DFUState", this.DFUState)
        result.putString("OffSet", this.OffSet)
        result.putBoolean("tagMatches", this.tagMatches)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("DFUState", this.DFUState)
        result.set("OffSet", this.OffSet)
        result.set("tagMatches", this.tagMatches)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeadsetROOTADownloadingFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unmarshals its
            // contents with this class's loader.
            bundle.classLoader = HeadsetROOTADownloadingFragmentArgs::class.java.classLoader
            val _DFUState : String
            if (bundle.containsKey("DFUState")) {
                // A present key with a null value is rejected rather than replaced. For example, a
                // bundle holding DFUState = null throws, while a bundle with no DFUState key
                // yields "0".
                _DFUState = bundle.getString("DFUState") ?: throw IllegalArgumentException("Argument \"DFUState\" is marked as non-null but was passed a null value.")
            } else {
                _DFUState = "0"
            }
            val _OffSet : String
            if (bundle.containsKey("OffSet")) {
                _OffSet = bundle.getString("OffSet") ?: throw IllegalArgumentException("Argument \"OffSet\" is marked as non-null but was passed a null value.")
            } else {
                _OffSet = "0"
            }
            val _tagMatches : Boolean
            if (bundle.containsKey("tagMatches")) {
                // Bundle.getBoolean returns false when the stored value is not a boolean, so a
                // wrong type here becomes false instead of an error.
                _tagMatches = bundle.getBoolean("tagMatches")
            } else {
                _tagMatches = false
            }
            return HeadsetROOTADownloadingFragmentArgs(_DFUState, _OffSet, _tagMatches)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HeadsetROOTADownloadingFragmentArgs {
            val _DFUState : String?
            if (savedStateHandle.contains("DFUState")) {
                // The handle can store nulls, so the value is read as nullable and checked before
                // it is passed to the non-null constructor parameter.
                _DFUState = savedStateHandle["DFUState"]
                if (_DFUState == null) {
                    throw IllegalArgumentException("Argument \"DFUState\" is marked as non-null but was passed a null value")
                }
            } else {
                _DFUState = "0"
            }
            val _OffSet : String?
            if (savedStateHandle.contains("OffSet")) {
                _OffSet = savedStateHandle["OffSet"]
                if (_OffSet == null) {
                    throw IllegalArgumentException("Argument \"OffSet\" is marked as non-null but was passed a null value")
                }
            } else {
                _OffSet = "0"
            }
            val _tagMatches : Boolean?
            if (savedStateHandle.contains("tagMatches")) {
                // Unlike the bundle path, a tagMatches key mapped to null throws here instead of
                // reading as false.
                _tagMatches = savedStateHandle["tagMatches"]
                if (_tagMatches == null) {
                    throw IllegalArgumentException("Argument \"tagMatches\" of type boolean does not support null values")
                }
            } else {
                _tagMatches = false
            }
            return HeadsetROOTADownloadingFragmentArgs(_DFUState, _OffSet, _tagMatches)
        }
    }
}
