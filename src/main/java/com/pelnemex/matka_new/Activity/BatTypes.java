/*
 * Shows a full-screen list of bet types fetched from the server. onCreate builds the screen and
 * starts one asynchronous request. Its callback, not onCreate, attaches the adapter and a
 * two-column grid, so the list stays empty until a response with success 1 arrives.
 */
package com.pelnemex.matka_new.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Adapters.BatTypeAdapter;
import com.pelnemex.matka_new.MVC.BatTypeModel.BatTypeData;
import com.pelnemex.matka_new.MVC.BatTypeModel.BatTypeModel;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.api.RestClientMain;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatTypes extends AppCompatActivity {

    RecyclerView rec_bat_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title is removed and
        // full screen is set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bat_types);

        rec_bat_type = findViewById(R.id.rec_bat_type);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request runs asynchronously, so onCreate returns before any data is shown.
        getBatType();
    }

    private void getBatType() {
        RestClientMain.getApiServices().bettype().enqueue(new Callback<BatTypeModel>() {
            @Override
            public void onResponse(Call<BatTypeModel> call, Response<BatTypeModel> response) {
                // An HTTP error status falls through with no message. Only a successful response
                // is inspected further.
                if (response.isSuccessful())
                {
                    // The server's own success flag decides: 1 fills the grid, and any other value
                    // shows the server's message.
                    if (response.body().getSuccess() == 1)
                    {
                        List<BatTypeData> model = response.body().getData();
                        BatTypeAdapter adapter = new BatTypeAdapter(BatTypes.this, model);
                        GridLayoutManager manager = new GridLayoutManager(BatTypes.this,2);
                        rec_bat_type.setLayoutManager(manager);
                        rec_bat_type.setAdapter(adapter);
                    }
                    else
                    {
                        // The concatenation always yields a String, showing "null" when the
                        // message is absent.
                        Toast.makeText(BatTypes.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BatTypeModel> call, Throwable t) {
                // Network and parsing failures land here, and the exception's message is shown as
                // is.
                Toast.makeText(BatTypes.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
