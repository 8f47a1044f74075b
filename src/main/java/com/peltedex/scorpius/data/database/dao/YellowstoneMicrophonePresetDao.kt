package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset

/**
 * Room DAO for yellowstone_microphone_preset_table. It mirrors VossMicrophonePresetDao against its
 * own table.
 */
@Dao
interface YellowstoneMicrophonePresetDao {
 /*********************************************************************
  * Get Microphone headset preset data
  *
  * @return : LiveData<YellowstoneMicrophonePreset>
  */
 @Query("Select * from yellowstone_microphone_preset_table where headset_active = 1")
 fun getheadphoneActive(): LiveData<YellowstoneMicrophonePreset>

 /*********************************************************************
  * Get All Microphone headset preset data
  *
  * @return : LiveData<List<YellowstoneMicrophonePreset>
  */
 @Query("Select * from yellowstone_microphone_preset_table")
 fun getallheadsetPresetData(): LiveData<List<YellowstoneMicrophonePreset>>

 /*********************************************************************
  * Verify data table
  * @return  true/false
  */
 @get:Query("SELECT (SELECT COUNT(*) FROM yellowstone_microphone_preset_table) == 0")
 val isEmpty: Boolean

 /*********************************************************************
  * Get Microphone headset preset data
  *
  * @return : YellowstoneMicrophonePreset
  */
 @get:Query("Select * from yellowstone_microphone_preset_table where headset_active = 1")
 val activeHeadset: YellowstoneMicrophonePreset?

 /*********************************************************************
  * Get max custom preset Id iid of headset
  *
  * @return : Int
  */
 @Query("Select MAX(headset_preset_id) from yellowstone_microphone_preset_table")
 fun maxCustomPresetIDValue(): Int?

 @Query("Select MAX(position) from yellowstone_microphone_preset_table")
 fun maxCustomPresetPosition(): LiveData<Int>

 /**
  * Emits null while the table is empty, since MAX has no rows to aggregate.
  */
 @Query("Select MAX(headset_preset_id) from yellowstone_microphone_preset_table")
 fun maxCustomPresetID(): LiveData<Int>

 /**
  * Emits null when no row is default, and only the first row when several are.
  */
 @Query("Select * from yellowstone_microphone_preset_table where headset_default = 1")
 fun getHeadphoneDefault(): LiveData<YellowstoneMicrophonePreset>

 /**
  * Same SQL as getHeadphoneDefault.
  */
 @Query("Select * from yellowstone_microphone_preset_table where headset_default = 1")
 fun getDefaultHeadphone(): LiveData<YellowstoneMicrophonePreset>

 @Query("Select headset_preset_id from yellowstone_microphone_preset_table where headset_active = 1")
 fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

 /**
  * Emits null until a row with this presetId exists.
  */
 @Query("Select * from yellowstone_microphone_preset_table where headset_preset_id = :presetId")
 fun getHeadphonebyEqIndex(presetId: Int): LiveData<YellowstoneMicrophonePreset>

 /*********************************************************************
  * Update Microphone headset preset
  *
  * @param headphonePreset : YellowstoneMicrophonePreset
  */
 @Update
 fun updateHeadphonePreset(headphonePreset: YellowstoneMicrophonePreset)

 /**
  * REPLACE overwrites a preset with the same primary key. It returns the new rowid.
  */
 @Insert(onConflict = OnConflictStrategy.REPLACE)
 fun insertHeadsetPresetData(headsetPreset: YellowstoneMicrophonePreset?): Long?

 @Insert(onConflict = OnConflictStrategy.REPLACE)
 fun insertAllHeadsetPresetData(heatsetPresets: List<YellowstoneMicrophonePreset?>?)

 /**
  * Emits null on an empty table.
  */
 @get:Query("Select MAX(headset_preset_id) from yellowstone_microphone_preset_table")
 val maxEQProfileID: LiveData<Int>

 /**
  * A missing presetId deletes nothing.
  */
 @Query("DELETE from yellowstone_microphone_preset_table where headset_preset_id = :presetId")
 fun deleteEQPreset(presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_active = CASE WHEN headset_preset_id = :postPresetId THEN 1 ELSE 0 END, headset_default = 0 where headset_preset_id IN (:prePresetID, :postPresetId)")
 fun updateEQIDOnActiveHeadsetPreset(prePresetID: Int, postPresetId: Int)

 /**
  * Room stores isAdvance as 1 or 0 on the matching row only.
  */
 @Query("UPDATE yellowstone_microphone_preset_table SET headset_advance = :isAdvance where headset_preset_id = :presetID")
 fun updateAdvanceHeadsetPreset(presetID: Int, isAdvance: Boolean)

 /**
  * Emits true for an empty table and false once it holds a row.
  */
 @get:Query("SELECT Count(*)=0 FROM yellowstone_microphone_preset_table")
 val isROHeadsetDbEmpty: LiveData<Boolean>

 /**
  * Each element is matched by primary key, and the whole list is applied in one transaction.
  */
 @Update
 @Transaction
 fun updateAllEQPreset(profileList: List<YellowstoneMicrophonePreset?>)

 /**
  * Delete all presets.
  */
 @Query("DELETE FROM yellowstone_microphone_preset_table")
 fun deleteAll()

 /**
  * Updates the input gain of the matching row only.
  */
 @Query("UPDATE yellowstone_microphone_preset_table SET headset_input_gain = :inputGainValue where headset_preset_id = :presetID")
 fun updateInputGainValue(inputGainValue: Int, presetID: Int)

 /**
  * Does not clear headset_active on other rows. The caller must deactivate the previous preset to
  * keep one active row.
  */
 @Query("UPDATE yellowstone_microphone_preset_table SET headset_active = 1, headset_default = 0 where headset_preset_id = :presetID")
 fun updateActiveMicrophonePreset(presetID: Int)

 /**
  * Makes this row default and inactive. Other rows keep their flags.
  */
 @Query("UPDATE yellowstone_microphone_preset_table SET headset_active = 0, headset_default = 1 where headset_preset_id = :presetID")
 fun updateDeActiveMicrophonePreset(presetID: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_noise_gate_activity = :state where headset_preset_id = :presetId")
 fun updateNoiseGateState(state: Int, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_noise_gate_parameter = :parameter where headset_preset_id = :presetId")
 fun updateNoiseGateParameters(parameter: String, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_microphone_voice_compressor_state = :state where headset_preset_id = :presetId")
 fun updateVoiceCompressorState(state: Int, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_microphone_voice_compressor_parameter = :parameter where headset_preset_id = :presetId")
 fun updateVoiceCompressorParameters(parameter: String, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_microphone_de_esser_activity = :state where headset_preset_id = :presetId")
 fun updateDeesserState(state: Int, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_microphone_de_esser_parameter = :parameter where headset_preset_id = :presetId")
 fun updateDeesserParameters(parameter: String, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_microphone_de_popper_state = :state where headset_preset_id = :presetId")
 fun updateDepopperState(state: Int, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_microphone_de_popper_parameter = :parameter where headset_preset_id = :presetId")
 fun updateDepopperParameters(parameter: String, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_high_pas_filter_state = :state where headset_preset_id = :presetId")
 fun updateHighPassFilterState(state: Int, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_high_pas_filter_parameter = :parameter where headset_preset_id = :presetId")
 fun updateHighPassFilterParameters(parameter: String, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_microphone_noise_reduction_state = :state where headset_preset_id = :presetId")
 fun updateNoiseReductionState(state: Int, presetId: Int)

 @Query("UPDATE yellowstone_microphone_preset_table SET headset_noise_reduction_parameter = :parameter where headset_preset_id = :presetId")
 fun updateNoiseReductionParameters(parameter: String, presetId: Int)


}
