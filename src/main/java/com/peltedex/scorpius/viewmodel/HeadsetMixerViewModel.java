/*
 * Serves the headset mixer screens by passing every call to a HeadsetMixerRepository created for
 * this view model. The calls cover LiveData reads, inserts, updates and deletes of mixers, sources
 * and source types, plus server sync, update and delete calls that report through a
 * NetworkResponseCallback. init must run before the two cached getters return anything but null,
 * while the other read methods ask the repository on each call.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources;
import com.peltedex.scorpius.data.repositories.HeadsetMixerRepository;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;

import java.util.List;

public class HeadsetMixerViewModel extends AndroidViewModel {

    /**
     * Assigned only by init, so it is null until then.
     */
    private LiveData<List<HeadsetMixer>> headsetMixersLiveData;
    /**
     * Also null until init; getAllHeadsetMixerSourceTypeData returns this field as it is.
     */
    private LiveData<List<RelationHeadsetMixerSourceTypesSources>> mixerSourceTypeLiveData;
    private HeadsetMixerRepository headsetMixerRepository;

    private Application application;

    public HeadsetMixerViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        // Built with new for each view model rather than fetched from a shared instance.
        this.headsetMixerRepository = new HeadsetMixerRepository(application);
    }

    /**
     * Calling init again replaces both fields, and observers already attached stay on the old
     * LiveData objects.
     */
    public void init() {
        headsetMixersLiveData = headsetMixerRepository.getAllHeadsetMixersData();
        mixerSourceTypeLiveData = headsetMixerRepository.getAllHeadsetMixersSourceTypesData();
    }

    public LiveData<List<HeadsetMixer>> getAllHeadsetMixersData() {
        return headsetMixersLiveData;
    }

    public LiveData<List<RelationHeadsetMixerSourceTypesSources>> getAllHeadsetMixerSourceTypeData() {
        return mixerSourceTypeLiveData;
    }

    public void insertHeadsetMixersData(HeadsetMixer headsetMixer) {
        headsetMixerRepository.insertHeadsetMixersData(headsetMixer);
    }

    public void updateHeadsetMixersData(HeadsetMixer headsetMixer) {
        headsetMixerRepository.updateHeadsetMixerData(headsetMixer);
    }

    /**
     * Source types, sources and mixers each have their own bulk insert, and this class imposes no
     * order among them.
     */
    public void insertAllHeadsetMixersSourceTypeData(List<HeadsetMixerSourceType> headsetMixerSourceTypes) {
        headsetMixerRepository.insertAllHeadsetMixersSourceTypeData(headsetMixerSourceTypes);
    }

    public void insertAllHeadsetMixersSourceData(List<HeadsetMixerSource> headsetMixerSources) {
        headsetMixerRepository.insertAllHeadsetMixersSourceData(headsetMixerSources);
    }

    public void insertAllHeadsetMixerData(List<HeadsetMixer> headsetMixers) {
        headsetMixerRepository.insertAllHeadsetMixerData(headsetMixers);
    }

    public void deleteHeadsetMixerData(int mixerId) {
        headsetMixerRepository.deleteHeadsetMixerData(mixerId);
    }

    /**
     * Not cached: each call goes back to the repository.
     */
    public LiveData<Integer> getMaxMixerID() {
        return headsetMixerRepository.getMaxMixerID();
    }

    /**
     * The mixer id is a String here, while the delete and lookup methods take an int.
     */
    public void syncMixerDataFromServer(String userId, NetworkResponseCallback networkResponseCallback, String mixerId) {
        headsetMixerRepository.syncMixerDataFromServer(userId, networkResponseCallback, mixerId);
    }

    public void syncHeadsetMixerDataToServer(NetworkResponseCallback networkResponseCallback, HeadsetMixer headsetMixer) {
        headsetMixerRepository.syncHeadsetMixerDataToServer(networkResponseCallback, headsetMixer);
    }

    public void deleteHeadsetMixerFromWeb(NetworkResponseCallback networkResponseCallback, int mixerId, String userId) {
        headsetMixerRepository.deleteHeadsetMixerFromWeb(networkResponseCallback, mixerId, userId);
    }

    /**
     * Unlike syncHeadsetMixerDataToServer, this also passes a profileType along with the mixer.
     */
    public void updateHeadsetMixerDataOnWeb(NetworkResponseCallback networkResponseCallback, HeadsetMixer headsetMixer, int profileType) {
        headsetMixerRepository.updateHeadsetMixerDataOnWeb(networkResponseCallback, headsetMixer, profileType);
    }

    /**
     * Asks the repository on each call, and the result is not stored in this view model.
     */
    public LiveData<HeadsetMixer> getHeadsetMixerData(int mixerId) {
        return headsetMixerRepository.getHeadsetMixerData(mixerId);
    }
}
