/*
 * Plain interface for inserting, observing and updating MixAmpProMixerSources rows, carrying no
 * Room annotations.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.MixAmpProMixerSources;

import java.util.List;

public interface MixAmpProMixerDao {
    Long insertMixAmpProMixerData(MixAmpProMixerSources mixAmpProSources);

    LiveData<List<MixAmpProMixerSources>> getAllMixAmpProMixerData();

    void updateMixAmpProMixerData(MixAmpProMixerSources mixAmpProMixerSources);
}
