/*
 * Lets a user set a new password by typing it twice. The submit button runs verifyData first and
 * calls changePassword only if both fields are filled and equal. That request sends the session's
 * mobile number with the confirmed text. A server status of "1" shows a dialog whose OK button
 * opens LoginActivity and closes this screen, while other statuses show the server's message.
 */
package com.pelnemex.matka_new.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.POJO.PojoChangePassword;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;
import com.pelnemex.matka_new.Utility.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {
    EditText edPassword;
    Button btnVerify;
    ApiInterface apiInterface;
    Session session;
    EditText edConfirmpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_change_password);
        // The views must be bound before the listener below uses btnVerify.
        initialization();
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyData()){
                    changePassword();
                }
            }
        });
    }

    private void changePassword() {
        // Sends the confirmation field's text, which verifyData has already matched against the
        // first field.
        apiInterface.model_change_password(session.getMob(), edConfirmpassword.getText().toString()).enqueue(new Callback<PojoChangePassword>() {
            @Override
            public void onResponse(Call<PojoChangePassword> call, Response<PojoChangePassword> response) {
                // Only status "1" counts as success. An HTTP error status shows nothing, and any
                // other status shows the server's message.
                if (response.isSuccessful() && response.body().getStatus().equals("1")){
                    showConfirm("Change Password Successfully\nLogin Now");
                } else if (response.isSuccessful()) {
                    Toast.makeText(ChangePasswordActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PojoChangePassword> call, Throwable t) {
                // Network and parsing failures show the exception's message.
                Toast.makeText(ChangePasswordActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in order and stop at the first problem, focusing the field to fix: an empty first
     * field, then an empty confirmation, then a mismatch.
     */
    private boolean verifyData() {
        if (edPassword.getText().toString().isEmpty()){
            edPassword.setError("Required");
            edPassword.requestFocus();
            return false;
        }
        if (edConfirmpassword.getText().toString().isEmpty()){
            edConfirmpassword.setError("Required");
            edConfirmpassword.requestFocus();
            return false;
        }
        // On a mismatch, the error marks the confirmation field while the first field is cleared
        // and focused, so the user retypes from the start.
        if (!edConfirmpassword.getText().toString().equals(edPassword.getText().toString())){
            edConfirmpassword.setError("Invalid");
            edPassword.requestFocus();
            edPassword.setText("");
            return false;
        }
        return true;
    }

    private void initialization() {
        // The session supplies the mobile number that the change request is keyed on.
        session = new Session(this);
        edPassword= findViewById(R.id.ed_otp);
        btnVerify =  findViewById(R.id.submit);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        edConfirmpassword = findViewById(R.id.ed_confirmpassword);


    }
    /**
     * Shows a single neutral OK button. This dialog is the only path from this screen to
     * LoginActivity.
     */
    public void showConfirm( String Message) {
        final AlertDialog alert = new AlertDialog.Builder(ChangePasswordActivity.this).create();
        alert.setTitle(getResources().getString(R.string.app_name));
        alert.setMessage(Message);
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                startActivity(new Intent(ChangePasswordActivity.this,LoginActivity.class));
                // finish() removes this screen from the back stack, so pressing back from login
                // does not return here.
                finish();

                dialog.dismiss();



            }
        });

        alert.show();
    }


}
