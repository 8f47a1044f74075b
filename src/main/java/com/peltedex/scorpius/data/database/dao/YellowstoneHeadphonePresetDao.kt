package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

/**
 * Room DAO for yellowstone_headphone_preset_table. A row carries two independent active flags,
 * headset_active_ls and headset_active_bt, besides headset_default.
 */
@Dao
interface YellowstoneHeadphonePresetDao {
    /*********************************************************************
     * Get headset preset data by eq Id
     *
     * @return : LiveData<YellowstoneHeadphonePreset>
     */
    @Query("Select * from YellowstoneHeadphonePreset where presetId = :presetId")
    fun getHeadphonebyEqIndex(presetId: Int): LiveData<YellowstoneHeadphonePreset>

    /*********************************************************************
     * Get Headset preset data by eq Index
     *
     * @return : LiveData<YellowstoneHeadphonePreset>
     */
    @Query("Select * from YellowstoneHeadphonePreset where presetId = :eqIndex")
    fun getHeadsetPreset(eqIndex: Int): LiveData<YellowstoneHeadphonePreset>

    /*********************************************************************
     * Get Headphone LS headset preset data
     *
     * @return : LiveData<YellowstoneHeadphonePreset>
     */
    @get:Query("Select * from YellowstoneHeadphonePreset where isLSMode = 1")
    val lSHeadphoneActive: LiveData<YellowstoneHeadphonePreset>

    /*********************************************************************
     * Get Headphone BT headset preset data
     *
     * @return : LiveData<YellowstoneHeadphonePreset>
     */
    @get:Query("Select * from YellowstoneHeadphonePreset where isBTMode = 1")
    val bTHeadphoneActive: LiveData<YellowstoneHeadphonePreset>

    /**
     * Matches a row active on either flag. When LS and BT are active on different rows, Room
     * returns only the first row the query yields. Returns null when neither flag is set anywhere.
     */
    @get:Query("Select * from YellowstoneHeadphonePreset where isBTMode = 1 OR isLSMode = 1")
    val activeHeadset: YellowstoneHeadphonePreset?

    /*********************************************************************
     * Get Headphone LS active headset preset data
     *
     * @return : LiveData<YellowstoneHeadphonePreset>
     */
    @Query("Select * from YellowstoneHeadphonePreset where presetId = :preset AND isLSMode = 1")
    fun getLSHeadphoneActivePreset(preset: Int): LiveData<YellowstoneHeadphonePreset>

    /*********************************************************************
     * Get Headphone BT active headset preset data
     *
     * @return : LiveData<YellowstoneHeadphonePreset>
     */
    @Query("Select * from YellowstoneHeadphonePreset where presetId = :preset AND isBTMode = 1")
    fun getBTHeadphoneActivePreset(preset: Int): LiveData<YellowstoneHeadphonePreset>

    /*********************************************************************
     * Get default Headphone headset preset data
     *
     * @return : LiveData<YellowstoneHeadphonePreset>
     */
    @get:Query("Select * from YellowstoneHeadphonePreset where isDefault = 1")
    val defaultHeadphone: LiveData<YellowstoneHeadphonePreset>

    /*********************************************************************
     * Get All Headset presets data
     *
     * @return : LiveData<List<YellowstoneHeadphonePreset>
     */
    @Query("Select * from YellowstoneHeadphonePreset")
    fun getallheadsetPresetData(): LiveData<List<YellowstoneHeadphonePreset>>

    /**
     * Return the boolean to verify database table are empty or not
     */
    @get:Query("SELECT (SELECT COUNT(*) FROM YellowstoneHeadphonePreset) == 0")
    val isEmpty: Boolean

    /**
     * Emits true when the table is empty and false once it holds a row.
     */
    @get:Query("SELECT Count(*)=0 FROM YellowstoneHeadphonePreset")
    val isROHeadsetDbEmpty: LiveData<Boolean>

    /**
     * Fetch max position and max preset id for custom presets
     */
    @Query("Select MAX(positionIndex) from YellowstoneHeadphonePreset")
    fun maxCustomPresetPosition(): LiveData<Int>

    /**
     * NULL from MAX on an empty table reaches observers as null.
     */
    @Query("Select MAX(presetId) from YellowstoneHeadphonePreset")
    fun maxCustomPresetID(): LiveData<Int>

    /**
     * Returns null on an empty table, so callers must handle that before using it to pick a new
     * id.
     */
    @Query("Select MAX(presetId) from YellowstoneHeadphonePreset")
    fun maxCustomPresetIDValue(): Int?

    @Query("Select presetId from YellowstoneHeadphonePreset where positionIndex = :eqIndex")
    fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

    /*********************************************************************
     * Update Headset preset
     *
     * @param headphonePreset : YellowstoneHeadphonePreset
     */
    @Update
    fun updateHeadphonePreset(headphonePreset: YellowstoneHeadphonePreset)

    /**
     * REPLACE removes an existing row with the same headset_preset_id and inserts this one. It
     * returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHeadsetPresetData(headsetPreset: YellowstoneHeadphonePreset?): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllHeadsetPresetData(heatsetPresets: List<YellowstoneHeadphonePreset?>)

    /**
     * Same query as maxCustomPresetID.
     */
    @get:Query("Select MAX(presetId) from YellowstoneHeadphonePreset")
    val maxEQProfileID: LiveData<Int>

    /**
     * Deleting an id that is not present changes nothing.
     */
    @Query("DELETE from YellowstoneHeadphonePreset where presetId = :presetId")
    fun deleteEQPreset(presetId: Int)

    /**
     * Marks only this row LS-active and non-default. LS flags on other rows are left set.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isLSMode = 1, isDefault = 0 where presetId = :postPresetId")
    fun updateEQIDOnActiveHeadsetPresetForLS(postPresetId: Int)

    /**
     * Clears headset_default on every row. It is identical to the BT variant below.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isDefault = 0")
    fun updateEQIDOnActiveDefaultHeadsetPresetForLS()

    @Query("UPDATE YellowstoneHeadphonePreset SET isDefault = 0")
    fun updateEQIDOnActiveDefaultHeadsetPresetForBT()

    /**
     * The WHERE clause only matches a row that is already LS-active, so this never activates a new
     * row. Its only effect is to clear headset_default on that row.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isLSMode = 1, isDefault = 0 where presetId = :postPresetId AND isLSMode = 1")
    fun updateEQIDOnActiveHeadsetPresetForLSWhenDefault(postPresetId: Int)

    /**
     * Only clears the flag when it is set. A row that is not BT-active is left unchanged.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isBTMode = 0 where presetId = :presetID AND isBTMode = 1")
    fun updateEQIDOnDeActiveHeadsetPresetForBT(presetID: Int)

    /**
     * Only clears the flag when it is set. A row that is not LS-active is left unchanged.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isLSMode = 0 where presetId = :presetID AND isLSMode = 1")
    fun updateEQIDOnDeActiveHeadsetPresetForLS(presetID: Int)

    /**
     * Moves this row from LS-active to BT-active, but only if it is LS-active now. Otherwise
     * nothing changes.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isLSMode = 0, isBTMode = 1 where presetId = :presetID AND isLSMode = 1")
    fun updateEQIDOnDeActiveToActiveHeadsetPresetForLS(presetID: Int)

    /**
     * Moves this row from BT-active to LS-active, but only if it is BT-active now.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isBTMode = 0, isLSMode = 1 where presetId = :presetID AND isBTMode = 1")
    fun updateEQIDOnDeActiveToActiveHeadsetPresetForBT(presetID: Int)

    /**
     * Marks only this row BT-active and non-default. BT flags on other rows remain.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isBTMode = 1, isDefault = 0 where presetId = :postPresetId")
    fun updateEQIDOnActiveHeadsetPresetForBT(postPresetId: Int)

    /**
     * Matches only a row that is already BT-active, so it can only clear headset_default there.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isBTMode = 1, isDefault = 0 where presetId = :postPresetId AND isBTMode = 1")
    fun updateEQIDOnActiveHeadsetPresetForBTWhenDefault(postPresetId: Int)

    /**
     * isAdvance is stored as 1 or 0 for the one matching row.
     */
    @Query("UPDATE YellowstoneHeadphonePreset SET isAdvance = :isAdvance where presetId = :presetID")
    fun updateAdvanceHeadsetPreset(presetID: Int, isAdvance: Boolean)

    /**
     * Matched by primary key inside one transaction, so a failure leaves no partial update.
     */
    @Update
    @Transaction
    fun updateAllEQPreset(profileList: List<YellowstoneHeadphonePreset?>)

    /**
     * Delete all presets.
     */
    @Query("DELETE FROM YellowstoneHeadphonePreset")
    fun deleteAll()
}
