/*
 * Fetches the signed-in user's bet history once on creation and shows it in a vertical list, with
 * a back icon that closes the screen. The user id comes from Session, and the two further request
 * arguments are sent as empty strings.
 */
package com.pelnemex.matka_new.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Adapters.BetHistoryAdapter;
import com.pelnemex.matka_new.MVC.getHistoryModel.HistoryModel;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's bets, of every date and market.
 */
public class History extends AppCompatActivity {
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        TextView title = findViewById(R.id.title);
        title.setText("Bet History");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The user id is read from Session when the call is made, so it must be stored before this
        // screen opens. The last two arguments are always empty strings here.
        RestClientMain.getApiServices().bethistory(new Session(this).getUserId(), "", "").enqueue(new Callback<HistoryModel>() {
            @Override
            public void onResponse(Call<HistoryModel> call, Response<HistoryModel> response) {
                // Only a successful HTTP response builds the adapter; error responses and failed
                // calls leave the list blank.
                if (response.isSuccessful()) {
                    recycler.setAdapter(new BetHistoryAdapter(History.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<HistoryModel> call, Throwable t) {

            }
        });
    }
}
