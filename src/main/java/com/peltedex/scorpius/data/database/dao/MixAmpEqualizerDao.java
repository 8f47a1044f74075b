package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.MixAmpEqualizer;

import java.util.List;

/**
 * DAO for MixAmpEqualizer
 */
public interface MixAmpEqualizerDao {

    /**
     * The result is a boxed Long, so check it for null before unboxing it into a long.
     */
    Long insertEqualizerData(MixAmpEqualizer user);

    void insertAllEqualizerData(List<MixAmpEqualizer> user);

    /**
     * Update a Single Device Equalizer
     * @param customEq the equalizer to update
     */
    void update(MixAmpEqualizer customEq);

    /**
     * Update the profiles in a Room database with the MixAmp Equalizer List.
     * This method accepts a List of MixAmpEqualizer objects and updates
     * the corresponding profiles in the database.
     *
     * @param equalizerList A List of MixAmpEqualizer objects representing the
     *                      data to be updated.
     */
    void updateAllEqualizerList(List<MixAmpEqualizer> equalizerList);

    /**
     * Delete the Equalizers of a profile
     * @param profileId id of the profile whose equalizers are deleted
     */
    void deleteEqualizers(int profileId);

    /**
     * Returned as LiveData, so the list has to be observed to be read.
     */
    LiveData<List<MixAmpEqualizer>> getAllEqualizerData();

    /**
     * Fetch Latest MixAmp Equalizer Status
     *
     * @return all stored equalizers
     */
    List<MixAmpEqualizer> getEqualizerUpdatedDataList();
}
