/*
 * Declares the Room queries for the DaisyChain and DaisyChainUser tables: inserting, reading,
 * updating and deleting chains and the users tied to them by daisyChainId. Methods returning
 * LiveData re-run their query and emit new results whenever a table they read changes. Methods
 * returning plain values run once on the calling thread.
 */
package com.peltedex.scorpius.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.peltedex.scorpius.data.database.entity.DaisyChainModels;
import com.peltedex.scorpius.data.database.entity.DaisyChainUserModels;

import java.util.List;

@Dao
public interface DaisyChainDao {

  /**
   * REPLACE deletes any stored row that conflicts and inserts the new one, returning the new row
   * id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Long insertDaisyChainData(DaisyChainModels daisyChainModels);

  @Query("SELECT * FROM DaisyChain WHERE id = :id")
  LiveData<DaisyChainModels> getDaisyChainModelFromName(String id);

  @Query("SELECT * FROM DaisyChain")
  LiveData<List<DaisyChainModels>> getDaisyChainDataList();

  @Query("SELECT * FROM DaisyChainUser")
  LiveData<List<DaisyChainUserModels>> getAllUserDataOfAllDaisyChain();

  @Query("SELECT * FROM DaisyChainUser")
  List<DaisyChainUserModels> getDaisyChainUserList();

  /**
   * IGNORE leaves a conflicting stored row untouched, and the call returns -1 instead of a row id.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  Long insertDaisyChainUserData(DaisyChainUserModels daisyChainUserModels);

  @Query("SELECT * FROM DaisyChainUser WHERE daisyChainId = :daisyChainId")
  LiveData<List<DaisyChainUserModels>> getDaisyChainUserDataList(int daisyChainId);

  /**
   * Reads only the row with userId 1 in the given chain; the LiveData holds null when there is no
   * such row.
   */
  @Query("SELECT * FROM DaisyChainUser WHERE daisyChainId = :daisyChainId AND userId = 1")
  LiveData<DaisyChainUserModels> getCurrentDaisyChainUserModel(int daisyChainId);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void updateDaisyChain(DaisyChainModels daisyChainModels);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void updateDaisyChainUserList(List<DaisyChainUserModels> daisyChainUserModels);

  /**
   * Matches on userId alone, so every DaisyChainUser row with that userId is changed, whatever
   * chain it belongs to.
   */
  @Query("UPDATE DaisyChainUser SET isMuted = :isMuted, isLocked = :isLocked, isAdmin = :isAdmin, volume = :volume, isConnected = :isConnected WHERE userId = :userId")
  void updateDaisyChainUserData(String userId, boolean isMuted, boolean isLocked, boolean isAdmin, int volume, boolean isConnected);

  @Query("DELETE FROM DaisyChain WHERE daisyChainId = :daisyChainId")
  void deleteDaisyChain(int daisyChainId);

  /**
   * Removes only the row for this user in this chain; the user's rows in other chains stay.
   */
  @Query("DELETE FROM DaisyChainUser WHERE daisyChainId = :daisyChainId AND userId = :userId")
  void leaveUserFromDaisyChain(int daisyChainId, int userId);
}
