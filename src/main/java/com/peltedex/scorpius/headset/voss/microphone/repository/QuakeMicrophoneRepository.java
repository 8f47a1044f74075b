/*
 * Reads and writes the Quake headset's microphone presets through the Room DAO of the shared
 * database. Each read returns the DAO's LiveData, which Room fills and refreshes for its observers
 * when the table changes. Each write is a static method that queues one DAO call and returns at
 * once. The writers reach the database through a static field that only the constructor sets, so a
 * repository must have been built before any write runs, or the queued task fails on a null
 * database.
 */
package com.peltedex.scorpius.headset.voss.microphone.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset;

import java.util.List;

/**
 * Microphone presets of the Quake headset in Room. The reads are LiveData queries; the static
 * writers run on AsyncTask's serial executor, one after another in call order.
 */
public class QuakeMicrophoneRepository {
    /**
     * Shared by every instance and by the static writers. Each constructor overwrites it with what
     * getInstance returns, and the write lambdas read it only when they run.
     */
    private static AstroScorpiusDatabase database;
    private final LiveData<Integer> maxEQProfileID;

    public QuakeMicrophoneRepository(Context context) {
        database = AstroScorpiusDatabase.getInstance(context);
        // Fetched once here, so each call of getMaxEQProfileID hands back this same LiveData. The
        // other getters ask the DAO for a new one on every call.
        maxEQProfileID = database.quakeMicrophonePresetDao().getMaxEQProfileID();
    }

    public LiveData<Integer> getMaxEQProfileID() {
        return maxEQProfileID;
    }

    public LiveData<List<QuakeMicrophonePreset>> getAllQuakeMicrophoneData() {
        return database.quakeMicrophonePresetDao().getallheadsetPresetData();
    }

    public LiveData<QuakeMicrophonePreset> getActiveQuakeHeadphone() {
        return database.quakeMicrophonePresetDao().getheadphoneActive();
    }

    public LiveData<QuakeMicrophonePreset> getDefaultQuakeHeadphone() {
        return database.quakeMicrophonePresetDao().getDefaultHeadphone();
    }

    public LiveData<QuakeMicrophonePreset> getMicrophoneByPresetId(int presetId) {
        return database.quakeMicrophonePresetDao().getHeadphonebyEqIndex(presetId);
    }

    public LiveData<Integer> getmaxCustomPresetPosition() {
        return database.quakeMicrophonePresetDao().maxCustomPresetPosition();
    }

    public LiveData<Integer> getmaxCustomPresetID() {
        return database.quakeMicrophonePresetDao().maxCustomPresetID();
    }

    public static void updateActiveHeadSetEQInfoData(int previous, int current) {
        // Returns before the update runs, so a read made straight after may still show the old
        // rows until the queued task ends and the LiveData observers are told.
        AsyncTask.execute(() -> database.quakeMicrophonePresetDao().updateEQIDOnActiveHeadsetPreset(previous, current));
    }

    public static void updateHeadSetEQInfoData(QuakeMicrophonePreset preset) {
        AsyncTask.execute(() -> database.quakeMicrophonePresetDao().updateHeadphonePreset(preset));
    }


    public static void deleteEQPresetData(int presetId, int eqInstance) {
        AsyncTask.execute(() -> database.quakeMicrophonePresetDao().deleteEQPreset(presetId));
    }

    public static void updateAllEQPresetData(List<QuakeMicrophonePreset> presets) {
        AsyncTask.execute(() -> database.quakeMicrophonePresetDao().updateAllEQPreset(presets));
    }

    public static void insertMicrophonePresetData(QuakeMicrophonePreset preset) {
        AsyncTask.execute(() -> database.quakeMicrophonePresetDao().insertHeadsetPresetData(preset));
    }

    public static void updateInputGainValue(int inputGainValue, int presetId) {
        AsyncTask.execute(() -> database.quakeMicrophonePresetDao().updateInputGainValue(inputGainValue, presetId));
    }
}
