/*
 * A Room entity whose fields map one to one onto the columns AppDatabase_Impl creates.
 */
package com.ixnonex.bawangdalu;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved game state: the game it belongs to, the emulator's state, when it was saved and a
 * Base64 PNG of the screen at that moment.
 */
@Entity
public class GameDataBean {
    /**
     * A uid of 0 lets SQLite assign the next id, so three inserts get 1, 2 and 3.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "game_name")
    public String gameName;

    @ColumnInfo(name = "save_data")
    public String saveData;

    @ColumnInfo(name = "save_time")
    public String saveTime;

    @ColumnInfo(name = "image_str")
    public String imageStr;
}
