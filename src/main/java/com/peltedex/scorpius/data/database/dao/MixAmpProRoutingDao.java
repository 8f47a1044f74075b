/*
 * Declares routing data access: insert one routing and get back a Long, batch-update a list,
 * observe all rows as LiveData, or read them once.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.MixAmpProRouting;

import java.util.List;

public interface MixAmpProRoutingDao {

    Long insertMixAmpProRoutingData(MixAmpProRouting mixAmpProRouting);

    void updateRoutingList(List<MixAmpProRouting> mixAmpProRoutingList);

    LiveData<List<MixAmpProRouting>> getAllMixAmpProRoutingListData();

    List<MixAmpProRouting> geRoutingUpdatedDataList();

}
