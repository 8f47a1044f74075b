/*
 * Reads and writes the Yellowstone headset's microphone presets through the Room DAO of the shared
 * database. The reads return the DAO's LiveData as it is, so observers get the rows once Room has
 * queried them and again after each change to the table. The static writers queue their DAO call
 * and return at once. Since writes share one serial queue, a write issued after another always
 * lands after it; for example, an insert followed by an input-gain update for the same preset
 * finds the row already stored. The database comes from a static field that only the constructor
 * assigns, so an instance must exist before any writer's task runs.
 */
package com.peltedex.scorpius.headset.voss.microphone.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset;

import java.util.List;

/**
 * Microphone presets of the Yellowstone headset in Room. The reads are LiveData queries; the static
 * writers run on AsyncTask's serial executor, one after another in call order.
 */
public class YellowstoneMicrophoneRepository {
    /**
     * Static so the static writers can reach it. It stays null until the first repository is
     * constructed, and every later constructor reassigns it.
     */
    private static AstroScorpiusDatabase database;
    private final LiveData<Integer> maxEQProfileID;

    public YellowstoneMicrophoneRepository(Context context) {
        database = AstroScorpiusDatabase.getInstance(context);
        // Queried once per instance. getMaxEQProfileID returns this held LiveData, while the other
        // getters build a fresh query on each call.
        maxEQProfileID = database.yellowstoneMicrophonePresetDao().getMaxEQProfileID();
    }

    public LiveData<Integer> getMaxEQProfileID() {
        return maxEQProfileID;
    }

    public LiveData<List<YellowstoneMicrophonePreset>> getAllYsMicrophoneData() {
        return database.yellowstoneMicrophonePresetDao().getallheadsetPresetData();
    }

    public LiveData<YellowstoneMicrophonePreset> getActiveYsMicrophone() {
        return database.yellowstoneMicrophonePresetDao().getheadphoneActive();
    }

    public LiveData<YellowstoneMicrophonePreset> getDefaultYsHeadphone() {
        return database.yellowstoneMicrophonePresetDao().getDefaultHeadphone();
    }

    public LiveData<YellowstoneMicrophonePreset> getMicrophoneByPresetId(int presetId) {
        return database.yellowstoneMicrophonePresetDao().getHeadphonebyEqIndex(presetId);
    }

    public LiveData<Integer> getmaxCustomPresetPosition() {
        return database.yellowstoneMicrophonePresetDao().maxCustomPresetPosition();
    }

    public LiveData<Integer> getmaxCustomPresetID() {
        return database.yellowstoneMicrophonePresetDao().maxCustomPresetID();
    }

    public static void updateActiveHeadSetEQInfoData(int previous, int current) {
        // The lambda captures both ids by value, so they are the ones passed in even if the caller
        // changes its own variables before the task runs.
        AsyncTask.execute(() -> database.yellowstoneMicrophonePresetDao().updateEQIDOnActiveHeadsetPreset(previous, current));
    }

    public static void updateHeadSetEQInfoData(YellowstoneMicrophonePreset preset) {
        AsyncTask.execute(() -> database.yellowstoneMicrophonePresetDao().updateHeadphonePreset(preset));
    }


    public static void deleteEQPresetData(int presetId, int eqInstance) {
        AsyncTask.execute(() -> database.yellowstoneMicrophonePresetDao().deleteEQPreset(presetId));
    }

    public static void updateAllEQPresetData(List<YellowstoneMicrophonePreset> presets) {
        AsyncTask.execute(() -> database.yellowstoneMicrophonePresetDao().updateAllEQPreset(presets));
    }

    public static void insertMicrophonePresetData(YellowstoneMicrophonePreset preset) {
        // Does not wait for the row. Code that needs the stored preset must observe one of the
        // LiveData reads rather than read right after this call.
        AsyncTask.execute(() -> database.yellowstoneMicrophonePresetDao().insertHeadsetPresetData(preset));
    }

    public static void updateInputGainValue(int inputGainValue, int presetId) {
        AsyncTask.execute(() -> database.yellowstoneMicrophonePresetDao().updateInputGainValue(inputGainValue, presetId));
    }
}
