/*
 * Lets a firmware download screen start and cancel a file download through its own
 * HeadsetFWRepository, which reports results to the caller's NetworkResponseCallback.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.data.repositories.HeadsetFWRepository;
import com.peltedex.scorpius.retrofit.network.NetworkHelper;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;

public class HeadsetFWDownloadViewModel extends AndroidViewModel {

    /**
     * Read once in the constructor, so it does not follow connectivity changes for the rest of the
     * view model's life.
     */
    public boolean isNetworkAvailable;
    private HeadsetFWRepository headsetFWRepository;

    public HeadsetFWDownloadViewModel(@NonNull Application application) {
        super(application);
        isNetworkAvailable = NetworkHelper.isOnline(application);
        headsetFWRepository = new HeadsetFWRepository();
    }

    public void downloadFile(NetworkResponseCallback networkResponseCallback, String fileUrl) {
        headsetFWRepository.downloadFile(networkResponseCallback, fileUrl);
    }

    /**
     * Acts on the same repository instance that started the download.
     */
    public void cancelDownloadFileRequest() {
        headsetFWRepository.cancelDownloadFileRequest();
    }
}
