/*
 * Keeps microphone presets in Room behind one static database handle that the constructor sets.
 * Instance getters return DAO LiveData queries. Only the max profile id query is fetched once, in
 * the constructor, and kept. Each static writer queues one DAO call through AsyncTask.execute and
 * returns at once, so a repository must be built before the first write.
 */
package com.peltedex.scorpius.headset.voss.headphone.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset;

import java.util.List;

/**
 * Microphone presets of the Voss headset in Room. The reads are LiveData queries; the static
 * writers run on AsyncTask's serial executor, one after another in call order.
 */
public class VossMicrophoneRepository {
    private static AstroScorpiusDatabase database;
    /**
     * Fetched once at construction, so every getMaxEQProfileID call returns this same LiveData.
     */
    private final LiveData<Integer> maxEQProfileID;

    public VossMicrophoneRepository(Context context) {
        // The handle is static, so a later instance replaces the one that the writers and all
        // earlier instances use.
        database = AstroScorpiusDatabase.getInstance(context);
        maxEQProfileID = database.vossMicrophonePreset().getMaxEQProfileID();
    }

    public LiveData<Integer> getMaxEQProfileID() {
        return maxEQProfileID;
    }

    /**
     * Unlike getMaxEQProfileID, this and the following getters query the DAO again on each call.
     */
    public LiveData<List<VossMicrophonePreset>> getAllVossHeadphoneData() {
        return database.vossMicrophonePreset().getallheadsetPresetData();
    }

    public LiveData<VossMicrophonePreset> getActiveVossHeadphone() {
        return database.vossMicrophonePreset().getheadphoneActive();
    }

    public LiveData<VossMicrophonePreset> getDefaultVossHeadphone() {
        return database.vossMicrophonePreset().getDefaultHeadphone();
    }

    public LiveData<VossMicrophonePreset> getMicrophoneByPresetId(int presetId) {
        return database.vossMicrophonePreset().getHeadphonebyEqIndex(presetId);
    }

    public LiveData<Integer> getmaxCustomPresetPosition() {
        return database.vossMicrophonePreset().maxCustomPresetPosition();
    }

    public LiveData<Integer> getmaxCustomPresetID() {
        return database.vossMicrophonePreset().maxCustomPresetID();
    }

    /**
     * Both ids reach the DAO in one queued call rather than two separate tasks.
     */
    public static void updateActiveHeadSetEQInfoData(int previous, int current) {
        AsyncTask.execute(() -> database.vossMicrophonePreset().updateEQIDOnActiveHeadsetPreset(previous, current));
    }

    public static void updateHeadSetEQInfoData(VossMicrophonePreset preset) {
        AsyncTask.execute(() -> database.vossMicrophonePreset().updateHeadphonePreset(preset));
    }

    public static void updateAdvanceHeadSetEQInfoData(int presetId, boolean isAdvance, int eqInstance) {
        AsyncTask.execute(() -> database.vossMicrophonePreset().updateAdvanceHeadsetPreset(presetId, isAdvance));
    }

    public static void deleteEQPresetData(int presetId, int eqInstance) {
        AsyncTask.execute(() -> database.vossMicrophonePreset().deleteEQPreset(presetId));
    }

    public static void updateAllEQPresetData(List<VossMicrophonePreset> presets) {
        AsyncTask.execute(() -> database.vossMicrophonePreset().updateAllEQPreset(presets));
    }

    public static void insertHeadsetPresetData(VossMicrophonePreset preset) {
        AsyncTask.execute(() -> database.vossMicrophonePreset().insertHeadsetPresetData(preset));
    }

    /**
     * The gain comes first and the preset id second, the same order the DAO call takes.
     */
    public static void updateInputGainValue(int inputGainValue, int presetId) {
        AsyncTask.execute(() -> database.vossMicrophonePreset().updateInputGainValue(inputGainValue, presetId));
    }
}
