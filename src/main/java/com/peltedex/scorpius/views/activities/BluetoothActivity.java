/*
 * Base activity that takes the user from Bluetooth permissions to an enabled adapter and then
 * reports the result through onBluetoothEnabled and onBluetoothDisabled, which subclasses
 * override. checkBluetoothEnabled chooses between three paths: requesting permissions, showing a
 * dialog that opens the app settings, or calling checkAndEnableBluetooth. checkAndEnableBluetooth
 * either launches the system enable request, whose answer comes back in onActivityResult under
 * request code 100, or reports enabled at once. For the "boontaeve" product type, onCreate also
 * subscribes to the Bluetooth state stream from getBtManager, so live On and Off changes reach the
 * same two hooks, and onDestroy disposes of that subscription. Location dialog and location check
 * helpers are offered for subclasses.
 */
package com.peltedex.scorpius.views.activities;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.listener.BluetoothStateListener;
import com.peltedex.scorpius.utils.Utility;
import com.garnelix.ue.centurion.spp.BluetoothStateEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public abstract class BluetoothActivity extends BaseActivity implements BluetoothStateListener {
    private static final String TAG = BluetoothActivity.class.getSimpleName();
    /**
     * Default adapter captured in init; it is null on hardware without Bluetooth, and
     * isBluetoothEnabled treats null the same as switched off.
     */
    BluetoothAdapter mBtAdapter;
    /**
     * Handle stored in onSubscribe; it is only set when observeBluetoothState ran, so onDestroy
     * null-checks it before disposing.
     */
    private Disposable mBtStateDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        if (mBtStateDisposable != null) {
            mBtStateDisposable.dispose();
            mBtStateDisposable = null;
        }
        // Disposing before super.onDestroy stops later state events from calling
        // onBluetoothEnabled or onBluetoothDisabled on a destroyed activity.
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int requestResultCode, Intent data) {
        switch (requestCode) {
            // 100 is the request code that checkAndEnableBluetooth passes with
            // ACTION_REQUEST_ENABLE; the two must stay equal, or the user's answer falls through
            // to the superclass. Any result other than RESULT_OK produces no callback.
            case 100:

                if (requestResultCode == RESULT_OK) {
                    onBluetoothEnabled();
                }

                break;
            default:
                super.onActivityResult(requestCode, requestResultCode, data);


        }
    }

    void observeBluetoothState() {

        // Subscription work runs on the io scheduler while events are delivered on the main
        // thread, so the hooks can touch views. Only the On and Off states dispatch; a null event
        // or any other state is ignored.
        getBtManager().getObserveBluetoothState().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BluetoothStateEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "getObserveBluetoothState onSubscribe");
                // Keeping the Disposable lets onDestroy end the stream.
                mBtStateDisposable = d;
            }

            @Override
            public void onNext(BluetoothStateEvent bluetoothStateEvent) {
                if (bluetoothStateEvent != null) {
                    switch (bluetoothStateEvent.getState()) {
                        case On:
                            onBluetoothEnabled();
                            break;
                        case Off:
                            onBluetoothDisabled();
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onBluetoothEnabled() {
        //by default empty need to implement in child class
    }

    @Override
    public void onBluetoothDisabled() {
        //by default empty need to implement in child class
    }

    /**
     * @return true when there is no Bluetooth adapter or Bluetooth is switched off
     */
    private boolean isBluetoothEnabled() {
        // For example, an adapter that is present and on gives false, so checkAndEnableBluetooth
        // reports enabled directly; an adapter that is off or absent gives true and triggers the
        // enable request.
        return mBtAdapter == null || !mBtAdapter.isEnabled();
    }

    private void init() {
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Only the "boontaeve" product type listens to live Bluetooth state; other product types
        // learn the state only through checkBluetoothEnabled.
        if (AstroApplication.get(this).preferenceProvider.getProductType().equals("boontaeve")) {
            observeBluetoothState();
        }
    }

    /**
     * This method will check if we have required permissions to send or not.
     * If Permission is denied for third time, system won't show any popup
     * so in this case we will take user to Device setting for manually enabling permission
     */
    public void checkBluetoothEnabled() {
        // On Android 12 (API 31) and later, a stored request count is checked. Below 3,
        // permissions are asked for again through checkPermissions, and once they are granted
        // Bluetooth is checked and the count reset to 0. At 3 or more, missing permissions lead to
        // the settings dialog, while granted ones reset the count and go on to the Bluetooth
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (getPermissionUtility().getPermissionRequestCount() < 3) {
                if (getPermissionUtility().checkPermissions()) {
                    checkAndEnableBluetooth();
                    getPermissionUtility().setPermissionRequestCount(0);
                }
            } else if (!getPermissionUtility().hasPermissions()) {
                Timber.d("Required to show some dialog for permission or redirect to setting permission");
                showPermissionDialog();
            } else {
                getPermissionUtility().setPermissionRequestCount(0);
                checkAndEnableBluetooth();
            }
        } else {
            // Before Android 12 there is no counter: the rationale flag decides between the
            // settings dialog and a fresh permission request, and no Bluetooth check happens until
            // a later call finds the permissions granted.
            if (!getPermissionUtility().hasPermissions()) { // Below Android 12
                if (getPermissionUtility().shouldShowRequestPermissionRationale()) {
                    showPermissionDialog();
                } else {
                    getPermissionUtility().checkPermissions();
                }
            } else { // Permissions granted
                checkAndEnableBluetooth();
            }
        }
    }

    private void checkAndEnableBluetooth() {
        //notify activity if Bluetooth is already enabled
        if (isBluetoothEnabled()) {
            // The user's answer returns through onActivityResult with request code 100.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
        } else {
            Log.d(TAG, "checkBluetoothEnabled  enabled");
            onBluetoothEnabled();
        }
    }

    /**
     * This popup will launch when the required permissions are denied,
     * and lets the user open the application settings
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,  R.style.DialogAppTheme);
        builder.setMessage(R.string.permission_denied_text);
        builder.setTitle(R.string.permission_needed);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes_grant_permission, (di, i) -> {
            di.dismiss();
            Utility.openApplicationSetting(this);
        });
        builder.setNegativeButton(R.string.cancel, (di, i) -> di.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This popup asks the user to enable location and opens the location settings
     */
    public void showEnableLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,  R.style.DialogAppTheme);
        builder.setMessage(R.string.location_allow_text);
        builder.setTitle(R.string.location_title);
        // With cancel disabled and no negative button text, the only way out of this dialog is the
        // button that opens the location settings.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.open_location_setting, (di, i) -> {
            di.dismiss();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        builder.setNegativeButton(null , null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This method will check location is enabled or not
     * @return boolean value for location enable or disable
     */
    public boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        try {
            // Only the GPS provider is checked; if the call throws, the failure is logged and
            // false is returned, the same as when location is off.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Timber.d("Failed to check GPS Location " + ex.getLocalizedMessage());
        }
        return gpsEnabled;
    }
}
