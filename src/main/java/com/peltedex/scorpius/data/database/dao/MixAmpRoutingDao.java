/*
 * Declares routing data access. It covers reads that join a routing with its source or its source
 * profiles, deletion and renaming by id, and both an observable and a one-shot list of all
 * routings.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.MixAmpRouting;
import com.peltedex.scorpius.data.database.entity.RelationRoutingAndRoutingSource;
import com.peltedex.scorpius.data.database.entity.RelationRoutingSourceTypeProfile;

import java.util.List;

public interface MixAmpRoutingDao {

    Long insertRoutingData(MixAmpRouting routing);

    void insertAllRoutingData(List<MixAmpRouting> routing);

    void updateAllRoutingList(List<MixAmpRouting> routings);

    LiveData<List<MixAmpRouting>> getAllMixAmpRoutingData();

    /**
     * Takes two ids and yields a single combined relation object, observed as LiveData, rather
     * than a list.
     */
    LiveData<RelationRoutingAndRoutingSource> getRoutingSource(int routingId, int routingSourceId);

    LiveData<List<RelationRoutingAndRoutingSource>> getRoutingSourceDataFromRouting();

    void deleteRouting(int routingId);

    void reNameRouting(String name,String tag,int routingId,int routingSourceId);

    LiveData<RelationRoutingSourceTypeProfile> getRoutingSourceProfilesDataFromRouting(int mixAmpRoutingId,int mixAmpRoutingSourceId);

    List<MixAmpRouting> getRoutingUpdatedDataList();
}
