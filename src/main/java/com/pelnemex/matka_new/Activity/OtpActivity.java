/*
 * Full-screen screen that requests an OTP from the server when created. When the reply has status
 * "success", it enables the verify button, which compares the typed code with the OTP from the
 * reply. Until that reply arrives the button has no click listener, so taps do nothing, and a
 * failed request shows the error text. A match only shows a "Verified" toast, and a mismatch gives
 * no feedback.
 */
package com.pelnemex.matka_new.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.POJO.PojoOtp;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity {

    EditText edOtp;
    Button btnVerify;
    ApiInterface apiInterface;
    /**
     * Code returned by the server. It is compared with String.equals, so the typed entry must
     * match it exactly, character for character, including any leading zeros.
     */
    String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_otp);
        initialization();
        otp();
    }

    private void otp() {
        apiInterface.model_verify("").enqueue(new Callback<PojoOtp>() {
            @Override
            public void onResponse(Call<PojoOtp> call, Response<PojoOtp> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        otp = response.body().getOtp();
                        // The listener is set inside the success branch, so it captures the OTP of
                        // the reply that set it.
                        btnVerify.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (verifyData()) {
                                    if (edOtp.getText().toString().equals(otp)) {
                                        Toast.makeText(OtpActivity.this, "Verified", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoOtp> call, Throwable t) {
                Toast.makeText(OtpActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rejects input that is empty or shorter than six characters. Longer input passes here and is
     * then judged only by the equality check; for example, "12345" is rejected while "1234567"
     * reaches the comparison.
     */
    private boolean verifyData() {
        if (edOtp.getText().toString().isEmpty() || edOtp.getText().toString().length() < 6) {
            edOtp.setError("Invalid");
            edOtp.requestFocus();
            return false;
        }
        return true;
    }

    private void initialization() {
        edOtp = findViewById(R.id.ed_otp);
        btnVerify = findViewById(R.id.submit);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

    }
}
