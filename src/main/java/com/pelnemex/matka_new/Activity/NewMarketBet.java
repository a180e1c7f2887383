/*
 * Loads the markets of type "7", then fetches bet numbers with argument "2" and gives both lists
 * to AdapterNewMarketBet. The two requests run in order: marketNumber is called only from the
 * first request's success path, and only when the market list is not empty. When the numbers
 * arrive, the activity registers a callback on the adapter. Each time that callback fires, it
 * stores the given map in PlacePoint and shows the sum of the map's values in a toast.
 */
package com.pelnemex.matka_new.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Adapters.AdapterNewMarketBet;
import com.pelnemex.matka_new.MVC.getMarkets.MarketListData;
import com.pelnemex.matka_new.MVC.getMarkets.MarketsModel;
import com.pelnemex.matka_new.POJO.PojoGetBetNum;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;
import com.pelnemex.matka_new.api.RestClientMain;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMarketBet extends AppCompatActivity {
    RecyclerView recylerNewMarketBet;
    AdapterNewMarketBet adapterNewMarketBet;
    ApiInterface apiInterface;
    String myBal = "100";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_market_bet);
        initialization();
        getMarketName("7");
    }

    private void getMarketName(String btype) {
        RestClientMain.getApiServices().getMarkets(btype).enqueue(new Callback<MarketsModel>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<MarketsModel> call, Response<MarketsModel> response) {
                // The empty check keeps get(0) below from failing when the server returns no
                // markets. An unsuccessful HTTP reply is dropped without a message.
                if (response.isSuccessful() && !response.body().getData().isEmpty()) {
                    // The whole market list is passed along so the adapter gets it together with
                    // the bet numbers.
                    marketNumber(response.body().getData().get(0).getMid(), response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<MarketsModel> call, Throwable t) {
                Toast.makeText(NewMarketBet.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void marketNumber(String marketID, List<MarketListData> marketName) {

        apiInterface.model_get_bet_num("2").enqueue(new Callback<PojoGetBetNum>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<PojoGetBetNum> call, Response<PojoGetBetNum> response) {
                if (response.isSuccessful()) {
                    adapterNewMarketBet.setdata(response.body().getData(), marketName);
                    adapterNewMarketBet.notifyDataSetChanged();
                    // The listener is attached only after the numbers have loaded, so before then
                    // the adapter has no callback from this activity.
                    adapterNewMarketBet.setCallback(new com.pelnemex.matka_new.Utility.Callback() {
                        @Override
                        public void callback(HashMap<Integer, Integer> obj) {
                            // PlacePoint keeps this same map object, not a copy, and it can read
                            // it later through its static getter.
                            PlacePoint.setBetJantriArray(obj);
                            // The keys are recovered from the key set's text form. For example,
                            // {5=10, 12=20} prints as "[5, 12]". Removing the brackets and
                            // splitting on commas gives "5" and " 12", and trim lets both parse,
                            // so the loop adds 10+20 = 30 for the toast. The map is expected to be
                            // non-empty: an empty one leaves a single empty string, which
                            // Integer.valueOf rejects with a NumberFormatException.
                            String getObj = obj.keySet().toString();

                            getObj = getObj.replace("[", "");
                            getObj = getObj.replace("]", "");
                            String[] key = getObj.split(",");
                            int count=0;
                            for (String s : key) {
                                count+=obj.get(Integer.valueOf(s.trim()));
                            }
                            Toast.makeText(NewMarketBet.this, ""+count, Toast.LENGTH_SHORT).show();

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PojoGetBetNum> call, Throwable t) {
                Toast.makeText(NewMarketBet.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This must run before getMarketName, because the callbacks use apiInterface and
     * adapterNewMarketBet, and both are assigned here.
     */
    private void initialization() {
        recylerNewMarketBet = findViewById(R.id.recylerNewMarketBet);
        recylerNewMarketBet.setLayoutManager(new LinearLayoutManager(this));
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        adapterNewMarketBet = new AdapterNewMarketBet();
        recylerNewMarketBet.setAdapter(adapterNewMarketBet);
    }
}
