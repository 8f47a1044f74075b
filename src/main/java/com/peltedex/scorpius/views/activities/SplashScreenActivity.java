/*
 * Shows an animated splash for 4.5 seconds, then opens pairing, device selection or home depending
 * on the stored product type and the saved devices. onCreate stores the product type and loads the
 * matching saved-device list from the database through the view model's LiveData. It also starts
 * measuring the root view's height in parallel. The delayed runnable then reads whichever list the
 * observer has filled by that time, so a list still null when the delay ends is treated like an
 * empty one and leads to pairing. onDestroy cancels the pending runnable.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.database.entity.MixAmpPro;
import com.peltedex.scorpius.databinding.ActivitySplashBinding;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.SplashScreenViewModel;
import com.peltedex.scorpius.views.activities.onboarding.PairingActivity;
import com.garnelix.ue.centurion.Device;

import java.util.List;

public class SplashScreenActivity extends ToolBarBaseActivity {

    private ActivitySplashBinding binding;
    private SplashScreenViewModel splashScreenViewModel;
    /**
     * Written only by the LiveData observer and stays null until its first non-null emission; only
     * the list for the active product type is ever loaded.
     */
    private List<Headset> headsetList;
    private List<MixAmpPro> mixAmpProList;

    private int deviceHeight;
    private String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity and
     * the delayed navigation runs on the UI thread; onDestroy also uses it to cancel that
     * navigation.
     */
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Let the splash window extend beyond the screen decorations
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setAppLocale(preferenceProvider.getLanguageCode(), preferenceProvider.getCountryCode());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        initViewModel();
        // The product type must be stored before getDataBasedOnProductType and the delayed switch
        // read it back from preferences.
        initProductType();
        getDeviceHeight();
        getDataBasedOnProductType();
        //Initialize the gif image to display
        binding.splashView.setGifImageResource(R.drawable.splash_logi);
        // After 4500 ms, branches on the stored product type to start the next screen, then
        // finishes the splash so back does not return to it; an unmatched type starts nothing but
        // still finishes.
        splashHandler.postDelayed(() -> {
            //Set Dpi Density
            setDeviceDensity();
            switch (preferenceProvider.getProductType()) {
                case "boontaeve":
                    navigateApplicationFlowForBoontaeve(mixAmpProList);
                    break;

                case "carbonite":
                    navigateApplicationFlowForCarbonite(headsetList);
                    break;

                case "rogueone":
                    NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                    break;
            }
            //Finish splash screen
            finish();
            //Initialize the delay
        }, 4500L);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation runnable, so leaving the splash before 4.5 seconds does not
        // start another screen from a destroyed activity.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Initialize the view model
     */
    private void initViewModel() {
        splashScreenViewModel = new ViewModelProvider(this).get(SplashScreenViewModel.class);
    }

    /**
     * Get data based on the product type
     */
    private void getDataBasedOnProductType(){
        // Each repository is initialised before its LiveData is requested; rogueone loads nothing
        // because its navigation branch goes straight to home.
        switch (preferenceProvider.getProductType()) {
            case "boontaeve":
                splashScreenViewModel.initMixAmpProRepository();
                getAllMixAmpProDeviceListFromDatabase();
                break;

            case "carbonite":
                splashScreenViewModel.initHeadsetRepository();
                getAllHeadsetDataFromDataBase();
                break;

            case "rogueone":
                break;
        }
    }

    /**
     * Method to retrieve all headset device saved in database
     */
    private void getAllHeadsetDataFromDataBase() {
        splashScreenViewModel.getAllLiveHeadsetDeviceListFromDatabase().observe(this, new Observer<List<Headset>>() {
            @Override
            public void onChanged(List<Headset> headsets) {
                // Null emissions are ignored and keep the previous list; an empty list is stored
                // and later routes to pairing.
                if (headsets != null) {
                    SplashScreenActivity.this.headsetList = headsets;
                }
            }
        });
    }

    /**
     * Method to retrieve all mixamp pro devices saved in database
     */
    private void getAllMixAmpProDeviceListFromDatabase() {
        splashScreenViewModel.getAllLiveMixAmpProDeviceListFromDatabase().observe(this, new Observer<List<MixAmpPro>>() {
            @Override
            public void onChanged(List<MixAmpPro> mixAmpProDevices) {
                if (mixAmpProDevices != null) {
                    SplashScreenActivity.this.mixAmpProList = mixAmpProDevices;
                }
            }
        });
    }

    /**
     * Method to navigate as per saved data for carbonite
     */
    private void navigateApplicationFlowForCarbonite(List<Headset> headsetList) {

        // No saved headset, or no data delivered yet, leads to pairing.
        if (headsetList == null || headsetList.size() == 0) {
            startActivity(new Intent(this, PairingActivity.class));
        }
        else {
            // Saved headsets exist, so the connected devices reported by the device manager are
            // filtered before choosing between home and device selection.
            List<Device> deviceList =  splashScreenViewModel.getConnectedHeadsetDevices(getDeviceManager());
            List<Device> filteredList = Utility.getFilteredHeadsetConnectedDevices(deviceList);

            if (filteredList.size() == 0) {
                NavigationUtility.goToSelectDeviceActivity(this,preferenceProvider.getProductType(),null,false);
            } else {
                // Goes home only when a connected device's address matches a saved headset;
                // otherwise the user picks a device.
                if (getConnectedHeadsetDevice(headsetList, Utility.getFilteredHeadsetConnectedDevices(splashScreenViewModel.getConnectedHeadsetDevices(getDeviceManager())))) {
                    NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                }
                else {
                    NavigationUtility.goToSelectDeviceActivity(this,preferenceProvider.getProductType(),null,false);
                }
            }
        }
    }

    /**
     * Method to navigate as per saved data for boontaeve
     */
    private void navigateApplicationFlowForBoontaeve(List<MixAmpPro> mixAmpProList) {
        // Live connections are not checked here: any saved device is enough to go home.
        if (mixAmpProList == null || mixAmpProList.size() == 0) {
            startActivity(new Intent(this, PairingActivity.class));
        } else {
            NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
        }
    }

    /**
     * Method to get the saved paired device connect for headset by matching it with the paired device
     *
     * @param headsetList        - saved device list
     * @param connectedHeadsetList - connected list
     * @return - is saved device connected
     */
    private boolean getConnectedHeadsetDevice(List<Headset> headsetList, List<Device> connectedHeadsetList) {
        //connected device list
        for (Device device : connectedHeadsetList) {
            //saved device list
            for (Headset headset : headsetList) {
                //saved device mac address
                if (headset.getMacAddress().equalsIgnoreCase(device.getAddress())) {
                    // Addresses compare case-insensitively, so saved "AA:BB:CC:DD:EE:FF" matches
                    // connected "aa:bb:cc:dd:ee:ff"; the first match ends both loops.
                    return true;
                }
            }
        }
        // Reached when no pair matches, including when either list is empty.
        return false;
    }

    /**
     * Method to get and set the device height
     */
    private void getDeviceHeight() {
        // A layout listener is used because the view has no measured height until a layout pass
        // has run.
        binding.splashMainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                deviceHeight = binding.splashMainView.getMeasuredHeight();
                // The height is saved on every pass, including zero-height passes before the view
                // is sized, so the last value saved is the first positive height.
                preferenceProvider.setDeviceHeight(deviceHeight);
                Log.d(TAG, String.valueOf(deviceHeight));
                // The listener unregisters itself only after it sees a positive height, so it
                // keeps firing through zero-height passes.
                if (binding.splashMainView.getMeasuredHeight() > 0) {
                    // removeOnGlobalLayoutListener exists from API 16; older versions need the
                    // deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        binding.splashMainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        binding.splashMainView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    private void initProductType(){
        // Overwrites any stored product type on every launch.
        preferenceProvider.setProductType("carbonite");
    }
}
