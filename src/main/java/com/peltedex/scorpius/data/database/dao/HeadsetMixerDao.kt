/*
 * Room access to the headset mixer tables: headset_headsetmixer rows keyed by mixer_id, and source
 * types read back as RelationHeadsetMixerSourceTypesSources. Mixers, sources and source types are
 * each written by a separate insert method, one per table, and each replaces rows that clash on a
 * key.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources

@Dao
interface HeadsetMixerDao {

    /**
     * Emits null while no mixer has this id.
     */
    @Query("SELECT * FROM headset_headsetmixer WHERE mixer_id =:mixerId")
    fun getHeadsetMixerData(mixerId: Int): LiveData<HeadsetMixer>

    /**
     * Emits null on an empty table, since SQL MAX over no rows is NULL.
     */
    @Query("SELECT MAX(mixer_id) FROM headset_headsetmixer")
    fun getMaxMixerID(): LiveData<Int>

    @Query("DELETE FROM headset_headsetmixer WHERE mixer_id=:mixerId")
    fun deleteHeadsetMixer(mixerId: Int)

    @Query("DELETE FROM headset_headsetmixer")
    fun deleteAllHeadsetMixerData()

    /**
     * A clashing row is deleted and re-inserted, and the new row ID is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHeadsetMixersData(headsetMixers: HeadsetMixer?) : Long?

    @Update
    fun update(headsetMixers: HeadsetMixer?)

    @Query("SELECT * FROM headset_headsetmixer")
    fun getAllHeadsetMixerData(): LiveData<List<HeadsetMixer>>

    @Query("SELECT * FROM headset_headsetmixersourcetype")
    fun getAllHeadsetMixerSourceTypeData(): LiveData<List<RelationHeadsetMixerSourceTypesSources>>

    /**
     * The whole list is inserted inside one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllHeadsetMixerData(mixers: List<HeadsetMixer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllHeadsetMixersSourceData(sources: List<HeadsetMixerSource?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllHeadsetMixersSourceTypeData(sourceTypes: List<HeadsetMixerSourceType?>?)

}
