/*
 * Loads the jodi chart for the market id held in Session and lays the returned entries out seven
 * to a row, with the session's market name as the title. The market must be stored in Session
 * before this screen opens, since nothing is read from the intent.
 */
package com.pelnemex.matka_new.Activity.ExtraPages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Adapters.MarketJodiAdapter;
import com.pelnemex.matka_new.POJO.JodiChartModel.JodiChartModel;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The jodi chart of the market stored in Session, in a grid.
 */
public class JodiChart extends AppCompatActivity {
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Session session = new Session(this);
        TextView title = findViewById(R.id.title);
        title.setText(session.getMarketName());
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler = findViewById(R.id.recycler);
        // With seven columns, each row holds seven consecutive entries of the response list, in
        // order.
        recycler.setLayoutManager(new GridLayoutManager(this, 7));
        RestClientMain.getApiServices().jodichart(session.getMarketID()).enqueue(new Callback<JodiChartModel>() {
            @Override
            public void onResponse(Call<JodiChartModel> call, Response<JodiChartModel> response) {
                // Only a successful HTTP response sets the adapter; otherwise, and on a failed
                // call, the grid stays empty.
                if (response.isSuccessful()) {
                    recycler.setAdapter(new MarketJodiAdapter(JodiChart.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<JodiChartModel> call, Throwable t) {

            }
        });
    }
}
