/*
 * Static helpers for a headset companion app. They cover text styling, a short-lived top popup,
 * Bluetooth and network checks, and conversions between percentages and device volume or mix
 * scales. They also read images and firmware files from app storage, and filter discovered or
 * connected devices by address pattern. Several methods cast the given Context to
 * ToolBarBaseActivity to read its preferenceProvider (product type, headset color), so callers
 * must pass such an activity. The only mutable shared state is the static activeDevice, which
 * getConnectedDevice reads.
 */
package com.peltedex.scorpius.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.constants.AppConstants;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.lids.android.auth.LIDSAuthManager;
import com.garnelix.lids.android.auth.OAuth2ClientKt;
import com.garnelix.lids.android.auth.model.AuthResult;
import com.garnelix.ue.centurion.Device;
import com.garnelix.ue.centurion.DeviceManager;
import com.garnelix.ue.centurion.connection.ConnectionType;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo;

import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utility {

    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    private static final int VOLUME_HIGHEST_VALUE = 15;
    /**
     * Device whose address getConnectedDevice matches against. Nothing in this class assigns it,
     * so callers must set it before that method runs or the address lookup throws on null.
     */
    public static ICPPDevice activeDevice;
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat();


    /**
     * Rebuilds the view's text as a SpannableString and swaps each URLSpan for an equivalent span
     * that draws without underline. Each new span keeps the same URL and the same start and end,
     * so links stay clickable and cover the same characters.
     */
    public static void stripUnderlines(final TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // The old span must be removed before the replacement is set over the same range, or
            // both spans would apply and the underline would still be drawn.
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        // Setting the text back is required because the edits were made on a copy, not on the
        // view's own text.
        textView.setText(s);
    }


    /**
     * Keeps URLSpan's click behavior and link color, but turns off the underline after the
     * superclass has configured the paint.
     */
    private static class URLSpanNoUnderline extends URLSpan {
        private URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Builds a mask of the given length by repeated concatenation, so 4 yields four asterisks. A
     * length of zero or less yields no characters.
     */
    public static String getAstricSignedPassword(int length) {
        String s = "";
        for (int i = 0; i < length; i++) {
            s += "*";
        }
        return s;
    }

    public static void setCursorAtEndEditText(EditText editText) {
        if (editText != null) {
            // Places the caret after the last character. A null EditText is ignored.
            editText.setSelection(editText.getText().length());
        }
    }




    public static String getBluetoothDeviceName() {
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Falls back to the literal label when the device has no Bluetooth adapter or the adapter
        // reports no name.
        if (mBluetoothAdapter != null && mBluetoothAdapter.getName() != null) {
            return mBluetoothAdapter.getName();
        } else {
            return "Bluetooth";
        }
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only an active network that also reports connected counts, so a network that is still
        // connecting returns false.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;


    }




    /**
     * The context must be an Activity, because it is cast to one to find the popup's root view.
     */
    public static void displayStockSticker(final Context context, String msg) {
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.layout_stock_sticker,
                (ViewGroup) ((Activity) context).findViewById(R.id.stock_sticker));
        final View customizedView = popupView.findViewById(R.id.backgroundLayout);
        final ImageView popupCheckbox = (ImageView) popupView.findViewById(R.id.checkbox);
        // The popup spans the screen width and is not focusable, so the window beneath keeps
        // receiving input.
        final PopupWindow pw = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, false);
        final TextView popupText = (TextView) popupView.findViewById(R.id.popupText);
        popupText.setText(msg);
        pw.showAtLocation(popupView, Gravity.TOP, 0, 0);
        // Only ToolBarBaseActivity gets to restyle the sticker background; other activities show
        // the default layout.
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setStockStickerProperties(customizedView);
        }
        popupCheckbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                pw.dismiss();
                // Returning false lets the touch continue to other handlers after the popup is
                // dismissed.
                return false;
            }
        });
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread. The popup closes after 3000 ms unless it was touched
        // first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pw.dismiss();
            }
        }, 3000);

    }



    /**
     * Copies address, bond state and name from a discovery result into the app's item model.
     * Connection type and color are left unset.
     */
    public static DiscoveryInfoItem getDiscoveryInfoItem(GenericDiscoveryInfo d) {
        DiscoveryInfoItem discoveryInfoItem = new DiscoveryInfoItem();
        discoveryInfoItem.setAddress(d.getAddress());
        discoveryInfoItem.setBondState(d.getBondstate());
        discoveryInfoItem.setName(d.getName());
        return discoveryInfoItem;

    }

    /**
     * Same mapping for a platform BluetoothDevice, reading its bond state and name directly.
     */
    public static DiscoveryInfoItem getDiscoveryInfoItem(BluetoothDevice d) {
        DiscoveryInfoItem discoveryInfoItem = new DiscoveryInfoItem();
        discoveryInfoItem.setAddress(d.getAddress());
        discoveryInfoItem.setBondState(d.getBondState());
        discoveryInfoItem.setName(d.getName());
        return discoveryInfoItem;

    }







    public static void fetchToken(NetworkResponseCallback listener)
    {
        // Requests a token and routes the single outcome to the callback: a result goes to
        // onNetworkSuccess and an error goes to onNetworkFailure.
        OAuth2ClientKt.applyAndroidSchedulers(LIDSAuthManager.Companion.getToken()).subscribe(new Consumer<AuthResult>() {
            @Override
            public final void accept(AuthResult authResult) {
                listener.onNetworkSuccess(authResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                listener.onNetworkFailure(it);
            }
        });

    }

    public static int getDeviceVolumeFromVolumePercentage(int volumePercentage)
    {
        // Scales a 0 to 100 percentage onto the device range, then rounds to the nearest step.
        // With a maximum of 15, 50 percent gives 750 / 100 = 7.5, which rounds to 8.
        double volumevalue = AppConstants.HEADSET_MAX_DEVICE_VOLUME*volumePercentage;
        int finalVolumeValue = (int) Math.round(volumevalue / 100);
        Timber.d("getDeviceVolumeFromVolumePercentage volume percentage "+volumePercentage+ " volume value "+volumevalue+ " final volume value "+finalVolumeValue);
        return finalVolumeValue;
    }

    public static int getVolumePercentage(int deviceVolume) {
        // Inverse of the method above, so a round trip can land one step off because of rounding.
        // With a maximum of 15, a volume of 8 gives 800 / 15 = 53.33, which rounds to 53.
        double volumevalue = deviceVolume*100;
        int finalVolumeValue = (int) Math.round(volumevalue / AppConstants.HEADSET_MAX_DEVICE_VOLUME);
        Timber.d("getVolumePercentage deviceVolume "+deviceVolume+ " volume value "+volumevalue+ " final volume value "+finalVolumeValue);
        return finalVolumeValue;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Bitmap getImageFromStorage(Context context, String imageName)
    {
        try {
            File f = null;
            File filesDirPath = context.getFilesDir();
             // Images are read from a White subfolder unless the stored headset color is 1, in
             // which case the Blue subfolder is used instead.
             f = new File(filesDirPath.getAbsolutePath() + "/AstroImages/White", imageName);
            // This cast needs the context to be a ToolBarBaseActivity. Any other context throws,
            // and the catch below turns that into a null result.
            if(((ToolBarBaseActivity) context).preferenceProvider.getPrefHeadsetColor() == 1) {
                 f = new File(filesDirPath.getAbsolutePath() + "/AstroImages/Blue", imageName);
            }
        Timber.d("Image path is "+f.getPath());

            if(f.exists()) {
                return BitmapFactory.decodeStream(new FileInputStream(f));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Null means the file was absent or any step above failed.
        return null;
    }

    public static Device getConnectedDevice(DeviceManager deviceManager)
    {
        List<Device> deviceList = deviceManager.getConnectedDevices();
        // A null list from the manager is treated as no connected device.
        if (deviceList == null)
            return null;
        // With exactly one connected device, a matching address is enough, whatever its connection
        // type.
        if (deviceList.size() == 1 && deviceList.get(0).getAddress().equalsIgnoreCase(Utility.activeDevice.getAddress())){
            return deviceList.get(0);
        }
        for (Device device: deviceList){
            // With several devices, or a single non-matching one, the address must match and the
            // connection must also be SPP.
            if (device.getAddress().equalsIgnoreCase(Utility.activeDevice.getAddress()) && device.getConnectionType()== ConnectionType.SPP){
                return device;
            }
        }
        return null;
    }

    public static int getHeadsetMixPercentage(int mixValue) {
        // Converts a raw mix value to a rounded percentage of the maximum mix value. The product
        // is computed in int before the cast to double, so the division itself is fractional.
        int percentage = (int) Math.round((double) (mixValue * 100) / AppConstants.HEADSET_MAXIMUM_MIX_VALUE);
        Timber.d("mixValue "+mixValue+" and percentage value "+percentage);
        return percentage;
    }

    public static int getHeadsetMixValue(int mixPercentage) {

        // Inverse conversion. Dividing by 100.0 keeps the result fractional so Math.round rounds
        // instead of truncating.
        int convertedMixValue = (int) Math.round((AppConstants.HEADSET_MAXIMUM_MIX_VALUE * mixPercentage)/100.0);
        Timber.d("mixPercentage "+mixPercentage+" convertedMixValue value "+convertedMixValue);
        return (convertedMixValue);
    }
    /**
     * call bluetooth setting activities
     */

    public static void openBluetoothSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            // NEW_TASK lets this start from a non-Activity context. A missing settings screen is
            // caught and only logged.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.d("BluetoothSettings activity not found for device");
        }
    }

    /**
     * Selection 1, 2 and 3 each map to one firmware file name in the given directory. The result
     * is the file's bytes, or an empty array when the directory is null or the file does not
     * exist.
     */
    public static byte[] getFirmwareFileContent(File firmwareDirectory, int selectedHeadsetToUpdate)
    {
        byte[] byteArray = new byte[0];
        if (firmwareDirectory != null) {
            String fileName = "";
            String filePath = firmwareDirectory.getAbsolutePath();
            switch (selectedHeadsetToUpdate) {
                case 1:
                    fileName = "params.cfs.bin.dfu";
                    break;
                case 2:
                    fileName = "data.cfs.bin.dfu";
                    break;
                case 3:
                    fileName = "tabor.cfs.bin.dfu";
                    break;
            }
            File file = new File(filePath, fileName);
            if (file.exists()) {

                // The file length is cast to int, so the whole file is expected to fit in a single
                // array.
                int size = (int) file.length();
                // The array is sized before reading; after an I/O error an empty array comes back
                // instead.
                byteArray = new byte[size];

                BufferedInputStream buf = null;
                try {
                    buf = new BufferedInputStream(new FileInputStream(file));
                    buf.read(byteArray, 0, size);
                    buf.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    byteArray = new byte[0];
                } catch (IOException e) {
                    e.printStackTrace();
                    byteArray = new byte[0];
                }

            }
        }
        return byteArray;
    }

            public static List<DiscoveryInfoItem> getFilteredDevices(Context context, List<DiscoveryInfoItem> previousPairedDevice)
            {
                List<DiscoveryInfoItem> filteredDeviceList = new ArrayList<DiscoveryInfoItem>();
                Pattern pattern = null;

                // Only "carbonite" defines an address pattern. The other listed products, and any
                // unlisted product type, get no pattern and so an empty result.
                switch (((ToolBarBaseActivity)context).preferenceProvider.getProductType())
                {
                    case "carbonite":
                        // Matches uppercase colon-separated addresses that begin 40:47:6A, whose
                        // fourth octet is 20 through 28, followed by any two hex octets. For
                        // example, 40:47:6A:25:AB:CD passes, while 40:47:6A:29:AB:CD and lowercase
                        // hex do not.
                        pattern = Pattern.compile("^(40:47:6A:[2][0-8](:[0-9A-F]{2}){2})$");
                        break;
                    case "carina":
                        // No address pattern for this product
                        break;
                    case "boontaeve":
                        // No address pattern for this product
                        break;
                }
                if (pattern == null) return filteredDeviceList;
                for (DiscoveryInfoItem item : previousPairedDevice)
                {
                    Timber.d("Device Name => "+ item.getName() + "& Its Mac Address =>"+item.getAddress());
                    // Items keep their input order; each one whose address fully matches is added.
                    Matcher matcher = pattern.matcher(item.getAddress());
                    if(matcher.matches())
                    {
                        Timber.d("Filtered Mac Address =>"+item.getAddress());
                        filteredDeviceList.add(item);
                    }
                }
                return filteredDeviceList;
            }

    /**
     * Builds a discovery item from a stored headset record, always as an SPP connection and
     * carrying the saved color. Bond state is not set.
     */
    public static DiscoveryInfoItem getCPPSPPDiscoveryInfoItemByHeadsetDBList(Headset headset) {
        DiscoveryInfoItem discoveryInfoItem = new DiscoveryInfoItem();
        discoveryInfoItem.setAddress(headset.getMacAddress());
        discoveryInfoItem.setConnectionType(ConnectionType.SPP);
        discoveryInfoItem.setName(headset.getName());
        discoveryInfoItem.setColor(headset.getColorCode());

        return discoveryInfoItem;
    }

    public static void openApplicationSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI with this app's own package name opens the details screen for this
            // app. A failure to start it is caught and logged.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.d("Application setting not found");
        }
    }

    public static int getHeadsetAssetVersion(PreferenceProvider preferenceProvider) {
        // Only "carbonite" has tracked asset versions, chosen by color: 0 reads the white version
        // and 1 reads the blue one. Any other product or color returns 0.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            if (preferenceProvider.getPrefHeadsetColor() == 0)
                return preferenceProvider.getCurrentAssetsVersionForWhiteHeadset();
            else if (preferenceProvider.getPrefHeadsetColor() == 1)
                return preferenceProvider.getCurrentAssetsVersionForBlueHeadset();
        }
        return 0;
    }

    public static List<Device> getFilteredHeadsetConnectedDevices(List<Device> connectedDevice) {
        List<Device> connectedFilteredDevices = new ArrayList<Device>();
        // Uses the same address pattern as the "carbonite" case above, and applies it whatever the
        // stored product type.
        Pattern pattern = Pattern.compile("^(40:47:6A:[2][0-8](:[0-9A-F]{2}){2})$");

        for (Device device : connectedDevice)
        {
            Timber.d("Device Address => "+device.getAddress());
            Matcher matcher = pattern.matcher(device.getAddress());
            if (matcher.matches()) {
                Timber.d("Filtered Mac Address =>"+device.getAddress());
                connectedFilteredDevices.add(device);
            }
        }
        // Returns a new list, so the caller's list is left untouched.
        return connectedFilteredDevices;
    }


}
