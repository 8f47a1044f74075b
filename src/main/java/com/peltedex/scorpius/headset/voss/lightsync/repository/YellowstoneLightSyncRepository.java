/*
 * Stores Yellowstone LightSync effects through yellowstonelightSyncDao, with the database handle
 * held in a static field that the constructor sets. Getters return DAO LiveData queries. Each
 * static writer queues one DAO call and returns before it runs, so a repository must be built
 * before the first write.
 */
package com.peltedex.scorpius.headset.voss.lightsync.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync;

import java.util.List;

/**
 * LightSync effects of the Yellowstone headset in Room. The reads are LiveData queries; the static
 * writers run on AsyncTask's serial executor, one after another in call order.
 */
public class YellowstoneLightSyncRepository {
    private static AstroScorpiusDatabase database;

    /**
     * The field is static, so every construction replaces the handle that all instances and
     * writers share.
     */
    public YellowstoneLightSyncRepository(Context context) {
        database = AstroScorpiusDatabase.getInstance(context);
    }

    public LiveData<List<YellowstoneLightSync>> getAllLightSyncData() {
        return database.yellowstonelightSyncDao().getAllYsLightSyncData();
    }

    public LiveData<YellowstoneLightSync> getActiveLightSyncEffect() {
        return database.yellowstonelightSyncDao().getActiveYsLightSyncEffect();
    }

    public LiveData<YellowstoneLightSync> getYsLightSyncbyEffectIndex(int effectId) {
        return database.yellowstonelightSyncDao().getYsLightSyncbyEffectIndex(effectId);
    }

    /**
     * One queued call receives both effect ids, so no other writer from this class runs in
     * between.
     */
    public static void updateActiveLightSyncInfoData(int previousEffectId, int currentEffectId) {
        AsyncTask.execute(() -> database.yellowstonelightSyncDao().updateActiveYsLightSync(previousEffectId, currentEffectId));
    }

    /**
     * The executor runs tasks one at a time, so an update queued after this insert runs only once
     * the insert is done.
     */
    public static void insertAllLightSyncData(List<YellowstoneLightSync> lightSyncs) {
        AsyncTask.execute(() -> database.yellowstonelightSyncDao().insertAllYsLightSyncData(lightSyncs));
    }

    public static void updateAllLightSyncData(List<YellowstoneLightSync> lightSyncs) {
        AsyncTask.execute(() -> database.yellowstonelightSyncDao().updateAllYsLightSyncData(lightSyncs));
    }

    public static void updateLightSyncData(YellowstoneLightSync lightSync) {
        AsyncTask.execute(() -> database.yellowstonelightSyncDao().updateYsLightSyncData(lightSync));
    }

    /**
     * Only the description of the effect with this id is passed on. The other fields go through
     * updateLightSyncData.
     */
    public static void updateLightSyncDescription(int effectId, String description) {
        AsyncTask.execute(() -> database.yellowstonelightSyncDao().updateysLightSyncDescription(effectId, description));
    }
}
