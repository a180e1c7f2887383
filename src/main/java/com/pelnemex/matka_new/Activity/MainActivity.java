/*
 * Builds the home screen: a list of bet types fetched once on creation, and a set of links, each
 * bound to a prepared Intent. Every link sends the current text of the amount field as the
 * "amount" extra at the moment of the tap.
 */
package com.pelnemex.matka_new.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Adapters.BatTypeHomeAdapter;
import com.pelnemex.matka_new.MVC.BatTypeModel.BatTypeModel;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home: the bet types, and a link to each screen that opens from here.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView rec_bat_type;
    EditText edAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rec_bat_type = findViewById(R.id.rec_bat_type);
        rec_bat_type.setLayoutManager(new LinearLayoutManager(this));
        edAmount = findViewById(R.id.ed_amount);
        link(R.id.link_games, new Intent(this, BatTypes.class));
        link(R.id.link_jodi_board, new Intent(this, NewMarketBet.class));
        link(R.id.link_history, new Intent(this, History.class));
        // Both chart links open Charts and differ only in the "ID" extra: "1" for panel, "2" for
        // jodi.
        link(R.id.link_panel_chart, new Intent(this, Charts.class).putExtra("ID", "1"));
        link(R.id.link_jodi_chart, new Intent(this, Charts.class).putExtra("ID", "2"));
        link(R.id.link_profile, new Intent(this, ProfileActivity.class));
        link(R.id.link_add_points, new Intent(this, PaymentMethod.class));
        link(R.id.link_change_password, new Intent(this, ChangePasswordActivity.class));
        link(R.id.link_verify_otp, new Intent(this, OtpActivity.class));
        getBetTypes();
    }

    /**
     * Each intent is built once and reused, so every tap overwrites its "amount" extra with the
     * field's current text. For example, typing 500 and then tapping Add points passes "500".
     */
    private void link(int id, final Intent intent) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only PaymentMethod reads the "amount" extra.
                startActivity(intent.putExtra("amount", edAmount.getText().toString()));
            }
        });
    }

    private void getBetTypes() {
        RestClientMain.getApiServices().bettype().enqueue(new Callback<BatTypeModel>() {
            @Override
            public void onResponse(Call<BatTypeModel> call, Response<BatTypeModel> response) {
                // The list is filled only when the response is 2xx and the success flag is 1;
                // otherwise it stays empty.
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    rec_bat_type.setAdapter(new BatTypeHomeAdapter(MainActivity.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<BatTypeModel> call, Throwable t) {

            }
        });
    }
}
