/*
 * Sends device and account requests and downloads headset asset images, reporting each outcome to
 * a NetworkResponseCallback. sendDeviceInfoToWeb and getAccountInfo enqueue their calls with this
 * object as the Retrofit callback. Before enqueuing, they set currentRequest so the shared
 * onResponse knows which reply it is handling. getBasicInfo uses its own anonymous callback
 * instead: it stores the asset version for the headset color and, when images are listed, hands
 * eight image URLs to downloadFiles, which fetches them in parallel. Every method overwrites the
 * single networkResponseCallback field, so replies go to whichever listener was set last.
 */
package com.peltedex.scorpius.data.repositories;

import android.util.Log;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.common.model.ImageInfoModel;
import com.peltedex.scorpius.common.retrofit.model.request.DeviceBaseResponse;
import com.peltedex.scorpius.common.retrofit.model.request.DeviceInfoModel;
import com.peltedex.scorpius.common.retrofit.model.response.DownloadedFilesResponse;
import com.peltedex.scorpius.common.retrofit.model.response.ImagesModel;
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.common.utils.Utility;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ChooseDeviceNameRepository extends UserRepository implements Callback<DeviceBaseResponse> {
    /**
     * Tag that onResponse reads to pick its branch; every reply path resets it to empty.
     */
    private String currentRequest="";
    private Call<DeviceBaseResponse> deviceInfoResponseCall;
    private Call<DeviceBaseResponse> accountInfoResponseCall;

    public void sendDeviceInfoToWeb(NetworkResponseCallback networkResponseCallback, DeviceInfoModel deviceInfoModel){
        this.networkResponseCallback= networkResponseCallback;
        // Set before enqueue so the tag is already in place when the asynchronous reply reaches
        // onResponse.
        currentRequest= "SendDeviceInfoToWeb";
        Log.d("REQUEST", new Gson().toJson(deviceInfoModel));
        deviceInfoResponseCall = astroApi.sendDeviceInfo(deviceInfoModel);
        deviceInfoResponseCall.enqueue(this);
    }

    public void getAccountInfo(String userId, NetworkResponseCallback networkResponseCallback, String token){
        this.networkResponseCallback= networkResponseCallback;
        currentRequest= "GetAccountInfo";
        accountInfoResponseCall = astroApi.getAccountInfo(token, userId);
        accountInfoResponseCall.enqueue(this);
    }

    /**
     * Downloads every image URL in parallel and reports once: on success with all the bodies, or
     * with the first error's throwable. colorCode is passed through unchanged into
     * DownloadedFilesResponse.
     */
    public void downloadFiles(NetworkResponseCallback networkResponseCallback, List<ImageInfoModel> imageURLList, int colorCode) {
        this.networkResponseCallback= networkResponseCallback;

        List<Observable<ResponseBody>> apiCalls = new ArrayList<>();

        for (ImageInfoModel link : imageURLList) {
            Observable<ResponseBody> call = astroApi.downloadImageFile(link.getImageURL());
            apiCalls.add(call);
        }
        // zip emits only after every call has produced a body, and its array holds the bodies in
        // imageURLList order, so index i of both lists refers to one image. With an empty list,
        // zip completes without emitting and neither callback runs.
        Observable.zip(
                apiCalls,
                (Object[] objArray) -> {
                    List<ResponseBody> result = new ArrayList<>();
                    for (Object o : objArray) {
                        result.add((ResponseBody) o);
                    }
                    return result;
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    DownloadedFilesResponse downloadedFilesResponse = new DownloadedFilesResponse(imageURLList, items, colorCode);
                    this.networkResponseCallback.onNetworkSuccess(downloadedFilesResponse);
                    Timber.d("Assets request failed......"+downloadedFilesResponse);
                }, throwable -> {
                    this.networkResponseCallback.onNetworkFailure(throwable);
                });
    }

    /**
     * Requests this device's asset info and sends the headset asset version read from
     * preferenceProvider as a string. Because it uses its own callback, currentRequest is left
     * untouched.
     */
    public void getBasicInfo(NetworkResponseCallback listener, String deviceId, String deviceType, String fileFormat, String typeName,
                             String deviceDensity, PreferenceProvider preferenceProvider) {
        networkResponseCallback = listener;
        Call<DeviceBaseResponse> deviceIdResponseCall = astroApi.getBasicInfo(deviceId, deviceType,
                String.valueOf(Utility.INSTANCE.getHeadsetAssetVersion(preferenceProvider)), fileFormat, typeName, deviceDensity);
        Timber.d("deviceId => " + deviceId + " deviceType => " + deviceType + " assetVersion => " +  String.valueOf(Utility.INSTANCE.getHeadsetAssetVersion(preferenceProvider))
                + " fileFormat => " + fileFormat + " typeName => " + typeName + " deviceDensity => " + deviceDensity);
        deviceIdResponseCall.enqueue(new Callback<DeviceBaseResponse>() {
            @Override
            public void onResponse(Call<DeviceBaseResponse> call, Response<DeviceBaseResponse> response) {
                DeviceBaseResponse deviceResponse = response.body();
                // The chained null checks guard each nested getter. A missing level, a false
                // update flag or a null body all end in onNetworkSuccess(null) rather than a
                // failure; Retrofit gives a null body for non-2xx replies.
                if (deviceResponse != null && deviceResponse.getDevice() != null
                        && deviceResponse.getDevice().getAsset() != null
                        && deviceResponse.getDevice().getAsset().isUpdateAvailable()
                        && deviceResponse.getDevice().getAsset().getAsset() != null) {
                    Timber.d("" + deviceResponse.getDevice().getAsset().isUpdateAvailable());
                    // updated Assets Version
                    String colorCode = deviceResponse.getDevice().getColorCode();
                    int headsetColorCode = 0;
                    int assetVersion = 0;
                    // A null colorCode leaves both values at 0, so no version is stored and images
                    // are still downloaded with color code 0. parseInt throws
                    // NumberFormatException on a non-numeric code. For example, colorCode "1" with
                    // asset version 5 stores 5 as the blue headset version and later passes 1 to
                    // downloadFiles; any code other than 0 or 1 stores nothing.
                    if (colorCode != null) {
                        headsetColorCode = Integer.parseInt(colorCode);
                        assetVersion = deviceResponse.getDevice().getAsset().getAsset().getVersion();
                        if (headsetColorCode == 0) {
                            preferenceProvider.setCurrentAssetsVersionForWhiteHeadset(assetVersion);
                        } else if (headsetColorCode == 1) {
                            preferenceProvider.setCurrentAssetsVersionForBlueHeadset(assetVersion);
                        }
                    }

                    if (deviceResponse.getDevice().getAsset().getAsset().getImages() != null) {
                        ImagesModel imagesModel = deviceResponse.getDevice().getAsset().getAsset().getImages();
                        // Eight fixed names are paired with their URLs from ImagesModel, and this
                        // order is kept through the download so each body matches its name.
                        List<ImageInfoModel> imageInfoList = new ArrayList<>();
                        imageInfoList.add(new ImageInfoModel("headset", imagesModel.getHeadset()));
                        imageInfoList.add(new ImageInfoModel("headset_multi_source_mixing", imagesModel.getHeadsetMultiSourceMixing()));
                        imageInfoList.add(new ImageInfoModel("headset_switching_modes", imagesModel.getHeadsetSwitchingModes()));
                        imageInfoList.add(new ImageInfoModel("headset_gaming_and_voice_balancing", imagesModel.getHeadsetGamingAndVoiceBalancing()));
                        imageInfoList.add(new ImageInfoModel("headset_bluetooth_control", imagesModel.getHeadsetBluetoothControl()));
                        imageInfoList.add(new ImageInfoModel("headset_microphone", imagesModel.getHeadsetMicrophone()));
                        imageInfoList.add(new ImageInfoModel("volume_control", imagesModel.getHeadsetVolumeControl()));
                        imageInfoList.add(new ImageInfoModel("profile", imagesModel.getHeadsetProfileEq()));
                        Timber.d("Data In imageurllist....."+imageInfoList);
                        // The same listener is passed on, so the final success or failure of
                        // getBasicInfo is reported by the subscriber in downloadFiles.
                        downloadFiles(networkResponseCallback, imageInfoList, headsetColorCode);
                    } else {
                        networkResponseCallback.onNetworkSuccess(null);
                    }
                } else {
                    networkResponseCallback.onNetworkSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<DeviceBaseResponse> call, Throwable t) {
                networkResponseCallback.onNetworkFailure(t);
            }
        });
    }

    /**
     * Handles replies for the two tagged requests. The tag is cleared before the listener is
     * called, so a request started from inside the listener keeps its own tag. When currentRequest
     * matches neither case, for example when it is empty, no callback runs.
     */
    @Override
    public void onResponse(Call<DeviceBaseResponse> call, Response<DeviceBaseResponse> response) {
        // A successful reply with a body goes to onNetworkSuccess; any other reply goes to onNetworkFailure.
        if(response.isSuccessful() && response.body()!=null){
            switch (currentRequest) {
                case "SendDeviceInfoToWeb":
                    // A body whose getDevice() is null throws NullPointerException here, before
                    // the listener is reached.
                    Log.d("RESPONSE", "MESSAGE" + response.body().getMessage() + "\n" +
                            "ColorCode : " + response.body().getDevice().getColorCode() + "\n"
                            + "Device Model : " + response.body().getDevice().getDeviceModel() + "\n"
                            + "FirmwareVersion : " + response.body().getDevice().getFirmwareVersion() + "\n");
                    currentRequest="";
                    networkResponseCallback.onNetworkSuccess(response.body());
                    break;
                case "GetAccountInfo":
                    // Likewise, a body whose getUser() is null throws NullPointerException here.
                    Log.d("RESPONSE", "MESSAGE" + response.body().getMessage() + "\n" +
                            "UserId : " + response.body().getUser().getUserId() + "\n"
                            + "Nick Name : " + response.body().getUser().getNickName() + "\n"
                            + "Avatar Id : " + response.body().getUser().getAvatarId() + "\n");
                    currentRequest="";
                    networkResponseCallback.onNetworkSuccess(response.body());
                    break;
            }
        } else {
            currentRequest="";
            // Unsuccessful statuses and empty bodies both pass null as the throwable, so listeners
            // cannot tell these cases apart by cause.
            networkResponseCallback.onNetworkFailure(null);
        }
    }

    @Override
    public void onFailure(Call<DeviceBaseResponse> call, Throwable t) {
        // Cleared so a later reply is not matched against the tag of this failed request.
        currentRequest="";
        networkResponseCallback.onNetworkFailure(t);
    }
}
