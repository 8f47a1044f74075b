/*
 * Holds the state behind the settings screen and forwards its requests to other layers. setData
 * builds the settings list from a Headset, and the static bind method hands that list and the
 * shared adapter to a RecyclerView through data binding. The get…FromCPPDevice methods send fixed
 * request ids to the config manager, so setupCppConfigManager must run before any of them. The
 * network calls are passed straight to SettingsRepository, and saveImagesToFolder writes
 * downloaded image bodies into app-private storage.
 */
package com.peltedex.scorpius.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.data.repositories.SettingsRepository;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.listener.NetworkListener;
import com.peltedex.scorpius.model.ImageInfoModel;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.SettingsUtility;
import com.peltedex.scorpius.views.adapters.SettingsAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class SettingsActivityViewModel extends BaseViewModel {

    private Context context;

    /**
     * Starts out as an empty list, so the bindable getter never returns null before setData runs.
     */
    private ArrayList<SettingsModel> settingsList;
    /**
     * One adapter per view model; bind reuses it and only changes the data it shows.
     */
    private SettingsAdapter settingsAdapter;
    /**
     * Stays null until setupCppConfigManager is called.
     */
    private CPPConfigAstroManager configAstroManager;

    private SettingsRepository settingsRepository;


    public SettingsActivityViewModel(Context context) {
        this.context = context;
        settingsList = new ArrayList<>();
        settingsAdapter = new SettingsAdapter(context);
        settingsRepository = new SettingsRepository(context);
        // Builds an activity component on top of the application component taken from the context,
        // then injects this instance.
        DaggerActivityComponent.builder().astroApplicationComponent(AstroApplication.get(context)
                .getAppComponent()).build().inject(this);
    }

    /**
     * Set manager instance to ViewModel
     *
     * @param cppConfigAstroManager Manager class instance.
     */
    public void setupCppConfigManager(CPPConfigAstroManager cppConfigAstroManager) {
        this.configAstroManager = cppConfigAstroManager;
    }

    /**
     * Method to get deviceName.
     */
    public void getDeviceNameFromCPPDevice() {
        // Only sends the request. The method is void, so no device name comes back through this
        // call.
        configAstroManager.getDeviceName(1000);
    }

    /**
     * Method to get FW version.
     */
    public void getFWVersionFromCPPDevice() {
        configAstroManager.getFWVersion(1003);
    }

    /**
     * This method is used to get device color
     */
    public void getDeviceColorFromCPPDevice() {
        configAstroManager.getDeviceColor(1002);
    }

    /**
     * Method to get device model.
     */
    public void getDeviceModelFromCPPDevice() {
        configAstroManager.getDeviceModel(1004);
    }

    /**
     * Method to get HW revision.
     */
    public void getHWRevisionFromCPPDevice() {
        configAstroManager.getHardwareRevision(1005);
    }


    /**
     * This method is used to setModel
     */
    public void setData(Headset currentDevice) {
        // Swaps in a new list object instead of changing the old one in place.
        settingsList = SettingsUtility.populateSettingData(context, currentDevice);
        // Raises a change notification so that binding sees the new list reference.
        notifyPropertyChanged(38);
    }

    /**
     * This method is used to get getter of SettingsList which is used
     * for data binding
     *
     * @return ArrayList<SettingsModel>
     */
    @Bindable
    public ArrayList<SettingsModel> getSettingsList() {
        return settingsList;
    }

    /**
     * This method is used to get getter of SettingsAdapter which is used
     * for data binding
     *
     * @return SettingsAdapter
     */
    @Bindable
    public SettingsAdapter getSettingsAdapter() {
        return settingsAdapter;
    }


    /**
     * This method is used to bind settingsAdapter so data binding adds data to adapter
     *
     * @param recyclerView
     * @param adapter
     * @param settingsList
     */
    @BindingAdapter({"bind:adapter", "bind:settingsList"})
    public static void bind(RecyclerView recyclerView, SettingsAdapter adapter, ArrayList<SettingsModel> settingsList) {
        // Sets the adapter again on every binding pass, then pushes the current list into it.
        recyclerView.setAdapter(adapter);
        adapter.update(settingsList);
    }

    /**
     * Pairs each image entry with the response body at the same index, so responseBodyList needs
     * at least as many items as imageInfoModelList.
     */
    public void saveImagesToFolder(Context context, List<ImageInfoModel> imageInfoModelList, List<ResponseBody> responseBodyList, int colorCode) {
        File path = context.getFilesDir();
        // colorCode 1 selects the Blue folder and any other value keeps White. For example,
        // colorCode 0 gives filesDir/AstroImages/White.
        File directory = new File(path.getAbsolutePath() + "/AstroImages/White");
        if (colorCode == 1) {
            directory = new File(path.getAbsolutePath()+"/AstroImages/Blue");
        }

        // Creates the missing parent folders as well as the colour folder itself.
        directory.mkdirs();// if the folder does not exist, create it

        Timber.d("Directory AstroImages is created"+ directory);
        for (int i=0; i<imageInfoModelList.size(); i++) {
            ResponseBody body = responseBodyList.get(i);
            if (directory != null) {
                try {
                    // The file is named after the image name with ".webp" added, so two entries
                    // with the same name write to the same file.
                    File file = new File(directory + File.separator + imageInfoModelList.get(i).getImageName() + ".webp");
                    // Makes an empty file even if the copy below fails.
                    file.createNewFile();

                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {

                        // Copies through a buffer of at most 4096 bytes per read. A 10,000-byte
                        // body, for example, could be read as 4096, 4096 and 1808 bytes before
                        // read returns -1.
                        byte[] fileReader = new byte[4096];

                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(file);

                        while (true) {
                            int read = inputStream.read(fileReader);

                            if (read == -1) {
                                break;
                            }

                            // Writes only the bytes that were read, not the whole buffer.
                            outputStream.write(fileReader, 0, read);
                        }

                        outputStream.flush();

                    } catch (IOException e) {
                        // a failed copy is skipped; streams are closed below
                    } finally {
                        // Closes each stream that was opened, whether or not the copy succeeded.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    // Catches createNewFile and close failures for this entry, and the loop goes
                    // on to the next image.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Forwards the context and callback to the repository, and results come back through the
     * callback.
     */
    public void goToLogin(Context context, NetworkListener networkResponseCallback) {
        settingsRepository.goToLogin(context, networkResponseCallback);
    }

    public void getBasicInfo(PreferenceProvider preferenceProvider, NetworkListener networkResponseCallback) {
        settingsRepository.getBasicInfo(preferenceProvider, networkResponseCallback);
    }

    public void downloadFiles(NetworkListener networkResponseCallback, List<ImageInfoModel> imageInfoModelList, int colorCode) {
        // colorCode is passed on unchanged.
        settingsRepository.downloadFiles(networkResponseCallback, imageInfoModelList, colorCode);
    }

    public void fetchTokenAsynchronous(Context context, NetworkListener networkResponseCallback) {
        settingsRepository.fetchTokenAsynchronous(context, networkResponseCallback);
    }

    public void logout(NetworkListener networkResponseCallback) {
        settingsRepository.logout(networkResponseCallback);
    }

    public void syncSourceTypeDataToServer(List<HeadsetMixerSourceType> sourceType) {
        settingsRepository.syncSourceTypeDataToServer(sourceType);
    }

    /**
     * Passes every argument to the repository in the same order, and the response arrives through
     * the callback.
     */
    public void getDeviceOTAUpdateDetails(NetworkResponseCallback networkResponseCallback,
                                          String warrantySerialNumber,
                                          String hwModelNumber,
                                          String hwRevision, String currentFWVersion,
                                          String colorIdentifier, String clientApp,
                                          String clientAppVersion, String clientOs,
                                          String clientOsVersion, String clientLanguage) {
        settingsRepository.getDeviceOTAUpdateDetails(networkResponseCallback, warrantySerialNumber, hwModelNumber, hwRevision, currentFWVersion,
                colorIdentifier, clientApp, clientAppVersion, clientOs, clientOsVersion, clientLanguage);
    }

}
