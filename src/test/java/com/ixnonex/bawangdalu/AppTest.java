/*
 * Drives the real activities under Robolectric with native graphics. It covers the home screen's
 * logo and game list, the start button, and a save-and-load round trip through the saves list
 * against the app's on-disk database. Inserts, queries and image loads finish off the main thread,
 * so waitFor lets real threads run while advancing the main looper's fake clock. Logos are told
 * apart by the colour of one pixel.
 */
package com.ixnonex.bawangdalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The jobs of the home screen, the game list and the game screen, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * Expected pixel colours of the first and the second game's logo.
     */
    private static final int GAME1 = 0xFFC62828;
    private static final int GAME2 = 0xFF1565C0;

    /** Runs the main looper and the clock until the condition holds, while the app's threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. The final assert fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // The real sleep lets background threads work; idleFor then runs main-thread posts
            // that fall due within the advanced fake clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int logoColour(ImageView imageView) {
        // Throws ClassCastException for any drawable that is not a BitmapDrawable, which is why
        // the wait checks the type first.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void homeScreenShowsGame1AndTheListPicksTheCurrentGame() throws Exception {
        // Android installs the manifest's providers at start; Robolectric leaves that to its host.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // visible is needed for isShown to report true below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ImageView imageView = main.findViewById(R.id.imageView);
        ListView gameList = main.findViewById(R.id.gameList);
        // Before any pick the first game is current, so its logo shows.
        assertEquals(GAME1, logoColour(imageView));

        main.findViewById(R.id.button2).performClick();
        assertTrue(gameList.isShown());
        // Lets the ListView lay out its rows so that getChildAt returns them.
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the second game. Its logo loads asynchronously, so the check waits for the image.
        gameList.performItemClick(gameList.getChildAt(1), 1, 1);
        assertFalse(gameList.isShown());
        waitFor(() -> imageView.getDrawable() instanceof BitmapDrawable && logoColour(imageView) == GAME2);

        main.findViewById(R.id.button2).performClick();
        gameList.performItemClick(gameList.getChildAt(0), 0, 0);
        assertEquals(GAME1, logoColour(imageView));
        // The pick is stored under game_name, where GameActivity reads it.
        assertEquals("游戏一", SPUtils.getInstance(main).getString("game_name"));
    }

    @Test
    public void startButtonOpensTheGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button).performClick();
        assertEquals(GameActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameSavesAndLoadsAnOlderStateThroughTheSavesList() throws Exception {
        // A second Room instance on the same emulatordata file, with main-thread queries allowed
        // so the test can poll from here.
        GameDataDao dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class,
                "emulatordata").allowMainThreadQueries().build().gameDataDao();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.findViewById(R.id.btnSave).performClick();
        waitFor(() -> dao.getAll().size() == 1);
        // EmulatorCore counts frames by SystemClock, which this fake clock drives, so the second
        // save's state differs from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game.findViewById(R.id.btnSave).performClick();
        waitFor(() -> dao.getAll().size() == 2);
        // getAll lists rows in table order here, so index 0 is the first and older save.
        String older = dao.getAll().get(0).saveData;

        game.findViewById(R.id.btnLoad).performClick();
        // The intent that started the list for a result is reused to build the list itself.
        Intent toList = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals("游戏一", toList.getStringExtra("gamename"));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, toList).setup().visible().get();
        RecyclerView recyclerView = history.findViewById(R.id.recyclerView);
        // Rows come newest first, so row 1 holds the older save.
        waitFor(() -> recyclerView.getChildCount() == 2);
        recyclerView.getChildAt(1).findViewById(R.id.btnLoad).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals(older, shadowOf(history).getResultIntent().getStringExtra("savedatas"));

        // Hands the list's answer back to the game as the system would.
        shadowOf(game).receiveResult(toList, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        game.findViewById(R.id.btnSave).performClick();
        waitFor(() -> dao.getAll().size() == 3);
        // No clock advance lies between the load and this save, so its saveData equals the loaded
        // state. findByName returns the newest row, which is this third save.
        assertEquals(older, dao.findByName("游戏一").saveData);
    }
}
