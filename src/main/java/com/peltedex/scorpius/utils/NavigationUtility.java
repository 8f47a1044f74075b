/*
 * Routes a product type key to the screen for that product, so callers pass the key and the
 * current context and never name activity classes directly. Each method resolves the target
 * activity by reflection from the app's package name plus a fixed class path, sometimes copies the
 * calling intent's extras forward, and starts it from the given context. Keys with no screen in a
 * flow leave the intent without a target or do nothing. No state is kept between calls.
 */
package com.peltedex.scorpius.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peltedex.scorpius.views.activities.SelectProductActivity;

import java.util.Objects;

public class NavigationUtility {

    /**
     * Starts the product's home screen as the root of a fresh task and finishes the caller, so
     * back navigation cannot return to the screens beneath it. The context must be an Activity
     * because of the cast on the last line, and productType must not be null, since switching on a
     * null String throws NullPointerException.
     */
    public static void goToHomeActivity(Context context, String productType, Intent previousIntent) {
        // Replaced in each matched case; it stays this bare intent, with no target class, when the
        // key is unmatched or the class lookup fails.
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    // The class name is built under the running package, e.g. package "com.x"
                    // gives "com.x.views.activities.HeadsetHomeActivity"; if forName throws, the
                    // assignment never happens and the extras below are skipped.
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.HeadsetHomeActivity"));
                    if (previousIntent != null) {
                        // A non-null previousIntent must carry extras, or requireNonNull throws;
                        // this hands the state the earlier screen received on to the home screen.
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    break;
                case "carina":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.MixAmpHomeActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    break;
                case "boontaeve":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.MixAmpProHomeActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
                case "rogueone":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.RogueOneHomeActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // NEW_TASK with CLEAR_TASK removes every activity already in the task before the new
        // screen launches, leaving it as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Opens the screen that ends setup and keeps the caller in the back stack. For "boontaeve" the
     * caller decides the target: from the product picker it goes to the searching screen first,
     * and from anywhere else straight to setup complete.
     */
    public static void goToSetUpCompleteActivity(Context context, String productType, Intent previousIntent) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.onboarding.SetupCompleteActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
                case "carina":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.onboarding.MixAmpSetupCompleteActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
                case "boontaeve":
                    // This checks the runtime type of the calling context, so an application
                    // context or any other screen always takes the setup complete branch.
                    if (context instanceof SelectProductActivity) {
                        intent = new Intent(context, Class.forName(packageName + ".views.activities.onboarding.MixAmpProSearchingActivity"));
                    } else {
                        intent = new Intent(context, Class.forName(packageName + ".views.activities.onboarding.MixAmpProSetupCompleteActivity"));
                    }
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        context.startActivity(intent);
    }

    /**
     * "carbonite" and "carina" pair through the system Bluetooth settings, while "boontaeve" has
     * its own in-app search screen. previousIntent is not read, and any other key does nothing.
     */
    public static void goToOnBoardingFlowActivity(Context context, String productType, Intent previousIntent) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                case "carina":
                    Utility.openBluetoothSettings(context);
                    break;
                case "boontaeve":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.onboarding.MixAmpProSearchingActivity"));
                    context.startActivity(intent);
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every matched key passes isFromSetting under the same "isFromHeadsetSettings" extra name, so
     * each tour screen reads one key whatever the product. previousIntent's extras are not copied
     * here.
     */
    public static void goToTourViewActivity(Context context, String productType, Intent previousIntent, boolean isFromSetting) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.HeadsetTourViewActivity"));
                    intent.putExtra("isFromHeadsetSettings", isFromSetting);
                    break;
                case "carina":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.MixAmpTourViewActivity"));
                    intent.putExtra("isFromHeadsetSettings", isFromSetting);
                    break;
                case "boontaeve":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.TourViewActivity"));
                    intent.putExtra("isFromHeadsetSettings", isFromSetting);
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        context.startActivity(intent);
    }

    /**
     * Only "boontaeve" has a daisy-chain settings screen; the other keys leave the intent without
     * a component.
     */
    public static void goToDaisyChainSettingActivity(Context context, String productType, Intent previousIntent) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    break;
                case "carina":
                    break;
                case "boontaeve":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.daisychain.MixAmpProDaisyChainSettingsActivity"));
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // getComponent() is null for the bare intent made at the top, so this guard skips the
        // start when no target was resolved.
        if (intent.getComponent() != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Only "carbonite" has a tone settings screen; for other keys the component check below skips
     * the start.
     */
    public static void goToToneSettingActivity(Context context, String productType, Intent previousIntent) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.ToneSettingActivity"));
                    break;
                case "carina":
                    break;
                case "boontaeve":
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (intent.getComponent() != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Unlike its neighbours, this starts from a null intent, so the null test below serves as the
     * component check: only "carbonite" opens the firmware update screen.
     */
    public static void goToFirmwareActivity(Context context, String productType) {
        Intent intent = null;
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.ota.HeadsetFWUpdateAvailableActivity"));
                    break;
                case "carina":
                case "boontaeve":
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Only "carina" opens the profiles screen; other keys are skipped by the component check.
     */
    public static void goToProfileActivity(Context context, String productType) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    break;
                case "carina":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.ProfilesActivity"));
                    break;
                case "boontaeve":
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (intent.getComponent() != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Same lookup and extras forwarding as goToHomeActivity but without the task flags or
     * finishing, so the device picker opens on top of the caller. isFromSettings is not read.
     */
    public static void goToSelectDeviceActivity(Context context, String productType, Intent previousIntent, boolean isFromSettings) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        try {
            switch (productType) {
                case "carbonite":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.HeadsetSelectDeviceActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
                case "carina":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.SelectDeviceActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
                case "boontaeve":
                    intent = new Intent(context, Class.forName(packageName + ".views.activities.onboarding.MixAmpProSelectDeviceActivity"));
                    if (previousIntent != null) {
                        intent.putExtras(Objects.requireNonNull(previousIntent.getExtras()));
                    }
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        context.startActivity(intent);
    }
}
