/*
 * Deposit screen. It reads the "amount" extra and loads the user's profile. On a "success" status
 * it opens a page in an in-app WebView, with a query built from the session's user id, name and
 * mobile number plus the amount. The profile reply only decides whether the page opens; none of
 * its fields are read. A nested WebViewClient checks each page that finishes loading. When the URL
 * equals one of two fixed addresses, it opens the success screen (passing the page title as "ORD")
 * or the failure screen, then closes this one.
 */
package com.pelnemex.matka_new.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.Activity.ExtraPages.PayFailuire;
import com.pelnemex.matka_new.Activity.ExtraPages.PaySuccess;
import com.pelnemex.matka_new.POJO.PojoUserProfile;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;
import com.pelnemex.matka_new.Utility.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethod extends AppCompatActivity {
    Session session;
    WebView mWebView;
    WebSettings webSettings;
    WebViewClientImpl webViewClient;
    ApiInterface apiInterface;
    String amount;
    RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_payment_method);
        session = new Session(PaymentMethod.this);
        Bundle bundle= getIntent().getExtras();
        if (bundle != null) {
            // Kept as the raw string it arrives as. It is not parsed here, only inserted into the
            // query text.
            amount = bundle.getString("amount");
        }
        // initialization must come before loadProfile, because the profile callback uses mWebView
        // and apiInterface, both assigned there.
        initialization();
        loadProfile();
    }

    private void loadProfile() {
        apiInterface.model_get_user_profile(session.getUserId()).enqueue(new Callback<PojoUserProfile>() {
            @Override
            public void onResponse(Call<PojoUserProfile> call, Response<PojoUserProfile> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {

                        // Each session or amount value goes through Uri.encode, so spaces or '&'
                        // in a name cannot break the query into extra parameters; for example, a
                        // name "A B" becomes "A%20B". The fixed email and gateway values are
                        // inserted as they are.
                        String address= "userid=" + Uri.encode(session.getUserId()) + "&amount=" + Uri.encode(amount) + "&email=" + "payer@mail.example" + "&name=" + Uri.encode(session.getFirstName()) + "&contact=" + Uri.encode(session.getMob()) + "&getaway=" + "cashfree";
                        String URL="https://payments.example/api/deposit.php?"+address;

                        mWebView.loadUrl(URL);
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoUserProfile> call, Throwable t) {
                Toast.makeText(PaymentMethod.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean verifyData(String balance) {
        if (Integer.valueOf(amount) > Integer.valueOf(balance)) {
            Toast.makeText(this, "You don't have enough balance", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    private void initialization() {

        mWebView = findViewById(R.id.webview);
        back = findViewById(R.id.back);

        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webViewClient = new WebViewClientImpl(this);
        // Without a custom client, WebView would hand link navigations to another app, and the
        // onPageFinished checks below would never run for them.
        mWebView.setWebViewClient(webViewClient);

        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class WebViewClientImpl extends WebViewClient {

        /**
         * Used only as the Toast context. Screen changes go through the outer PaymentMethod.this
         * instead.
         */
        private Activity activity = null;

        public WebViewClientImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false makes the WebView load every navigation itself, so redirects between
            // payment pages stay in this screen where onPageFinished can see them.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("onPageFinished", "onPageFinished: "+url);
            if (url.equals("https://payments.example/https://payments.example//success.php")) {
                Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();
                // The title of the finished page is sent on to PaySuccess as the "ORD" extra.
                startActivity(new Intent(PaymentMethod.this, PaySuccess.class).putExtra("ORD", view.getTitle()));
                finish();
            } else if (url.equals("https://payments.example/https://payments.example//failed.php")) {
                Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(PaymentMethod.this, PayFailuire.class));
                finish();
            }

        }
    }
}
