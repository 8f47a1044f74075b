/*
 * Gives the mix amp screen access to the MixingSourceRepository. The mixing-source list, the
 * active source and its index, the mix value map and the previous-devices list all pass straight
 * through. init must be called first, because the repository is only looked up there.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peltedex.scorpius.data.database.entity.MixAmp;
import com.peltedex.scorpius.data.repositories.MixingSourceRepository;
import com.peltedex.scorpius.model.MixingSourceModel;

import java.util.HashMap;
import java.util.List;

public class MixAmpActivityViewModel extends AndroidViewModel {

    private MixingSourceRepository mixingSourceRepository;
    private String headsetMacId = "";
    private LiveData<List<MixAmp>> mixampLiveData;
    private Application application;

    public MixAmpActivityViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }
    /**
     * Until this runs, mixingSourceRepository is null, so every other method throws
     * NullPointerException. Calling it again looks the repository up again and replaces the stored
     * mac id.
     */
    public void init(String macId) {
        headsetMacId = macId;
        mixingSourceRepository = MixingSourceRepository.getInstance();
    }

    public LiveData<List<MixingSourceModel>> getMixingSourceList() {
        return mixingSourceRepository.getMixingSourceList();
    }

    public void setActiveMixingSource(MixingSourceModel activeMixingSource) {
        mixingSourceRepository.setActiveMixingSource(activeMixingSource);
    }

    public LiveData<MixingSourceModel> getActiveMixingSource() {
        return mixingSourceRepository.getActiveMixingSource();
    }

    public void updateMixingSource(int position, MixingSourceModel mixingSourceModel) {
        mixingSourceRepository.updateMixingSource(position, mixingSourceModel);
    }

    public MutableLiveData<Integer> getActiveMixIndex() {
        return mixingSourceRepository.getActiveMixIndex();
    }

    public void setActiveMixIndex(int activeMixIndex) {
        mixingSourceRepository.setActiveMixIndex(activeMixIndex);
    }

    public MutableLiveData<HashMap<Integer, Integer>> getMixValueChanged() {
        return mixingSourceRepository.getMixValueChanged();
    }

    /**
     * Hands both source values to the repository as given; observers read the result through
     * getMixValueChanged.
     */
    public void setMixValueChanged(int source1, int source2) {
        mixingSourceRepository.setMixValueChanged(source1, source2);
    }

    public LiveData<List<String>> getPreviousDevicesList() {
        return mixingSourceRepository.getPreviousDevicesList();
    }



}
