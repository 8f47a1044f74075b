package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset

@Dao
interface RogueOneHeadsetRoutingPresetDao {

	/**
	 * Ordered by profile_id, not by position like the other preset tables.
	 */
	@Query("SELECT * FROM routing_preset ORDER BY profile_id ASC")
	fun getAllHeadsetRoutingPresetData(): LiveData<List<RogueOneHeadsetRoutingPreset>>

	@Query("SELECT * FROM routing_preset where isActive !=0 LIMIT 1")
	fun getRoutingActive(): LiveData<RogueOneHeadsetRoutingPreset>

	// Activates the new preset and deactivates the previous one
	@Query("UPDATE routing_preset SET isActive = CASE WHEN profile_id =:postPresetId THEN 1 ELSE 0 END WHERE profile_id IN (:prePresetID, :postPresetId)")
	fun updateRoutingActiveHeadsetPreset(prePresetID: Int, postPresetId: Int)

	@Query("DELETE FROM routing_preset where profile_id =:presetId ")
	fun deleteRoutingPreset(presetId: Int)

	@Query("DELETE FROM routing_preset ")
	fun deleteAll()

	@Query("SELECT MAX(profile_id) FROM routing_preset")
	fun getMaxRoutingProfileID(): LiveData<Int>

	/**
	 * Observable; emits true only while the table has no rows.
	 */
	@Query("SELECT Count(*)=0 FROM routing_preset")
	fun isEmpty(): LiveData<Boolean>

	@Query("SELECT MAX(position) FROM routing_preset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetRoutingPresetData(headsetRoutingPreset: RogueOneHeadsetRoutingPreset): Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
	fun insertAllHeadsetRoutingPresetData(heatsetRoutingPresets: MutableList<RogueOneHeadsetRoutingPreset>)
	@Update
	fun updateHeadphonePreset(headphonePreset:RogueOneHeadsetRoutingPreset)
	@Update
	fun updateHeadphoneRoutingPreset(headphoneRoutingPreset:RogueOneHeadsetRoutingPreset)

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllRoutingPreset(profileList: List<RogueOneHeadsetRoutingPreset>)


	/**
	 * The interpolated dollar sign is literal, since a bare one would start a Kotlin template; the
	 * row must match presetID and its current output_index, which is then rewritten to outputId.
	 */
	@Query("UPDATE routing_preset SET output${"$"}output_index = :outputId, output${"$"}output_gain_value = :outputGain, output${"$"}output_mute_state = :outputMuteState, channel_names = :inputInfo WHERE profile_id =:presetID AND output${"$"}output_index = :outputIndex")
	fun updateInputOutputInfoRoutingPreset(presetID : Int, outputIndex: Int,outputId : Int,outputGain : Int,outputMuteState : Int,inputInfo : String)

	/**
	 * Only writes when the given preset is also flagged active; otherwise nothing changes.
	 */
	@Query("UPDATE routing_preset SET output${"$"}output_index = :outputIndex, output${"$"}output_gain_value = :outputGain, output${"$"}output_mute_state = :outputMuteState, channel_names = :inputInfo WHERE profile_id =:presetID AND isActive !=0")
	fun updateActiveInputOutputInfoRoutingPreset(presetID : Int, outputIndex: Int,outputGain : Int,outputMuteState : Int,inputInfo : String)

}
