package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync

/**
 * Room DAO for yellowstone_light_sync_table. The active effect is the row with light_sync_active =
 * 1.
 */
@Dao
interface YellowstoneLightSyncDao {
 /*********************************************************************
  * Get all LightSync effect data
  *
  * @return : LiveData<List<YellowstoneLightSync>>
  */
 @get:Query("Select * from yellowstone_light_sync_table")
 val allYsLightSyncData: LiveData<List<YellowstoneLightSync>>

 /*********************************************************************
  * Get active LightSync effect data
  *
  * @return : LiveData<YellowstoneLightSync>
  */
 @get:Query("Select * from yellowstone_light_sync_table where light_sync_active = 1")
 val activeYsLightSyncEffect: LiveData<YellowstoneLightSync>

 /*********************************************************************
  * Get LightSync effect data by effect id
  *
  * @return : LiveData<YellowstoneLightSync>
  */
 @Query("Select * from yellowstone_light_sync_table where light_sync_id = :presetId")
 fun getYsLightSyncbyEffectIndex(presetId: Int): LiveData<YellowstoneLightSync>

 @Query("UPDATE yellowstone_light_sync_table SET light_sync_active = :postEffectId WHERE light_sync_id = :preEffectId")
 fun updateActiveYsLightSync(preEffectId: Int, postEffectId: Int)

 /**
  * A null description stores NULL. An unknown effectId updates nothing.
  */
 @Query("UPDATE yellowstone_light_sync_table SET description = :description WHERE light_sync_id = :effectId")
 fun updateysLightSyncDescription(effectId: Int, description: String?)

 /*********************************************************************
  * Verify data table
  * @return  true/false
  */
 @get:Query("SELECT (SELECT COUNT(*) FROM yellowstone_light_sync_table) == 0")
 val isEmpty: Boolean

 /**
  * REPLACE overwrites effects whose light_sync_id already exists and inserts the rest.
  */
 @Insert(onConflict = OnConflictStrategy.REPLACE)
 fun insertAllYsLightSyncData(lightSyncs: List<YellowstoneLightSync?>)

 /**
  * Although named update, this is an insert with REPLACE, so it also creates the row when absent.
  * It returns the new rowid.
  */
 @Insert(onConflict = OnConflictStrategy.REPLACE)
 fun updateYsLightSyncData(lightSync: YellowstoneLightSync?): Long?

 @Update
 @Transaction
 fun updateAllYsLightSyncData(lightSyncList: List<YellowstoneLightSync?>)
}
