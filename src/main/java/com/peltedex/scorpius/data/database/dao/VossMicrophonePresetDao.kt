package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset

/**
 * Room runs the LiveData queries in this interface off the main thread and re-emits them whenever
 * voss_microphone_preset_table changes. The plain Boolean, Int? and entity members run
 * synchronously on the caller's thread.
 */
@Dao
interface VossMicrophonePresetDao {
 /*********************************************************************
  * Get Microphone headset preset data
  *
  * @return : LiveData<VossMicrophonePreset>
  */
 @Query("Select * from voss_microphone_preset_table where headset_active = 1")
 fun getheadphoneActive(): LiveData<VossMicrophonePreset>

 /*********************************************************************
  * Get All Microphone headset preset data
  *
  * @return : LiveData<List<VossMicrophonePreset>
  */
 @Query("Select * from voss_microphone_preset_table")
 fun getallheadsetPresetData(): LiveData<List<VossMicrophonePreset>>

 /*********************************************************************
  * Verify data table
  * @return  true/false
  */
 @get:Query("SELECT (SELECT COUNT(*) FROM voss_microphone_preset_table) == 0")
 val isEmpty: Boolean

 /*********************************************************************
  * Get Microphone headset preset data
  *
  * @return : VossMicrophonePreset
  */
 @get:Query("Select * from voss_microphone_preset_table where headset_active = 1")
 val activeHeadset: VossMicrophonePreset?

 /*********************************************************************
  * Get max custom preset Id iid of headset
  *
  * @return : Int
  */
 @Query("Select MAX(headset_preset_id) from voss_microphone_preset_table")
 fun maxCustomPresetIDValue(): Int?

 @Query("Select MAX(position) from voss_microphone_preset_table")
 fun maxCustomPresetPosition(): LiveData<Int>

 /**
  * MAX over an empty table is NULL, so observers receive null even though the type reads
  * LiveData<Int>.
  */
 @Query("Select MAX(headset_preset_id) from voss_microphone_preset_table")
 fun maxCustomPresetID(): LiveData<Int>

 /**
  * If several rows have headset_default = 1, only the first row returned is emitted. If none do,
  * the value is null.
  */
 @Query("Select * from voss_microphone_preset_table where headset_default = 1")
 fun getHeadphoneDefault(): LiveData<VossMicrophonePreset>

 /**
  * Runs the same SQL as getHeadphoneDefault, so both emit the same row.
  */
 @Query("Select * from voss_microphone_preset_table where headset_default = 1")
 fun getDefaultHeadphone(): LiveData<VossMicrophonePreset>

 @Query("Select headset_preset_id from voss_microphone_preset_table where position = :eqIndex")
 fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

 /**
  * Emits null while no row has this headset_preset_id, and emits again once such a row is
  * inserted.
  */
 @Query("Select * from voss_microphone_preset_table where headset_preset_id = :presetId")
 fun getHeadphonebyEqIndex(presetId: Int): LiveData<VossMicrophonePreset>

 /*********************************************************************
  * Update Microphone headset preset
  *
  * @param headphonePreset : VossMicrophonePreset
  */
 @Update
 fun updateHeadphonePreset(headphonePreset: VossMicrophonePreset)

 /**
  * REPLACE deletes any row with the same primary key before inserting, so this both creates and
  * overwrites. The result is the SQLite rowid of the new row.
  */
 @Insert(onConflict = OnConflictStrategy.REPLACE)
 fun insertHeadsetPresetData(headsetPreset: VossMicrophonePreset?): Long?

 @Insert(onConflict = OnConflictStrategy.REPLACE)
 fun insertAllHeadsetPresetData(heatsetPresets: List<VossMicrophonePreset?>?)

 /**
  * Same query as maxCustomPresetID. It emits null on an empty table.
  */
 @get:Query("Select MAX(headset_preset_id) from voss_microphone_preset_table")
 val maxEQProfileID: LiveData<Int>

 /**
  * A presetId with no matching row deletes nothing and raises no error.
  */
 @Query("DELETE from voss_microphone_preset_table where headset_preset_id = :presetId")
 fun deleteEQPreset(presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_active = CASE WHEN headset_preset_id = :postPresetId THEN 1 ELSE 0 END, headset_default = 0 where headset_preset_id IN (:prePresetID, :postPresetId)")
 fun updateEQIDOnActiveHeadsetPreset(prePresetID: Int, postPresetId: Int)

 /**
  * Room binds isAdvance as 1 or 0 and touches only the row with presetID.
  */
 @Query("UPDATE voss_microphone_preset_table SET headset_advance = :isAdvance where headset_preset_id = :presetID")
 fun updateAdvanceHeadsetPreset(presetID: Int, isAdvance: Boolean)

 /**
  * Emits true for an empty table and false once it holds a row.
  */
 @get:Query("SELECT Count(*)=0 FROM voss_microphone_preset_table")
 val isROHeadsetDbEmpty: LiveData<Boolean>

 @Update
 @Transaction
 fun updateAllEQPreset(profileList: List<VossMicrophonePreset?>)

 /**
  * Delete all presets.
  */
 @Query("DELETE FROM voss_microphone_preset_table")
 fun deleteAll()

 /**
  * Changes the input gain of the one row with presetID and leaves every other column as it is.
  */
 @Query("UPDATE voss_microphone_preset_table SET headset_input_gain = :inputGainValue where headset_preset_id = :presetID")
 fun updateInputGainValue(inputGainValue: Int, presetID: Int)

 /**
  * Sets only the target row and does not clear headset_active on other rows. The caller must
  * deactivate the previous row, or the single-row readers will see more than one active row.
  */
 @Query("UPDATE voss_microphone_preset_table SET headset_active = 1, headset_default = 0 where headset_preset_id = :presetID")
 fun updateActiveMicrophonePreset(presetID: Int)

 /**
  * The reverse of updateActiveMicrophonePreset: the row becomes default and inactive. Other rows
  * are untouched.
  */
 @Query("UPDATE voss_microphone_preset_table SET headset_active = 0, headset_default = 1 where headset_preset_id = :presetID")
 fun updateDeActiveMicrophonePreset(presetID: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_noise_gate_activity = :state where headset_preset_id = :presetId")
 fun updateNoiseGateState(state: Int, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_noise_gate_parameter = :parameter where headset_preset_id = :presetId")
 fun updateNoiseGateParameters(parameter: String, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_microphone_voice_compressor_state = :state where headset_preset_id = :presetId")
 fun updateVoiceCompressorState(state: Int, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_microphone_voice_compressor_parameter = :parameter where headset_preset_id = :presetId")
 fun updateVoiceCompressorParameters(parameter: String, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_microphone_de_esser_activity = :state where headset_preset_id = :presetId")
 fun updateDeesserState(state: Int, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_microphone_de_esser_parameter = :parameter where headset_preset_id = :presetId")
 fun updateDeesserParameters(parameter: String, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_microphone_de_popper_state = :state where headset_preset_id = :presetId")
 fun updateDepopperState(state: Int, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_microphone_de_popper_parameter = :parameter where headset_preset_id = :presetId")
 fun updateDepopperParameters(parameter: String, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_high_pas_filter_state = :state where headset_preset_id = :presetId")
 fun updateHighPassFilterState(state: Int, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_high_pas_filter_parameter = :parameter where headset_preset_id = :presetId")
 fun updateHighPassFilterParameters(parameter: String, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_microphone_noise_reduction_state = :state where headset_preset_id = :presetId")
 fun updateNoiseReductionState(state: Int, presetId: Int)

 @Query("UPDATE voss_microphone_preset_table SET headset_noise_reduction_parameter = :parameter where headset_preset_id = :presetId")
 fun updateNoiseReductionParameters(parameter: String, presetId: Int)


}
