/*
 * Collects seven KYC text fields and sends them, together with the Session user id, when submit is
 * tapped. onCreate wires up the fields and buttons, and saveKyc builds one request from the
 * current text. After a successful HTTP response it toasts the server's message and closes the
 * screen only if the status is "success".
 */
package com.pelnemex.matka_new.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.POJO.PojoKyc;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;
import com.pelnemex.matka_new.Utility.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The KYC form: bank, PayTM, UPI and PAN details, posted as typed.
 */
public class KycActivity extends AppCompatActivity {
    EditText edBankname, edIfsc, edName, edAccount, edPaytm, edUpi, edPanno;
    ApiInterface apiInterface;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);
        session = new Session(this);
        // This screen makes its own ApiInterface from ApiClient's Retrofit instead of going
        // through RestClientMain.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        edBankname = findViewById(R.id.ed_bankname);
        edIfsc = findViewById(R.id.ed_ifsc);
        edName = findViewById(R.id.ed_name);
        edAccount = findViewById(R.id.ed_account);
        edPaytm = findViewById(R.id.ed_paytm);
        edUpi = findViewById(R.id.ed_upi);
        edPanno = findViewById(R.id.ed_panno);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveKyc();
            }
        });
    }

    /**
     * No field is checked before sending, so empty fields are posted as empty strings, and each
     * tap sends a fresh request.
     */
    private void saveKyc() {
        // The argument order must match model_kyc's parameters: user id, bank name, IFSC, name,
        // account, PayTM, UPI, PAN.
        apiInterface.model_kyc(session.getUserId(), edBankname.getText().toString(), edIfsc.getText().toString(),
                edName.getText().toString(), edAccount.getText().toString(), edPaytm.getText().toString(),
                edUpi.getText().toString(), edPanno.getText().toString()).enqueue(new Callback<PojoKyc>() {
            @Override
            public void onResponse(Call<PojoKyc> call, Response<PojoKyc> response) {
                if (response.isSuccessful()) {
                    // The message is toasted whatever the status, so a rejected submission shows
                    // the server's reason and leaves the form open.
                    Toast.makeText(KycActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Only the exact string "success" closes the screen.
                    if (response.body().getStatus().equals("success")) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoKyc> call, Throwable t) {

            }
        });
    }
}
