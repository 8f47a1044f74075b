/*
 * Decides which runtime permissions Bluetooth use needs on the running Android version and reports
 * whether they are granted. The permission list is filled once at construction: BLUETOOTH_SCAN and
 * BLUETOOTH_CONNECT from API 31, fine location only on API 30, and coarse and fine location below
 * that. hasPermissions checks the same sets directly rather than reading the list, so the two must
 * be changed together. Asking for a rationale needs an Activity context.
 */
package com.peltedex.scorpius.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import timber.log.Timber

class PermissionUtility(private val context: Context) {
    /**
     * Fixed when the object is created; true on API levels below 31.
     */
    val isDeviceBelowAndroid12 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    /**
     * Filled by createPermissionList during init and read by shouldShowRequestPermissionRationale.
     */
    val permissions: ArrayList<String> = ArrayList()

    init {
        createPermissionList()
    }

    private fun createPermissionList() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun hasPermissions(): Boolean {
        var hasPermission: Boolean

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermission =
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_SCAN,
                ) == PackageManager.PERMISSION_GRANTED
            // and is the non-short-circuiting Boolean operator, so both permissions are checked
            // and the result is true only when both are granted.
            hasPermission =
                hasPermission and (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT,
                ) == PackageManager.PERMISSION_GRANTED)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            hasPermission = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            hasPermission = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
            hasPermission = hasPermission and (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            hasPermission = false
            Timber.d("application not supported on this phone")
        }

        return hasPermission
    }

    /**
     * Returns true as soon as any listed permission needs a rationale. The return inside forEach
     * leaves the whole function because forEach is inline. The context must be an Activity, or the
     * cast throws.
     */
    fun shouldShowRequestPermissionRationale(): Boolean {
        permissions?.forEach { permission ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    permission,
                )
            ) {
                return true
            }
        }
        return false
    }
}
