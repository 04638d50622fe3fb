/*
 * Declares the Room database of GameDataBean rows, schema version 1, and its single DAO.
 */
package com.ixnonex.bawangdalu;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {GameDataBean.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract GameDataDao gameDataDao();
}
