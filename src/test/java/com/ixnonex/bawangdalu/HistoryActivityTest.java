/*
 * Opens HistoryActivity for game A over three rows in the app's emulatordata file: A with no
 * screenshot, B, then A. It waits until two rows show, then checks their order, the back button,
 * loading and deleting through the confirm dialog. Rows come newest first, so row 0 is A's save
 * with data 3 and row 1 is the one with data 1 and no image.
 */
package com.ixnonex.bawangdalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The saves list of game "A", over saves of games A and B in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private GameDataDao dao;
    private HistoryActivity history;
    private RecyclerView list;
    private Intent intent;

    /**
     * Gives each row a blank 8 by 8 PNG in Base64 so that the list has an image to decode.
     */
    private static GameDataBean save(String game, String data, String time) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        GameDataBean bean = new GameDataBean();
        bean.gameName = game;
        bean.saveData = data;
        bean.saveTime = time;
        bean.imageStr = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        return bean;
    }

    @Before
    public void openTheSavesOfGameA() throws Exception {
        // The app's own file, so the activity reads these rows.
        dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "emulatordata")
                .allowMainThreadQueries().build().gameDataDao();
        GameDataBean noScreenshot = save("A", "1", "2026-01-01 10:00:00");
        // A row with no screenshot checks that the list copes with a null image.
        noScreenshot.imageStr = null;
        dao.insertAll(noScreenshot, save("B", "2", "2026-01-01 11:00:00"), save("A", "3", "2026-01-02 10:00:00"));
        intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("gamename", "A");
        history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().visible().get();
        list = history.findViewById(R.id.recyclerView);
        // Only A's two saves become rows.
        AppTest.waitFor(() -> list.getChildCount() == 2);
    }

    private View row(int position) {
        return list.getChildAt(position);
    }

    @Test
    public void listsOnlyTheGamesSavesNewestFirstAndBackClosesIt() {
        assertEquals("A", ((TextView) history.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2026-01-02 10:00:00", ((TextView) row(0).findViewById(R.id.tvTime)).getText().toString());
        assertEquals("2026-01-01 10:00:00", ((TextView) row(1).findViewById(R.id.tvTime)).getText().toString());
        // The newest row has a screenshot, so its image view holds a drawable.
        assertNotNull(((ImageView) row(0).findViewById(R.id.ivScreen)).getDrawable());
        history.findViewById(R.id.ivBack).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void savesReachTheListOnlyOnTheUiThread() throws Exception {
        // A second list that is only created, so its background query has not reached the adapter
        // yet.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) Robolectric.buildActivity(HistoryActivity.class, intent)
                .create().get().findViewById(R.id.recyclerView)).getAdapter();
        int shown = adapter.getItemCount();
        // Half a second of real time lets the query finish. The count still stays the same,
        // because delivery waits for the main looper, which only waitFor then runs.
        Thread.sleep(500);
        assertEquals(shown, adapter.getItemCount());
        AppTest.waitFor(() -> adapter.getItemCount() == 2);
    }

    @Test
    public void loadReturnsTheSaveToTheCaller() {
        // Row 1 is A's older save, whose data is 1.
        row(1).findViewById(R.id.btnLoad).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals("1", shadowOf(history).getResultIntent().getStringExtra("savedatas"));
        assertTrue(history.isFinishing());
    }

    private void answerDelete(int position, int button) {
        // Answers the newest dialog, then runs the main looper so the answer's effects apply.
        row(position).findViewById(R.id.btnDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteRemovesTheSaveOnlyWhenConfirmed() throws Exception {
        // The positive button leaves both rows in the list and in the store.
        answerDelete(0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, dao.loadAllByName("A").size());

        // The negative button removes the newest row from the list at once.
        answerDelete(0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row left is the one with no screenshot, so its image view is empty.
        assertNull(((ImageView) row(0).findViewById(R.id.ivScreen)).getDrawable());
        // The store drops the row off the main thread, so the count is polled.
        AppTest.waitFor(() -> dao.loadAllByName("A").size() == 1);
        assertEquals("1", dao.loadAllByName("A").get(0).saveData);
        // B's row is untouched.
        assertEquals(1, dao.loadAllByName("B").size());
    }
}
