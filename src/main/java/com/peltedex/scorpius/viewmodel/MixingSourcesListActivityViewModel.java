/*
 * Passes mixing-source list reads and edits, the active source and index, and the mix value map
 * through to the MixingSourceRepository. It offers the same calls as the mix amp view model, minus
 * the previous-devices list and the mix value setter.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peltedex.scorpius.data.repositories.MixingSourceRepository;
import com.peltedex.scorpius.model.MixingSourceModel;

import java.util.HashMap;
import java.util.List;

public class MixingSourcesListActivityViewModel extends AndroidViewModel {

    private static final String TAG = MixingSourcesListActivityViewModel.class.getCanonicalName();

    private MixingSourceRepository mixingSourceRepository;
    private String headsetMacId = "";

    public MixingSourcesListActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before any other method: the repository reference is null until here, so earlier
     * calls throw NullPointerException.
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

    /**
     * The position is forwarded unchanged; this class does no bounds check.
     */
    public void updateMixingSource(int position, MixingSourceModel mixingSourceModel) {
        mixingSourceRepository.updateMixingSource(position, mixingSourceModel);
    }

    public void setActiveMixIndex(int activeMixIndex) {
        mixingSourceRepository.setActiveMixIndex(activeMixIndex);
    }

    public MutableLiveData<HashMap<Integer, Integer>> getMixValueChanged() {
        return mixingSourceRepository.getMixValueChanged();
    }
}
