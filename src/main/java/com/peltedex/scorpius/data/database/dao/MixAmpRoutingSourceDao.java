/*
 * Declares data access for routing source types, their profile lists and source type profiles. The
 * operations are single inserts returning a Long, batch inserts and updates, deletion by id,
 * LiveData reads and blocking list reads.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.MixAmpRoutingSourceType;
import com.peltedex.scorpius.data.database.entity.RoutingSourceTypeProfile;
import com.peltedex.scorpius.data.database.entity.RoutingSourceTypeProfiles;

import java.util.List;

public interface MixAmpRoutingSourceDao {

    Long insertRoutingSourceData(MixAmpRoutingSourceType routingSource);

    void insertAllRoutingSourceData(List<MixAmpRoutingSourceType> routingSource);

    LiveData<List<MixAmpRoutingSourceType>> getAllRoutingSourceData();

    List<MixAmpRoutingSourceType> geRoutingSourceUpdatedDataList();

    void updateAllRoutingSourceList(List<MixAmpRoutingSourceType> routingSourceTypeList);

    void deleteRoutingSource(int sourceId);

    //profile
    Long insertRoutingSourceProfilesData(RoutingSourceTypeProfiles routingSourceProfiles);

    void insertAllRoutingSourceProfilesData(List<RoutingSourceTypeProfiles> routingSourceProfiles);

    /**
     * Returns a plain list, so the caller waits for the read instead of observing later changes.
     */
    List<RoutingSourceTypeProfiles> getRoutingSourceProfilesForRouting(int routingSourceId);

    /**
     * update is overloaded. The argument's compile-time type picks either this profile version or
     * the source type version further down.
     */
    void update(RoutingSourceTypeProfiles routingSourceProfiles);

    void updateAllRoutingSourceProfileList(List<RoutingSourceTypeProfiles> list);

    //source type profile
    void insertAllMixAmpRoutingSourceTypeProfileData(List<RoutingSourceTypeProfile> routingSourceTypeProfiles);

    void update(MixAmpRoutingSourceType routingSourceTypeList);

    LiveData<List<RoutingSourceTypeProfile>> getAllSourceTypeList();

}
