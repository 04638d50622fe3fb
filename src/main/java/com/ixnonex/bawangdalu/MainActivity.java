/*
 * Lists the game names from resources. A pick stores that name and the logo at the same index
 * through SPUtils, hides the list and asks HomeFragment to show the new current game. showListView
 * brings the list back for whatever calls it.
 */
package com.ixnonex.bawangdalu;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts HomeFragment and the game list. Picking a game makes it the current game.
 */
public class MainActivity extends AppCompatActivity {
    private ListView gameList;
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.homeFragment);
        String[] names = getResources().getStringArray(R.array.game_names);
        // game_logos needs an entry for every game name, in the same order, or a click past its
        // end throws ArrayIndexOutOfBoundsException.
        String[] logos = getResources().getStringArray(R.array.game_logos);
        gameList = findViewById(R.id.gameList);
        gameList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // apply updates the in-memory values at once, so the fragment's reads below
                // already see the new name and logo.
                SPUtils.getInstance(MainActivity.this).putString("game_name", names[position]);
                SPUtils.getInstance(MainActivity.this).putString("logo_url", logos[position]);
                gameList.setVisibility(View.GONE);
                // Called after both writes so the fragment reads the new values, not the old ones.
                homeFragment.showCurrentGame();
            }
        });
    }

    public void showListView() {
        gameList.setVisibility(View.VISIBLE);
    }
}
