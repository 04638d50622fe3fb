/*
 * Lists the saved states of the one game named by the "gamename" intent extra, showing each save's
 * screenshot and save time, and lets the user load or delete it. onCreate opens the "emulatordata"
 * Room database and starts a background thread that calls loadAllByName. The loaded rows are
 * handed back to the UI thread and added to the list that the adapter shares. Loading returns the
 * chosen save's data to the caller and closes the screen. Deleting asks for confirmation, then
 * removes the row on a background thread and drops it from the list at once.
 */
package com.ixnonex.bawangdalu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private GameAdapter adapter;
    /**
     * The same list object is handed to GameAdapter, so rows added here show up once
     * notifyDataSetChanged runs.
     */
    List<GameDataBean> datas;
    private AppDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        datas=new ArrayList<>();
        db = Room.databaseBuilder(HistoryActivity.this,
                AppDatabase.class, "emulatordata").build();
        String gamename=getIntent().getStringExtra("gamename");
        // The query runs off the main thread, where Room refuses database access by default.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<GameDataBean> loaded=db.gameDataDao().loadAllByName(gamename);
                // The posted runnable can only run after onCreate returns, so adapter has already
                // been assigned below by the time it calls notifyDataSetChanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        datas.addAll(loaded);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
        tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText(gamename);
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoryActivity.this));
        adapter=new GameAdapter(datas,HistoryActivity.this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    class GameAdapter extends RecyclerView.Adapter<GameHolder>{
        List<GameDataBean> datas;
        Context context;

        public GameAdapter(List<GameDataBean> datas, Context context) {
            this.datas = datas;
            this.context = context;
        }

        @NonNull
        @Override
        public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the item root's layout_ attributes.
            return new GameHolder(LayoutInflater.from(context).inflate(R.layout.item_history,null));
        }
        private void deleteBean(GameDataBean bean){
            AlertDialog.Builder builder= new AlertDialog.Builder(context);
            builder.setMessage("确认删除？").setCancelable(true)
                    .setPositiveButton("取消", (dialog, id) -> dialog.dismiss())
                    .setNegativeButton("确认",(dialog, id) -> {
                        dialog.dismiss();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Deletes the row by uid on a worker thread; the list update below
                                // does not wait for it to finish.
                                db.gameDataDao().delete(bean);
                            }
                        }).start();
                        // bean is the object taken from this same list in onBindViewHolder, so
                        // remove finds it.
                        datas.remove(bean);
                        notifyDataSetChanged();
                    });
            AlertDialog alertDialog=builder.create();
            alertDialog.show();
        }
        @Override
        public void onBindViewHolder(@NonNull GameHolder holder, int position) {
            // imageStr holds a Base64-encoded image. When it is null or empty, ivScreen is
            // cleared.
            if(!TextUtils.isEmpty(datas.get(position).imageStr)){
                // Base64.decode throws IllegalArgumentException on malformed input.
                // decodeByteArray returns null for bytes that are not an image, and passing that
                // null to setImageBitmap leaves ivScreen blank.
                byte[] decode =  Base64.decode(datas.get(position).imageStr, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                holder.ivScreen.setImageBitmap(bitmap);
            }else{
                holder.ivScreen.setImageDrawable(null);
            }

            holder.tvTime.setText(datas.get(position).saveTime);
            GameDataBean bean=datas.get(position);
            holder.btnLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // The caller receives the save data under the "savedatas" key together with
                    // RESULT_OK.
                    intent.putExtra("savedatas",bean.saveData);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
            holder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteBean(bean);
                }
            });

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
    class GameHolder extends RecyclerView.ViewHolder{
        ImageView ivScreen;
        TextView tvTime;
        Button btnDel,btnLoad;
        public GameHolder(@NonNull View itemView) {
            super(itemView);
            ivScreen=itemView.findViewById(R.id.ivScreen);
            tvTime=itemView.findViewById(R.id.tvTime);
            btnDel=itemView.findViewById(R.id.btnDel);
            btnLoad=itemView.findViewById(R.id.btnLoad);
        }
    }
}
