/*
 * Declares the save store's queries, which Room backs with GameDataDao_Impl and GameDataDaoTest
 * pins down.
 */
package com.ixnonex.bawangdalu;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface GameDataDao {
    @Query("SELECT * FROM gamedatabean")
    List<GameDataBean> getAll();

    @Query("SELECT * FROM gamedatabean WHERE uid IN (:uids)")
    List<GameDataBean> loadAllByIds(int[] uids);

    /**
     * An IN with one value is an exact, case-sensitive match; the newest save comes first.
     */
    @Query("SELECT * FROM gamedatabean WHERE game_name IN (:game_name) ORDER BY uid DESC")
    List<GameDataBean> loadAllByName(String game_name);

    /**
     * LIKE honours % and _ and folds ASCII case. The highest uid wins, and no match gives null.
     */
    @Query("SELECT * FROM gamedatabean WHERE game_name LIKE :gameName ORDER BY uid DESC LIMIT 1")
    GameDataBean findByName(String gameName);

    /**
     * A uid of 0 is assigned by SQLite; an existing uid throws SQLiteConstraintException.
     */
    @Insert
    void insertAll(GameDataBean... gameData);

    @Delete
    void delete(GameDataBean gameData);

    /**
     * Returns how many rows matched by uid, 0 when none.
     */
    @Update
    int update(GameDataBean... gameData);
}
