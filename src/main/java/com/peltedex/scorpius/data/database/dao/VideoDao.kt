/*
 * Room access to the video table: a blocking read of rows with active = 0, an observed read of all
 * rows, inserts, and updates.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.Video

@Dao
interface VideoDao {
	@Query("SELECT * FROM video WHERE active =0")
	fun getVideoUpdatedDataList(): List<Video>
	@Query("SELECT * FROM video")
	fun getAllVideoData():LiveData<List<Video>>

	/**
	 * IGNORE keeps a clashing row and returns -1.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	fun insertVideoData(video: Video) : Long?

	@Query("DELETE FROM video WHERE id =:profileId")
	fun deleteVideos(profileId: Int)

	@Update
	fun updateAllVideoList(videoList: List<Video>)
	/**
	 * List inserts replace clashing rows instead.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAllVideoData(video: List<Video>)

	@Update
	fun update(video:Video)
}
