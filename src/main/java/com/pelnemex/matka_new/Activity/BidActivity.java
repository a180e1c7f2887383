/*
 * Lets a user stake points on numbers of a chosen bet type and submit them as one bid. Setup
 * chains asynchronous calls: a successful balance request fetches markets, which loads the numbers
 * into the grid and only then wires the place-bet button. The date list is fetched in parallel.
 * Amounts chosen in the grid come back through an adapter callback into the static PlacePoint map,
 * which both the running-total display and placeBet read. placeBet rejects any number with fewer
 * than 10 points, and otherwise posts every entry in one JSON request.
 */
package com.pelnemex.matka_new.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnemex.matka_new.Adapters.BatNumberAdapter;
import com.pelnemex.matka_new.MVC.GetuserBal.UserBalModel;
import com.pelnemex.matka_new.MVC.MyDates.DateModel;
import com.pelnemex.matka_new.MVC.MyDates.Datedata;
import com.pelnemex.matka_new.MVC.getMarkets.MarketListData;
import com.pelnemex.matka_new.MVC.getMarkets.MarketsModel;
import com.pelnemex.matka_new.POJO.PojoGetBetNum;
import com.pelnemex.matka_new.POJO.PojoPlaceBet;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.RestClientMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BidActivity extends AppCompatActivity {
    RelativeLayout lay_play;
    private RecyclerView recBatNum;
    BatNumberAdapter batNumberAdapter;
    List<String> arrayList = new ArrayList<>();
    ArrayAdapter<String> stringArrayAdapter;
    ArrayAdapter<String> mdata;
    ApiInterface apiInterface;
    Session session;
    Button btnPlacebet;
    TextView txt_addedpoints, txt_remainig;
    public static AlertDialog dialog;
    /**
     * Value of the "market_op_cl" extra, forwarded unchanged in the bid request.
     */
    String market_op_cl;
    /**
     * Bet type id from the "ID" extra. It selects the numbers and markets to load and is stamped
     * on each bet entry; type "2" also gets two-digit keys.
     */
    private String battype;
    /**
     * Balance kept as the server's string. The total callback parses it with Integer.parseInt on
     * every change, so it must hold a plain integer.
     */
    String myBal;
    /**
     * Stays null until GetDate succeeds, and placeBet refuses to run while it is null.
     */
    private List<Datedata> datedata;
    int points;
    String stMarketID;
    private ProgressDialog progressBar;
    /**
     * Holds the validation result of the latest placeBet run. placeBet only ever clears it, so the
     * click handler sets it true before each attempt.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // PlacePoint's static state is shared by the grid callback and placeBet, and it is
        // initialised first, before any request is started.
        PlacePoint.initialize();

        Bundle extras = getIntent().getExtras();
        // If there are no extras, these three fields stay null.
        if (extras != null) {
            battype = extras.getString("ID");
            stMarketID = extras.getString("market_id");
            market_op_cl = extras.getString("market_op_cl");
        }
        initialization();
    }

    private void loadUserBalance() {

        // First link of the setup chain. The market fetch starts only after this succeeds, because
        // the total calculation needs myBal.
        RestClientMain.getApiServices().get_user_bal(session.getUserId(), session.getAuth()).enqueue(new Callback<UserBalModel>() {
            @Override
            public void onResponse(Call<UserBalModel> call, Response<UserBalModel> response) {
                // Only the status "success" (in any case) proceeds. Any other status ends the
                // chain silently, and the place-bet button stays unwired.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")){

                    myBal = response.body().getBalance();

                    txt_remainig.setText(myBal);
                    getMarketName(battype);
                }
            }

            @Override
            public void onFailure(Call<UserBalModel> call, Throwable t) {
                Toast.makeText(BidActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void placeBet(String marketid) {
        // Dates come from a separate parallel request, so a click can arrive before they do.
        if (datedata == null) {
            Toast.makeText(this, "Dates not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar = new ProgressDialog(this);
        progressBar.setTitle("Placing Your Bid \nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();
        // Blocks repeat taps while the request is in flight. Each outcome below turns the button
        // back on.
        btnPlacebet.setClickable(false);
        JsonObject object = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        object.addProperty("user_id", session.getUserId());
        object.addProperty("marketid", stMarketID);
        // The first date the server lists is used as the bet date.
        object.addProperty("betdate", datedata.get(0).getDate().trim());
        object.addProperty("market_op_cl", market_op_cl);

        // Keys are read from the map's string form. For example, keys 3 and 17 give "[3, 17]",
        // which after the brackets are stripped splits into "3" and " 17"; trimming restores the
        // numbers. An empty map yields a single empty string, which is skipped below.
        String keys1 = PlacePoint.getBetJantriArray().keySet().toString();
        keys1 = keys1.replace("[", "");
        keys1 = keys1.replace("]", "");

        String allkeys[] = keys1.split(",");
        for (String key : allkeys) {
            if (!key.trim().isEmpty()) {
                int amount = PlacePoint.getBetJantriArray().get(Integer.valueOf(key.trim()));
                // One number under 10 points fails the whole bid. For example, amounts 20 and 5
                // block submission.
                if (amount < 10) {
                    flag = false;
                }
            }
        }

        if (flag == true) {
            for (String key : allkeys) {
                JsonObject bet_data = new JsonObject();

                if (!key.trim().isEmpty()) {
                    int amount = PlacePoint.getBetJantriArray().get(Integer.valueOf(key.trim()));
                    int key_new = Integer.parseInt(key.trim());

                    String seriesIndex;
                    // Keys of type "2" are zero-padded to two digits, so 7 becomes "07" while 12
                    // stays "12". Other types send the number unchanged.
                    if (key_new < 10 && battype.equals("2")) {
                        seriesIndex = "0" + String.valueOf(key_new);
                    } else {
                        seriesIndex = String.valueOf(key_new);
                    }
                    bet_data.addProperty("betamount", amount);
                    bet_data.addProperty("betkey", seriesIndex);
                    bet_data.addProperty("bettype", battype);

                    jsonArray.add(bet_data);
                    // Adding under the same key each time replaces the entry with the same growing
                    // array, so BetList ends up holding every entry.
                    object.add("BetList", jsonArray);
                }
            }

            apiInterface.model_place_bet(object).enqueue(new Callback<PojoPlaceBet>() {
                @Override
                public void onResponse(Call<PojoPlaceBet> call, Response<PojoPlaceBet> response) {
                    if (response.isSuccessful()){
                        // A success of "1" opens History and finishes this screen. Otherwise the
                        // server's message is shown and the user can try again.
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {
                            progressBar.dismiss();
                            startActivity(new Intent(BidActivity.this, History.class));
                            BidActivity.this.finish();
                            Toast.makeText(BidActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            btnPlacebet.setClickable(true);
                        } else {
                            btnPlacebet.setClickable(true);
                            progressBar.dismiss();
                            Toast.makeText(BidActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        btnPlacebet.setClickable(true);
                        progressBar.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<PojoPlaceBet> call, Throwable t) {

                    btnPlacebet.setClickable(true);
                    progressBar.dismiss();
                }
            });
        } else {
            // Validation failed, so the dialog and button lock set above are undone without making
            // any request.
            progressBar.dismiss();
            btnPlacebet.setClickable(true);
            Toast.makeText(this, "Minimum 10 points on number required", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fills the number grid for battype and attaches the callback that keeps the added and
     * remaining labels in step with the chosen amounts.
     */
    private void loadMarketData(String balance) {

        apiInterface.model_get_bet_num(battype).enqueue(new Callback<PojoGetBetNum>() {
            @Override
            public void onResponse(Call<PojoGetBetNum> call, Response<PojoGetBetNum> response) {
                if (response.isSuccessful()){

                    if (response.body().getData() != null){

                        batNumberAdapter.setData(response.body().getData(), balance);
                        // Clearing the shared map when new data loads drops amounts from any
                        // earlier load, so only selections on this grid are submitted.
                        PlacePoint.getBetJantriArray().clear();
                        batNumberAdapter.notifyDataSetChanged();
                        batNumberAdapter.setCallback(new com.pelnemex.matka_new.Utility.Callback() {
                            @Override
                            public void callback(HashMap<Integer, Integer> betJantriArray) {
                                // The adapter's map replaces the shared one, so placeBet sees the
                                // latest amounts.
                                PlacePoint.setBetJantriArray(betJantriArray);
                                int sum = 0;

                                String keys1 = betJantriArray.keySet().toString();
                                keys1 = keys1.replace("[", "");
                                keys1 = keys1.replace("]", "");

                                String allkeys[] = keys1.split(",");
                                for (String key : allkeys) {
                                    sum += betJantriArray.get(Integer.valueOf(key.trim()));
                                }
                                // Within balance, the labels show the sum and the balance minus
                                // the sum: a balance of 500 with 120 chosen shows 120 added and
                                // 380 remaining. Over balance, they show the whole balance as
                                // added and 0 remaining: a balance of 100 with 150 chosen shows
                                // 100 and 0.
                                if (sum <= Integer.parseInt(myBal)) {
                                    txt_addedpoints.setText(String.valueOf(sum));

                                    // The play bar appears once at least one point is chosen.
                                    if (sum >= 1) {
                                        lay_play.setVisibility(View.VISIBLE);
                                    } else {
                                        lay_play.setVisibility(View.GONE);
                                    }
                                    txt_remainig.setText(String.valueOf(Integer.parseInt(myBal) - sum));
                                } else {
                                    txt_addedpoints.setText(String.valueOf(Integer.parseInt(myBal)));
                                    int bal = Integer.valueOf(myBal);
                                    if (bal >= 1) {
                                        lay_play.setVisibility(View.VISIBLE);
                                    } else {
                                        lay_play.setVisibility(View.GONE);
                                    }
                                    txt_remainig.setText(String.valueOf(0));
                                }
                            }
                        });
                    }else {
                        // When the data list is null, the server's message is shown instead of a
                        // grid.
                        Toast.makeText(BidActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoGetBetNum> call, Throwable t) {

            }
        });
    }

    /**
     * Second link of the setup chain. On success it loads the number grid and wires the place-bet
     * button, so bidding is not possible until markets have loaded.
     */
    private void getMarketName(String btype) {

        RestClientMain.getApiServices().getMarkets(btype).enqueue(new Callback<MarketsModel>() {
            @Override
            public void onResponse(Call<MarketsModel> call, Response<MarketsModel> response) {
                if (response.isSuccessful() && response.body().getSuccess().equals("1")) {

                    List<MarketListData> marketListData = response.body().getData();
                    loadMarketData(myBal);

                    List<String> marketNames = new ArrayList<>();
                    for (int i = 0; i < marketListData.size(); i++) {

                        marketNames.add(marketListData.get(i).getName());
                    }
                    mdata = new ArrayAdapter<String>(BidActivity.this, android.R.layout.simple_spinner_item, marketNames);
                    mdata.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    loadMarketData(myBal);
                    btnPlacebet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reset so this attempt is judged only on the current amounts.
                            flag = true;
                            placeBet(stMarketID);

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<MarketsModel> call, Throwable t) {

            }
        });
    }

    /**
     * Binds the views and creates the adapter before any request can try to fill it. It then
     * starts the balance chain and the date request together.
     */
    private void initialization() {
        setContentView(R.layout.activity_bid);
        txt_addedpoints = findViewById(R.id.txt_addedpoints);
        txt_remainig = findViewById(R.id.txt_remainig);
        session = new Session(this);
        recBatNum = findViewById(R.id.batNum);
        btnPlacebet = findViewById(R.id.btn_placebet);
        lay_play = findViewById(R.id.lay_play);
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        title.setText("Play Game Hare");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BidActivity.this.finish();
            }
        });
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        batNumberAdapter = new BatNumberAdapter(this);
        // Shows three numbers per row.
        recBatNum.setLayoutManager(new GridLayoutManager(this, 3));
        recBatNum.setAdapter(batNumberAdapter);
        loadUserBalance();
        GetDate();
    }

    /**
     * Stores the server's date list for placeBet, which uses only the first entry as the bet date.
     */
    private void GetDate() {

        RestClientMain.getApiServices().getDates().enqueue(new Callback<DateModel>() {
            @Override
            public void onResponse(Call<DateModel> call, Response<DateModel> response) {

                if (response.isSuccessful()) {
                    List<Datedata> datedata = response.body().getData();
                    String todayDate = datedata.get(0).getDate().trim();

                    List<String> calendar = new ArrayList<>();
                    for (int i = 0; i < datedata.size(); i++) {
                        calendar.add(datedata.get(i).getDate());
                    }

                    // The field is assigned only inside a successful response, so placeBet's null
                    // check keeps blocking until then.
                    BidActivity.this.datedata = response.body().getData();
                    stringArrayAdapter = new ArrayAdapter<String>(BidActivity.this, android.R.layout.simple_spinner_item, calendar);
                    stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                }
            }

            @Override
            public void onFailure(Call<DateModel> call, Throwable t) {

            }
        });
    }

}
