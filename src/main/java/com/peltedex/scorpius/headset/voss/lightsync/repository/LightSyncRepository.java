/*
 * Stores LightSync effects through lightSyncDao, with the database handle held in a static field
 * that the constructor sets. Getters return DAO LiveData queries. Each static writer queues one
 * DAO call and returns before it runs, so a repository must be built before the first write.
 */
package com.peltedex.scorpius.headset.voss.lightsync.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.LightSync;

import java.util.List;

/**
 * LightSync effects of the Voss headset in Room. The reads are LiveData queries; the static
 * writers run on AsyncTask's serial executor, one after another in call order.
 */
public class LightSyncRepository {
    private static AstroScorpiusDatabase database;

    public LightSyncRepository(Context context) {
        // The field is static, so every construction replaces the handle that all instances and
        // writers share.
        database = AstroScorpiusDatabase.getInstance(context);
    }

    public LiveData<List<LightSync>> getAllLightSyncData() {
        return database.lightSyncDao().getAllLightSyncData();
    }

    public LiveData<LightSync> getActiveLightSyncEffect() {
        return database.lightSyncDao().getActiveLightSyncEffect();
    }

    public LiveData<LightSync> getLightSyncbyEffectIndex(int effectId) {
        return database.lightSyncDao().getLightSyncbyEffectIndex(effectId);
    }

    /**
     * The executor runs tasks one at a time, so an update queued after this insert runs only once
     * the insert is done.
     */
    public static void insertAllLightSyncData(List<LightSync> lightSyncs) {
        AsyncTask.execute(() -> database.lightSyncDao().insertAllLightSyncData(lightSyncs));
    }

    /**
     * One queued call receives both effect ids, so no other writer from this class runs in
     * between.
     */
    public static void updateActiveLightSyncInfoData(int previousEffectId, int currentEffectId) {
        AsyncTask.execute(() -> database.lightSyncDao().updateActiveLightSync(previousEffectId, currentEffectId));
    }

    public static void updateAllLightSyncData(List<LightSync> lightSyncs) {
        AsyncTask.execute(() -> database.lightSyncDao().updateAllLightSyncData(lightSyncs));
    }

    public static void updateLightSyncData(LightSync lightSync) {
        AsyncTask.execute(() -> database.lightSyncDao().updateLightSyncData(lightSync));
    }

    public static void updateLightSyncDescription(int effectId, String description) {
        AsyncTask.execute(() -> database.lightSyncDao().updateLightSyncDescription(effectId, description));
    }
}
