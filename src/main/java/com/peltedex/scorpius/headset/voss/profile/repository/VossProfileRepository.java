/*
 * Stores and changes the headset profiles through the profile DAO of the shared database. Reads
 * come back as LiveData, apart from checkIsEmpty, which returns its answer directly. The writers
 * are static and reach the database through a field that only the constructor sets, so a
 * repository has to be built first. Writers that queue their task return before the row changes.
 * Because the queue is serial, a caller can chain changes, such as clearing the active flag on one
 * profile and then setting it on another, and rely on them being applied in that order.
 */
package com.peltedex.scorpius.headset.voss.profile.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.VossProfiles;

import java.util.List;

/**
 * Profiles of the Voss, Luma, Quake and Yellowstone headsets in Room: which headphone,
 * microphone and LightSync preset each profile holds, and its checksum. The static writers run
 * on AsyncTask's serial executor, one after another in call order, except the seeders' insert,
 * which runs on the caller's thread so that the next seeder's checkIsEmpty sees its row.
 */
public class VossProfileRepository {
    /**
     * One reference for all instances and the static writers, reassigned by each constructor to
     * the singleton that getInstance returns.
     */
    private static AstroScorpiusDatabase database;

    public VossProfileRepository(Context context) {
        // Must run before any static writer is called or queued, since the writers read the
        // database only through this field.
        database = AstroScorpiusDatabase.getInstance(context);
    }

    public LiveData<VossProfiles> getActiveProfile() {
        return database.vossProfileDao().getActiveProfile();
    }

    public LiveData<List<VossProfiles>> getAllVossProfile() {
        return database.vossProfileDao().getAllVossProfile();
    }

    /**
     * A new LiveData on each call. Observers see the current highest profile id and each change to
     * it.
     */
    public LiveData<Integer> getMaxVossProfileID() {
        return database.vossProfileDao().getMaxVossProfileID();
    }

    /**
     * Runs the query on the caller's thread.
     */
    public boolean checkIsEmpty() {
        return database.vossProfileDao().isEmpty();
    }

    public static void insertAllHeadsetProfileData(List<VossProfiles> profiles) {
        // Blocks the caller until the DAO call returns, unlike the other writers. A caller that
        // runs it on the main thread needs a database built to allow main-thread queries, since
        // Room otherwise rejects them.
        database.vossProfileDao().insertAllVossProfilesData(profiles);
    }

    public static void insertVossProfileData(VossProfiles profile) {
        // Queued behind earlier writes, so a profile inserted here is stored before any later
        // update for the same id runs.
        AsyncTask.execute(() -> database.vossProfileDao().insertVossProfileData(profile));
    }

    public static void updateAllVossProfiles(List<VossProfiles> profiles) {
        AsyncTask.execute(() -> database.vossProfileDao().updateALLVossProfile(profiles));
    }

    public static void updateVossProfileName(String name, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileName(name, profileId));
    }

    public static void updateDeActiveProfile(int profileId) {
        // Calling this before updateActiveProfile with another id keeps that order on the serial
        // queue, so the deactivation is applied first.
        AsyncTask.execute(() -> database.vossProfileDao().updateDeActiveProfile(profileId));
    }

    public static void updateActiveProfile(int profileId) {
        // Only changes the row for this id. Deactivating the previous profile is a separate call
        // through updateDeActiveProfile.
        AsyncTask.execute(() -> database.vossProfileDao().updateActiveProfile(profileId));
    }

    public static void deleteProfile(int profileId) {
        // Runs after any writes queued earlier for the same profile, so those updates reach the
        // row before it is removed.
        AsyncTask.execute(() -> database.vossProfileDao().deleteProfile(profileId));
    }

    public static void updateVossHeadSetProfileHeadphone(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileHeadphone(presetId, profileId));
    }

    public static void updateVossHeadSetProfileHeadphoneForLS(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileHeadphoneForLS(presetId, profileId));
    }

    public static void updateVossHeadSetProfileHeadphoneForBT(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileHeadphoneForBT(presetId, profileId));
    }

    public static void updateLumaHeadSetProfileHeadphone(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateLumaProfileHeadphone(presetId, profileId));
    }

    public static void updateQuakeHeadSetProfileHeadphone(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateQuakeProfileHeadphone(presetId, profileId));
    }

    public static void updateVossHeadSetProfileMicrophone(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileMicrophone(presetId, profileId));
    }

    public static void updateYsHeadSetProfileMicrophone(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateYsProfileMicrophone(presetId, profileId));
    }

    public static void updateQuakeHeadSetProfileMicrophone(int presetId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateQuakeProfileMicrophone(presetId, profileId));
    }

    public static void updateVossProfileLightSync(int effectId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileLightsSync(effectId, profileId));
    }

    public static void updateYsProfileLightSync(int effectId, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateYsProfileLightsSync(effectId, profileId));
    }

    public static void updateVossProfileLightSyncEffectDescription(String effectDescription, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileLightsSyncEffectDescription(effectDescription, profileId));
    }

    public static void updateYsProfileLightSyncEffectDescription(String effectDescription, int profileId) {
        AsyncTask.execute(() -> database.vossProfileDao().updateYsProfileLightsSyncEffectDescription(effectDescription, profileId));
    }

    public static void updateVossHeadSetProfileCheckSum(long checksum, int profileId) {
        // The checksum is stored as a long for the given profile. Like the other writers, the task
        // only runs after all writes queued before it.
        AsyncTask.execute(() -> database.vossProfileDao().updateVossProfileCheckSum(checksum, profileId));
    }
}
