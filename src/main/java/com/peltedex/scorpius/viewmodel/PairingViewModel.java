/*
 * Supports device pairing. Login, token, basic info, download and source-type sync calls are
 * forwarded to a PairingRepository, and the mixer source type LiveData is fetched once and kept.
 * saveImagesToFolder writes downloaded image bodies into an app-internal folder chosen by color,
 * pairing each body with its image info by list index. isInsideFolder checks each target path
 * first, so an image name that resolves outside that folder is skipped.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.data.repositories.PairingRepository;
import com.peltedex.scorpius.listener.NetworkListener;
import com.peltedex.scorpius.model.ImageInfoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class PairingViewModel extends AndroidViewModel {

    private final PairingRepository pairingRepository;

    // headset mixers and their sourcetypes and sources
    private LiveData<List<RelationHeadsetMixerSourceTypesSources>> mixerSourceTypeLiveData;

    public PairingViewModel(@NonNull Application application){
        super(application);
        pairingRepository = new PairingRepository(application);
        // Fetched once here, so every call to getAllHeadsetMixerSourceTypeData returns this same
        // LiveData instance.
        mixerSourceTypeLiveData = pairingRepository.getAllHeadsetMixersSourceTypesData();
    }

    public void saveImagesToFolder(Context applicationContext, List<ImageInfoModel> imageInfoModels, List<ResponseBody> responseBodies, int selectedColorValue) {

        File imageFolder;
        File file = applicationContext.getFilesDir();
        // White is the default; only selectedColorValue 1 switches to Blue, so any other value,
        // including 0, writes into White.
        imageFolder = new File(file.getAbsolutePath() + "/AstroImages/" + "White");
        if (selectedColorValue == 1) {//blue color
            imageFolder = new File(file.getAbsolutePath() + "/AstroImages/" + "Blue");
        }
        // mkdirs creates both AstroImages and the color folder in one call if either is missing.
        imageFolder.mkdirs();

        Timber.d("Directory AstroImages is created" + imageFolder);

        // Iterates over imageInfoModels, so responseBodies needs at least as many entries; the
        // body at index i is written under the name at index i.
        for (int index = 0; index < imageInfoModels.size(); ++index) {
            ResponseBody body = responseBodies.get(index);
            if (imageFolder != null) {
                try {
                    // Example: folder .../AstroImages/White and name "logo" give
                    // .../AstroImages/White/logo.webp.
                    File imageFile = new File(imageFolder + File.separator + imageInfoModels.get(index).getImageName() + ".webp");
                    // A name like "../Blue/x" resolves to .../AstroImages/Blue/x.webp, which does
                    // not start with ".../White/", so it is skipped; the loop still processes the
                    // next image.
                    if (!isInsideFolder(imageFolder, imageFile)) {
                        Timber.d("Image name outside of image folder skipped: " + imageInfoModels.get(index).getImageName());
                        continue;
                    }
                    // createNewFile returns false for an existing file, but the FileOutputStream
                    // below truncates it anyway, so a repeat save overwrites the old image.
                    imageFile.createNewFile();
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        byte[] fileReader = new byte[4096];
                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(imageFile);

                        // Copies in 4096-byte blocks until read returns -1, writing only the bytes
                        // read each time so a short final block adds no stray data.
                        while (true) {
                            int read = inputStream.read(fileReader);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(fileReader, 0, read);
                        }

                        outputStream.flush();
                    } catch (IOException e) {
                        // a partly written image is removed; the streams are still closed below
                        Timber.e(e, "Image copy failed, partial file removed: " + imageFile);
                        imageFile.delete();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    // Reached when createNewFile, the path check or closing a stream fails; that
                    // image is left as it is and the loop moves on to the next index.
                    e.printStackTrace();
                }

            }
        }
    }

    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator stops a sibling folder whose name begins with the same text from
        // passing: .../WhiteX/a.webp starts with .../White but not with .../White/.
        return targetPath.startsWith(folderPath + File.separator);
    }

    public void goToLogin(Context applicationContext, NetworkListener listener) {
        pairingRepository.goToLogin(applicationContext, listener);
    }

    public void getBasicInfo(PreferenceProvider preferenceProvider, NetworkListener listener) {
        pairingRepository.getBasicInfo(preferenceProvider, listener);
    }

    public void downloadFiles(NetworkListener listener, List<ImageInfoModel> imageUrlModelList, int selectedColorValue) {
        pairingRepository.downloadFiles(listener, imageUrlModelList, selectedColorValue);
    }

    public void fetchTokenAsynchronous(Context applicationContext, NetworkListener listener) {
        pairingRepository.fetchTokenAsynchronous(applicationContext, listener);
    }

    public void syncSourceTypeDataToServer(List<HeadsetMixerSourceType> sourceDataList) {
        pairingRepository.syncSourceTypeDataToServer(sourceDataList);
    }

    public LiveData<List<RelationHeadsetMixerSourceTypesSources>> getAllHeadsetMixerSourceTypeData() {
        return mixerSourceTypeLiveData;
    }

}
