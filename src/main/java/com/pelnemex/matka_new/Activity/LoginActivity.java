/*
 * Signs the user in. The button runs verifyData, and only if both fields are filled does login
 * post the username and password. On a "success" status the returned user id, auth value, name,
 * mobile and username are written into Session, the home screen starts and this screen finishes.
 * Any other status toasts the server's message.
 */
package com.pelnemex.matka_new.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.LoginModel;
import com.pelnemex.matka_new.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    EditText edUsername, edPassword;
    Button btnLogin;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        session = new Session(this);
        edUsername = findViewById(R.id.ed_username);
        edPassword = findViewById(R.id.ed_password);
        btnLogin = findViewById(R.id.submit);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyData()) {
                    login();
                }
            }
        });
    }

    private void login() {
        RestClientMain.getApiServices().GetLoginDetails(edUsername.getText().toString(), edPassword.getText().toString()).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        // Session is filled before MainActivity starts, so screens opened from
                        // home can read the user id and name from it.
                        session.setUserId(response.body().getUserId());
                        session.setAuth(response.body().getAuth());
                        session.setFirstName(response.body().getName());
                        session.setMob(response.body().getMobile());
                        session.setUserName(response.body().getUsername());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // finish() takes login off the back stack, so pressing back on home does
                        // not return here.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {

            }
        });
    }

    /**
     * Checks the username first, so when both are empty only the username shows the error and gets
     * focus. Returns true only when both are non-empty, and since the text is not trimmed,
     * whitespace counts as filled.
     */
    private boolean verifyData() {
        if (edUsername.getText().toString().isEmpty()) {
            edUsername.setError("Required");
            edUsername.requestFocus();
            return false;
        }
        if (edPassword.getText().toString().isEmpty()) {
            edPassword.setError("Required");
            edPassword.requestFocus();
            return false;
        }
        return true;
    }
}
