/*
 * Drives device naming and device setup. Name reads and writes go to the firmware through a
 * CPPConfigAstroManager, which setupCppConfigManager must supply before any firmware call. Device
 * info and basic info go to the web through a repository. A chained token, user id and account
 * lookup stores the user id in the activity's preferences. Downloaded image bodies are written as
 * .webp files under the app's files directory.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.data.repositories.ChooseDeviceNameRepository;
import com.peltedex.scorpius.model.ImageInfoModel;
import com.peltedex.scorpius.retrofit.model.request.DeviceInfoModel;
import com.peltedex.scorpius.retrofit.model.response.UserIdResponse;
import com.peltedex.scorpius.retrofit.network.NetworkHelper;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.lids.android.auth.model.AuthError;
import com.garnelix.lids.android.auth.model.AuthResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class ChooseDeviceNameViewModel extends AndroidViewModel {

    private CPPConfigAstroManager configAstroManager;
    private boolean isNetworkAvailable;
    private ChooseDeviceNameRepository chooseDeviceNameRepository;

    public ChooseDeviceNameViewModel(Application application) {
        super(application);

        // Connectivity is checked once here, so sendDeviceInfoToWeb uses the state from
        // construction time, not from the moment it is called.
        isNetworkAvailable = NetworkHelper.isOnline(application);
        chooseDeviceNameRepository = new ChooseDeviceNameRepository();
    }

    public void setupCppConfigManager(CPPConfigAstroManager configAstroManager) {
        this.configAstroManager = configAstroManager;
    }

    /**
     * Each firmware call passes a fixed integer code to the manager along with any value. The
     * manager field is null until setupCppConfigManager has run.
     */
    public void getDeviceNameFromFirmware() {
        configAstroManager.getDeviceName(1000);
    }

    public void getDeviceDefaultNameFromFirmware(){
        configAstroManager.getDefaultName(1007);
    }

    public void setDeviceNameToFirmware(String deviceName) {
        configAstroManager.setDeviceName(1001, deviceName);
    }

    public void sendDeviceInfoToWeb(NetworkResponseCallback callback,DeviceInfoModel deviceInfoModel){
        // When offline, the request is only logged and the callback is never called.
        if(isNetworkAvailable) {
            chooseDeviceNameRepository.sendDeviceInfoToWeb(callback,deviceInfoModel);
        }else{
            Log.d("REQUEST", "Network not available while sending data");
        }
    }

    public void getBasicInfo(NetworkResponseCallback listener, String deviceId, String os,String resoultion,String orientaion,String screenDensity, PreferenceProvider preferenceProvider) {
        chooseDeviceNameRepository.getBasicInfo(listener, deviceId, os, resoultion, orientaion, screenDensity, preferenceProvider);
    }

    /**
     * Three steps run in order: fetch a token; request the user id with a "Bearer " + token
     * header; store that id and request account info with it. The context must be a
     * ToolBarBaseActivity, or the cast throws ClassCastException when the user id arrives.
     */
    public void fetchTokenAsynchronous(Context context) {

        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T object) {
                // A null result stops the chain silently.
                final AuthResult authResult = (AuthResult) object;
                if (authResult != null) {
                    final String token = authResult.getAccessToken();

                    chooseDeviceNameRepository.getUserId(new NetworkResponseCallback() {
                        @Override
                        public <T> void onNetworkSuccess(T object) {
                            final UserIdResponse  userIdResponse = (UserIdResponse) object;
                            if (userIdResponse != null) {
                                ((ToolBarBaseActivity) context).preferenceProvider.setUserId(userIdResponse.getUserId());
                                // The id just stored is read back from the same preferences and
                                // used for the account request.
                                chooseDeviceNameRepository.getAccountInfo(((ToolBarBaseActivity) context).preferenceProvider.getUserId(), new NetworkResponseCallback() {
                                    @Override
                                    public <T> void onNetworkSuccess(T object) {

                                    }

                                    @Override
                                    public void onNetworkFailure(Throwable t) {

                                    }
                                }, "Bearer " + token);
                            }
                        }
                        @Override
                        public void onNetworkFailure(Throwable t) {
                        }
                    }, "Bearer " + token);
                }
            }

            // Every token failure ends with a log line only; the caller is not told.
            @Override
            public void onNetworkFailure(Throwable th) {
                if (th instanceof AuthError) {
                    ((AuthError) th).getErrorCode();
                } else {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        cause.getMessage();
                    }
                }
                Log.i("REQUEST","failed to get token, show Login/Setup screen");
            }
        });
    }

    /**
     * Response bodies are matched to image entries by index, so responseBodies must have at least
     * as many entries as ingClass. Files go to filesDir/AstroImages/White unless color is 1. For
     * example, color 1 and image name "logo" give filesDir/AstroImages/Blue/logo.webp.
     */
    public void saveImagesToFolder(Context context, List<ImageInfoModel> ingClass, List<ResponseBody> responseBodies, int color) {
        File path = context.getFilesDir();
        File file = new File(path.getAbsolutePath() + "/AstroImages/White");
        File myDir = file;
        if (color == 1) {
            myDir = new File(path.getAbsolutePath() + "/AstroImages/Blue");
        }
        // mkdirs creates any missing parent folders and does nothing if the folder already exists.
        myDir.mkdirs();
        Timber.d("Directory AstroImages is created" + myDir);
        for (int i = 0; i < ingClass.size(); i++) {
            ResponseBody receivedResponseBody = responseBodies.get(i);
            if ( myDir != null) {
                try {
                    File savedFile = new File( myDir + File.separator + ingClass.get(i).getImageName() + ".webp");
                    // Canonical paths resolve ".." and links. A name such as "../x" resolves
                    // outside the target folder, so that body is closed and the entry skipped.
                    if (!savedFile.getCanonicalPath().startsWith(myDir.getCanonicalPath() + File.separator)) {
                        receivedResponseBody.close();
                        continue;
                    }
                    // createNewFile leaves an existing file in place, and FileOutputStream then
                    // truncates it before writing.
                    savedFile.createNewFile();

                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        // The body is copied in 4096-byte chunks until read returns -1 at end of
                        // stream.
                        byte[] fileReader = new byte[4096];
                        inputStream = receivedResponseBody.byteStream();
                        outputStream = new FileOutputStream(savedFile);

                        while (true) {
                            int read = inputStream.read(fileReader);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(fileReader, 0, read);
                        }

                        outputStream.flush();
                    } catch (IOException exception) {
                        // A failed copy is skipped; the streams are still closed below
                    } finally {
                        // The streams are closed even after a failed copy. An IOException from
                        // close falls through to the outer catch.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } catch (IOException exception) {
                    // An IOException from path resolution, file creation or closing is printed,
                    // and the loop moves to the next image.
                    exception.printStackTrace();
                }
            }
        }
    }
}
