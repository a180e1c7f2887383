/*
 * Shows the list of markets for the chart type in the "ID" extra, fetched with the signed-in
 * user's id from Session. Both the title and, once the response arrives, the adapter choice branch
 * on that type: "1" gets MarketNameForChartAdapter and anything else gets MarketNameAdapter. The
 * type is also passed on to whichever adapter is built.
 */
package com.pelnemex.matka_new.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Adapters.MarketNameAdapter;
import com.pelnemex.matka_new.Adapters.MarketNameForChartAdapter;
import com.pelnemex.matka_new.MVC.GetMarketResult.MarketResultModel;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The markets for a chart: "ID" "1" for the panel chart, "2" for the jodi chart.
 */
public class Charts extends AppCompatActivity {
    RecyclerView recycler;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The launching intent must carry "ID", because type is dereferenced both here and in the
        // callback.
        type = getIntent().getStringExtra("ID");
        TextView title = findViewById(R.id.title);
        // Any value other than "1" is titled as the jodi chart.
        title.setText(type.equals("1") ? "Panel Chart" : "Jodi Chart");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The request runs asynchronously; Retrofit on Android calls back on the main thread, so
        // the adapter can be set directly in onResponse.
        RestClientMain.getApiServices().getResult(new Session(this).getUserId()).enqueue(new Callback<MarketResultModel>() {
            @Override
            public void onResponse(Call<MarketResultModel> call, Response<MarketResultModel> response) {
                // Only a 2xx response fills the list; other responses and failed calls leave it
                // empty with no message.
                if (response.isSuccessful()) {
                    if (type.equals("1")) {
                        recycler.setAdapter(new MarketNameForChartAdapter(Charts.this, response.body().getData(), type));
                    } else {
                        recycler.setAdapter(new MarketNameAdapter(Charts.this, response.body().getData(), type));
                    }
                }
            }

            @Override
            public void onFailure(Call<MarketResultModel> call, Throwable t) {

            }
        });
    }
}
