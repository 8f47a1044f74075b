/*
 * Wraps the Bluetooth connect runtime permission for one Activity. hasPermissions reports whether
 * it is granted on the running API level, checkPermissions requests it when it is not and counts
 * those requests, and shouldShowRequestPermissionRationale asks the platform whether to explain it
 * first. The permission list is fixed at construction from the API level.
 */
package com.peltedex.scorpius.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import timber.log.Timber;

public class PermissionUtility {

    private final Context context;
    private final String productType;
    private final ArrayList<String> permissions;
    /**
     * Counts requests made on API 31 and above since the last successful check; callers can read
     * or overwrite it.
     */
    private int permissionRequestCount = 0;

    public PermissionUtility(Context context) {
        this.context = context;
        this.productType = "carbonite";
        this.permissions = new ArrayList<>();
        addPermissionInList();
    }

    public int getPermissionRequestCount() {
        return permissionRequestCount;
    }

    public void setPermissionRequestCount(int permissionRequestCount) {
        this.permissionRequestCount = permissionRequestCount;
    }

    private void addPermissionInList() {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31, so on lower levels the list
        // stays empty.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
    }

    /**
     * On refusal this fires an asynchronous request and returns false at once; the outcome arrives
     * later in the Activity's permission result callback with request code 100. The context must
     * be an Activity.
     */
    public boolean checkPermissions() {
        if (!hasPermissions()) {
            if (Build.VERSION.SDK_INT >= 31) {
                permissionRequestCount++;
            }
            // requestPermissions takes an array, so the list is copied into one; below API 31 the
            // array is empty.
            String[] permissions = new String[this.permissions.size()];
            permissions = this.permissions.toArray(permissions);
            ActivityCompat.requestPermissions(((Activity) context), permissions, 100);
            return false;
        }
        permissionRequestCount = 0;
        return true;
    }

    public boolean hasPermissions() {
        if (this.context != null && permissions != null) {
            int sdkLevel = Build.VERSION.SDK_INT;
            // API 28–30 count as granted. API 31 and above check BLUETOOTH_CONNECT. Every other
            // level returns false.
            switch (sdkLevel) {
                case Build.VERSION_CODES.P:
                case Build.VERSION_CODES.Q:
                case Build.VERSION_CODES.R:
                    return true;
                case Build.VERSION_CODES.S:
                case Build.VERSION_CODES.S_V2:
                case Build.VERSION_CODES.TIRAMISU:
                    return ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
                default:
                    if (sdkLevel > Build.VERSION_CODES.TIRAMISU) {
                        return ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
                    }
                    Timber.d("application not supported on this phone");
                    break;
            }
        }
        return false;
    }

    /**
     * True as soon as any listed permission needs an explanation; with the empty list below API
     * 31, it is always false.
     */
    public boolean shouldShowRequestPermissionRationale() {
        if (this.context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(((Activity) context), permission)) {
                    return true;
                }
            }
        }
        return false;
    }

}
