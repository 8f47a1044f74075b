/*
 * Wraps the headset, headset mixer, headset profile and EQ profile tables of the local database.
 * LiveData reads come straight from the DAOs; two of them are cached in fields when the object is
 * built. Every write runs in its own fire-and-forget AsyncTask. The static write helpers use a
 * static database field that only the constructor sets, so an instance must exist before they are
 * called.
 */
package com.peltedex.scorpius.data.repositories;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class HeadsetRepository {

    /**
     * Reassigned by every constructor call, including subclass instances built through super.
     */
    private static AstroScorpiusDatabase database;
    private LiveData<List<Headset>> allHeadsetData;
    private List<Integer>allHeadsetProfileId;
    private LiveData<Headset> currentHeadset;
    private LiveData<List<RelationHeadsetMixerSourceTypesSources>> allHeadsetMixersSourceTypeData;

    /**
     * Builds the headset list and the mixer-with-source-types LiveData once, so their getters
     * return the same objects on every call.
     */
    public HeadsetRepository(Context context){
        database = AstroScorpiusDatabase.getInstance(context);
        allHeadsetData = database.headsetDao().getAllHeadsetData();
        allHeadsetMixersSourceTypeData = database.headsetMixerDao().getAllHeadsetMixerSourceTypeData();
    }

    /**
     * Returns at once; the insert runs later on a background thread and nothing signals when it
     * ends.
     */
    public static void insertHeadsetData(final Headset headset){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                database.headsetDao().insertHeadsetData(headset);
                return null;
            }
        }.execute();
    }

    public LiveData<Headset> getHeadsetData(){
        return currentHeadset;
    }

    public LiveData<List<Headset>> getAllHeadsetData(){
        return allHeadsetData;
    }


    public LiveData<Headset> getHeadsetById(final String headsetMacId){
        return database.headsetDao().getHeadsetById(headsetMacId);
    }

    /**
     * Renames the headset row that matches the given MAC id, off the calling thread.
     */
    public static void updateHeadsetName(final String headsetMacId, final String headsetName){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                database.headsetDao().updateHeadSet(headsetMacId,headsetName);
                return null;
            }
        }.execute();
    }

    /**
     * Inserts the whole list in one DAO call from one task, unlike EQProfileRepository's
     * per-profile inserts.
     */
    public static void insertAllEQProfileData(final List<HeadsetEQProfile> headsetEqProfiles){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                database.eqProfileDao().insertAllEQProfileData(headsetEqProfiles);
                return null;
            }
        }.execute();
    }

    /**
     * EQProfileRepository declares an identical static method that hides this one for calls made
     * through that class.
     */
    public static void deleteAllEQProfileData(){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                database.eqProfileDao().deleteAll();
                return null;
            }
        }.execute();
    }

    /**
     * Blocks the calling thread until the query returns. If the thread is interrupted, its
     * interrupt flag is set again and the value from the last successful call is returned (null if
     * there was none). A query exception is rethrown as a RuntimeException carrying the original
     * cause.
     */
    public List<Integer> getAllHeadsetProfileId(){
        try {
            allHeadsetProfileId = new AsyncTask<Void, Void, List<Integer>>() {
                @Override
                protected List<Integer> doInBackground(Void... voids) {
                    return database.headsetProfileDao().getAllHeadSetProfileId();
                }
            }.execute().get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
        return allHeadsetProfileId;
    }

    /**
     * Instance methods, unlike the other writes, though they use only the static database field.
     */
    public void insertAllHeadsetMixerData(List<HeadsetMixer> headsetMixerList) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... voids) {
                database.headsetMixerDao().insertAllHeadsetMixerData(headsetMixerList);
                return null;
            }
        }.execute();
    }

    public void deleteAllHeadsetMixerData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... voids) {
                database.headsetMixerDao().deleteAllHeadsetMixerData();
                return null;
            }
        }.execute();
    }

    public LiveData<List<RelationHeadsetMixerSourceTypesSources>> getAllHeadsetMixersSourceTypesData() {
        return allHeadsetMixersSourceTypeData;
    }

    public static void insertAllHeadsetProfileData(final List<HeadsetProfile> headsetProfileList){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                database.headsetProfileDao().insertAllProfilesData(headsetProfileList);
                return null;
            }
        }.execute();
    }

    public static void deleteAllHeadsetProfileData(){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                database.headsetProfileDao().deleteAllHeadsetProfileData();
                return null;
            }
        }.execute();
    }

    /**
     * Runs a new query on each call, whereas getAllHeadsetData returns the single LiveData built
     * in the constructor.
     */
    public LiveData<List<Headset>> getAllLiveHeadsetDeviceList(){
        return database.headsetDao().getAllHeadsetData();
    }

    /**
     * Goes through headsetProfileDao, keyed by the headset's MAC id, rather than through
     * headsetDao.
     */
    public static void updateHeadSetFirmwareVersion(final String headsetMacId, final String fwVersion) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database.headsetProfileDao().updateHeadSetFirmwareVersion(headsetMacId, fwVersion);
                return null;
            }
        }.execute();
    }

    /**
     * Removes the headset row that matches the given MAC address, off the calling thread.
     */
    public static void deleteHeadsetData(final String macAddress) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... voids) {
                database.headsetDao().deleteHeadsetData(macAddress);
                return null;
            }
        }.execute();
    }
}
