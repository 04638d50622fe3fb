/*
 * Checks GameDataDao against a fresh in-memory database for each test. The fill step inserts Game
 * A, Game B and Game A, which get uids 1, 2 and 3. Every test relies on those fixed uids, so the
 * fill order matters.
 */
package com.ixnonex.bawangdalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the save store's queries that GameDataDao_Impl states. */
@RunWith(RobolectricTestRunner.class)
public class GameDataDaoTest {
    private GameDataDao dao;

    /**
     * A uid of 0 leaves the key to SQLite; other values aim update and delete at a row that exists
     * or does not.
     */
    private static GameDataBean save(int uid, String game, String data) {
        GameDataBean bean = new GameDataBean();
        bean.uid = uid;
        bean.gameName = game;
        bean.saveData = data;
        return bean;
    }

    @Before
    public void fill() {
        // In memory, so each test starts empty and the app's file is untouched.
        dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build().gameDataDao();
        dao.insertAll(save(0, "Game A", "1"), save(0, "Game B", "2"), save(0, "Game A", "3"));
    }

    @Test
    public void uidsAreGeneratedAndKeyInsertUpdateAndDelete() {
        assertEquals(3, dao.getAll().size());
        assertEquals(3, dao.getAll().get(2).uid);
        // uid 2 already exists, so the insert breaks the primary key.
        assertThrows(SQLiteConstraintException.class, () -> dao.insertAll(save(2, "Game C", "4")));

        assertEquals(1, dao.update(save(2, "Game B", "5")));
        assertEquals("5", dao.loadAllByIds(new int[] {2}).get(0).saveData);
        // There is no row 9, so nothing is updated and 0 returns.
        assertEquals(0, dao.update(save(9, "Game B", "6")));

        // Delete matches on the primary key alone. uid 1 goes although its other fields differ,
        // while uid 9 matches nothing despite equal fields.
        dao.delete(save(1, "other", "other"));
        dao.delete(save(9, "Game A", "1"));
        assertEquals(2, dao.getAll().size());
        assertTrue(dao.loadAllByIds(new int[] {1}).isEmpty());
    }

    @Test
    public void loadsByIdsAndExactName() {
        assertEquals(2, dao.loadAllByIds(new int[] {1, 3}).size());
        // A null array gives an empty list rather than an exception.
        assertTrue(dao.loadAllByIds(null).isEmpty());

        // Newest first: uid 3, then uid 1.
        assertEquals(3, dao.loadAllByName("Game A").get(0).uid);
        assertEquals(1, dao.loadAllByName("Game A").get(1).uid);
        // IN compares exactly, so case counts.
        assertTrue(dao.loadAllByName("game a").isEmpty());
        assertTrue(dao.loadAllByName(null).isEmpty());
    }

    @Test
    public void findByNameMatchesLikeAndTakesTheHighestUid() {
        // "game%" matches all three rows through case folding and the tail wildcard, and the
        // highest uid, 3, wins.
        assertEquals(3, dao.findByName("game%").uid);
        // _ matches one character, so only Game B, uid 2, fits.
        assertEquals(2, dao.findByName("G_ME b").uid);
        assertNull(dao.findByName("Game C"));
        // A null pattern matches nothing, so the result is null.
        assertNull(dao.findByName(null));
    }
}
