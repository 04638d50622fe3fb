/*
 * Runs one game on EmulatorCore and keeps its saves in the emulatordata database. The game name,
 * read in onCreate, feeds the emulator, the title, every saved row and the extra that tells
 * HistoryActivity which saves to list. Saving gathers state, time and screenshot on the main
 * thread, then inserts them on a new thread. Loading returns through onActivityResult under
 * REQUEST_LOAD and replaces the emulator's state with the chosen row's saveData.
 */
package com.ixnonex.bawangdalu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import emucore.EmulatorCore;

/**
 * Runs the current game on the emulator, saves its state into the save store and loads one that
 * HistoryActivity returns.
 */
public class GameActivity extends AppCompatActivity {
    /**
     * Lets onActivityResult tell the saves list's answer apart from any other result.
     */
    private static final int REQUEST_LOAD = 1;
    private EmulatorCore emulator;
    private String gameName;
    private ImageView ivGame;
    private AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Until a game is picked from the list, the first game is the current one.
        gameName = SPUtils.getInstance(this).getString("game_name");
        if (gameName.isEmpty()) {
            gameName = getResources().getStringArray(R.array.game_names)[0];
        }
        setTitle(gameName);
        // The tests open this same emulatordata file to read what this activity writes.
        db = Room.databaseBuilder(GameActivity.this,
                AppDatabase.class, "emulatordata").build();
        emulator = new EmulatorCore(gameName);
        ivGame = findViewById(R.id.ivGame);
        // The picture is set only here and after a load, so it does not change while the game
        // runs.
        ivGame.setImageBitmap(emulator.getScreen());

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGame();
            }
        });
        findViewById(R.id.btnLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameActivity.this, HistoryActivity.class);
                intent.putExtra("gamename", gameName);
                // HistoryActivityTest shows the list keeping only saves whose game equals this
                // extra.
                startActivityForResult(intent, REQUEST_LOAD);
            }
        });
    }

    private void saveGame() {
        GameDataBean bean = new GameDataBean();
        bean.gameName = gameName;
        // The state is taken at click time, so the row records that moment even though the insert
        // runs later.
        bean.saveData = emulator.saveState();
        // Gives text like 2026-01-02 10:00:00. Rows are ordered by uid, never by this string.
        bean.saveTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        emulator.getScreen().compress(Bitmap.CompressFormat.PNG, 100, png);
        // Base64.DEFAULT puts a line break every 76 characters, so whatever decodes imageStr must
        // accept them.
        bean.imageStr = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        // Room rejects main-thread queries unless allowed, so the insert runs on a new thread.
        // Nothing reports when it ends, which is why the tests poll the DAO.
        new Thread(new Runnable() {
            @Override
            public void run() {
                db.gameDataDao().insertAll(bean);
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled list, or any other request, leaves the running state as it was.
        if (requestCode == REQUEST_LOAD && resultCode == RESULT_OK) {
            emulator.loadState(data.getStringExtra("savedatas"));
            // Without this refresh the view would still show the screen from onCreate.
            ivGame.setImageBitmap(emulator.getScreen());
        }
    }
}
