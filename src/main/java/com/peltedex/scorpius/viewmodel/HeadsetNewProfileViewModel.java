/*
 * Exposes the EQ profile list and the highest EQ profile ID as LiveData from the shared
 * EQProfileRepository instance, and inserts new EQ profiles, alongside the headset profile
 * operations it inherits from HeadsetProfileViewModel.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.repositories.EQProfileRepository;

import java.util.List;

public class HeadsetNewProfileViewModel extends HeadsetProfileViewModel {
    private EQProfileRepository eqProfileRepository;

    public HeadsetNewProfileViewModel(@NonNull Application application) {
        super(application);
        eqProfileRepository = EQProfileRepository.getInstance(application);
    }

    public LiveData<List<HeadsetEQProfile>> getAllEQProfileData() {
        return eqProfileRepository.getAllEQProfileData();
    }

    public LiveData<Integer> getMaxEQProfileID() {
        return eqProfileRepository.getMaxEQProfileID();
    }

    public void insertEQProfileData(HeadsetEQProfile eqProfileData) {
        // Inserts through the static repository method, not through the instance held in the
        // field.
        EQProfileRepository.insertEQProfileData(eqProfileData);

    }

}
