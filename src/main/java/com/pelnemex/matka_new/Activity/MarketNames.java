/*
 * Shows a two-column grid of markets for the type given in the launching intent's "ID" extra,
 * fetched with RestClientMain's getMarkets call. onCreate sets up the grid and requests once, and
 * onResume requests again, so a fresh launch sends two requests. Each successful reply whose
 * success field is "1" rebuilds the adapter and gives it the list and the type. Any other success
 * value shows the server's message, and a transport failure shows the exception text.
 */
package com.pelnemex.matka_new.Activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Adapters.AdapterMarketNames;
import com.pelnemex.matka_new.MVC.getMarkets.MarketsModel;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketNames extends AppCompatActivity {

    RecyclerView recyclerMarketNames;
    /**
     * Market type read from the "ID" extra. It stays null when the intent has no extras, and
     * onResume passes it on unchanged.
     */
    String btype;
    AdapterMarketNames adapterMarketNames;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_names);
        initialization();
        Bundle bundle= getIntent().getExtras();
        if (bundle != null) {
            btype = bundle.getString("ID");
            getMarketName(btype);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMarketName(btype);
    }

    /**
     * The request is asynchronous, and Retrofit on Android runs these callbacks on the main
     * thread, so the adapter can be updated directly inside them.
     */
    private void getMarketName(String btype) {
        RestClientMain.getApiServices().getMarkets(btype).enqueue(new Callback<MarketsModel>() {
            @Override
            public void onResponse(Call<MarketsModel> call, Response<MarketsModel> response) {
                // A non-2xx reply falls through here without any message to the user.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // This creates a new layout manager and adapter, so each reply starts from
                        // an empty adapter instead of adding to the previous list.
                        initialization();
                        adapterMarketNames.setData(response.body().getData(), btype);
                        adapterMarketNames.notifyDataSetChanged();
                    }
                    else {
                        Toast.makeText(MarketNames.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<MarketsModel> call, Throwable t) {
                Toast.makeText(MarketNames.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initialization() {
        recyclerMarketNames = findViewById(R.id.recyclerMarketNames);
        recyclerMarketNames.setLayoutManager(new GridLayoutManager(this, 2));
        adapterMarketNames= new AdapterMarketNames();
        recyclerMarketNames.setAdapter(adapterMarketNames);

    }
}
