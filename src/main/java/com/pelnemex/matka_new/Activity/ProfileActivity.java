/*
 * Profile screen that fills its views from three independent requests: the user profile, the KYC
 * record and the admin contact info. The first two are keyed by the session user id. The profile
 * and KYC requests run from onCreate (KYC through initialization) and again on every onResume, so
 * a fresh launch sends each of them twice. The admin request runs once and, on success, connects
 * the contact and messaging buttons. Replies can arrive in any order, and each one updates only
 * its own views.
 */
package com.pelnemex.matka_new.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.Activity.ExtraPages.FaqActivity;
import com.pelnemex.matka_new.MVC.GetAdminInfo.GetAdminInfoModel;
import com.pelnemex.matka_new.POJO.KycGetModel.UserKycModel;
import com.pelnemex.matka_new.POJO.PojoUserProfile;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.RestClientMain;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    TextView txtFullName, txtMobile, txtBalance, txtLastLogin, txtUsername, txtReferCode,title,bank,paytm,upi,pan_no, txt_profile_sinle_word_name;
    Session session;
    ApiInterface apiInterface;
    ImageView back;
    RelativeLayout myHelp,mykycOPEN,mykycCLOSE,logOut, myContact, myWhatsApp, editKycLay;
    LinearLayout share_refercode,mykycLay;
    /**
     * refrral is set only by a successful profile reply. Before that, share() concatenates it as
     * the text "null".
     */
    String refrral,name_f_latter;
    ImageView editkyc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        initialization();
        loadProfile();
        getAdminInfo();

    }

    private void loadProfile() {
        apiInterface.model_get_user_profile(session.getUserId()).enqueue(new Callback<PojoUserProfile>() {
            @Override
            public void onResponse(Call<PojoUserProfile> call, Response<PojoUserProfile> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        txtFullName.setText(response.body().getFull_name());
                        title.setText(response.body().getFull_name());
                        // Uses the first character of the full name as the single-letter avatar,
                        // with the empty check protecting substring. For example, a name starting
                        // with "M" gives "M", and an empty name gives "".
                        name_f_latter=response.body().getFull_name().isEmpty() ? "" : response.body().getFull_name().substring(0,1);

                        txt_profile_sinle_word_name.setText(name_f_latter);
                        txtMobile.setText(response.body().getUser_mobile());
                        txtUsername.setText(response.body().getUser_name());
                        // The balance is shown exactly as the server's string, without formatting.
                        txtBalance.setText(response.body().getBalance());
                        txtLastLogin.setText(response.body().getLast_login());
                        txtReferCode.setText(response.body().getRefercode());
                        refrral = response.body().getRefercode();
                    } else {
                        // A status other than "success" is shown to the user as the toast text.
                        Toast.makeText(ProfileActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            // A failure is ignored, so the views keep their layout defaults or the values from an
            // earlier load.
            @Override
            public void onFailure(Call<PojoUserProfile> call, Throwable t) {

            }
        });
    }

    private void initialization() {
        session = new Session(ProfileActivity.this);

        txtFullName = findViewById(R.id.txt_profile_fullname);
        txt_profile_sinle_word_name = findViewById(R.id.txt_profile_sinle_word_name);
        // Views are matched by these ids, not by their names: the mobile goes into the city view,
        // the balance into the dob view, last login into the father_name view and the username
        // into the mail view.
        txtMobile = findViewById(R.id.txt_profile_city);
        txtBalance = findViewById(R.id.txt_profile_dob);
        txtLastLogin = findViewById(R.id.txt_profile_father_name);
        txtUsername = findViewById(R.id.txt_profile_mail);

        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        txtReferCode = findViewById(R.id.txt_profile_refercode);
        share_refercode = findViewById(R.id.share_refercode);

        title=findViewById(R.id.title);

        mykycOPEN=findViewById(R.id.mykycOPEN);
        mykycCLOSE=findViewById(R.id.mykycCLOSE);
        mykycLay=findViewById(R.id.mykycLay);
        myContact = findViewById(R.id.myContact);
        myWhatsApp = findViewById(R.id.myWhatsApp);
        logOut = findViewById(R.id.logOut);
        myHelp = findViewById(R.id.myHelp);
        bank=findViewById(R.id.bank);
        paytm=findViewById(R.id.paytm);
        upi=findViewById(R.id.upi);
        pan_no=findViewById(R.id.panno);
        editkyc=findViewById(R.id.editkyc);
        editKycLay = findViewById(R.id.editKycLay);
        // Called only after the views its callback uses (mykycOPEN, editKycLay, pan_no, bank,
        // paytm, upi) have been found above, because the reply can touch all of them.
        getKycData();

        // The OPEN and CLOSE rows switch visibility with the details panel: OPEN hides itself and
        // shows CLOSE plus the panel, and CLOSE reverses this.
        mykycOPEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mykycOPEN.setVisibility(View.GONE);
                mykycCLOSE.setVisibility(View.VISIBLE);
                mykycLay.setVisibility(View.VISIBLE);
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
        myHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this,FaqActivity.class));
            }
        });
        editkyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this,KycActivity.class));
            }
        });
        // The edit icon and this layout both open the same KycActivity.
        editKycLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this,KycActivity.class));
            }
        });
        mykycCLOSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mykycCLOSE.setVisibility(View.GONE);
                mykycOPEN.setVisibility(View.VISIBLE);
                mykycLay.setVisibility(View.GONE);
            }
        });

        share_refercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getKycData() {
        apiInterface.getkyc(session.getUserId()).enqueue(new Callback<UserKycModel>() {
            @Override
            public void onResponse(Call<UserKycModel> call, Response<UserKycModel> response) {
                if (response.isSuccessful()) {
                    // With success "1", the open toggle appears and the edit prompt is hidden. Any
                    // other value only shows the edit prompt.
                    if (response.body().getSuccess().equals("1")) {
                        mykycOPEN.setVisibility(View.VISIBLE);
                        editKycLay.setVisibility(View.GONE);

                        // Each field is written only when it is non-null. Unlike bank, paytm and
                        // upi, the PAN view is not made visible here, so its visibility comes from
                        // the layout.
                        if (response.body().getData().getPanNo()!=null) {
                            pan_no.setText("PAN Number : " + response.body().getData().getPanNo());
                        }
                        if (response.body().getData().getBankAcNumber()!=null) {
                            bank.setVisibility(View.VISIBLE);
                            // Only the account number is checked. Name, IFSC and bank name are
                            // concatenated as they are, so a missing one appears as "null".
                            bank.setText("Bank Details\nName " + response.body().getData().getFullName() + "\n" + "Account Number " + response.body().getData().getBankAcNumber() + "\n" + "IFSC Code " + response.body().getData().getIfsc() + "\n" + "Bank Name " + response.body().getData().getBankName());
                        }
                        // Objects.equals(x, null) is the same test as x != null.
                        if (!Objects.equals(response.body().getData().getPaytm(), null)) {
                            paytm.setVisibility(View.VISIBLE);
                            paytm.setText("PayTM Number : " + response.body().getData().getPaytm());
                        }
                        if (!Objects.equals(response.body().getData().getUpi(), null)) {
                            upi.setVisibility(View.VISIBLE);
                            upi.setText("UPI ID : " + response.body().getData().getUpi());
                        }
                    } else {
                        editKycLay.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserKycModel> call, Throwable t) {

            }
        });
    }

    private void share() {
        Intent sendIntent = new Intent();
        // The referral code is appended to a fixed message. That message is the EXTRA_SUBJECT, and
        // EXTRA_TEXT has the app title line in front of it.
        String msg = "Play Klyan starline app and win exiting prizes\nhttps://link.example/app" + "\n\n" + "Use My Referral Code : "+ refrral;
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Kalyan Starline App" + "\n" + msg);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, msg);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share using"));
    }

    private void logOut() {
        session.resetData();
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot return here. The session is reset before this navigation.
        startActivity(new Intent(ProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void getAdminInfo() {

        RestClientMain.getApiServices().get_admin_info().enqueue(new Callback<GetAdminInfoModel>() {
            @Override
            public void onResponse(Call<GetAdminInfoModel> call, Response<GetAdminInfoModel> response) {
                if (response.isSuccessful()) {
                    // Here success is compared as an int, unlike the string "1" checks used for
                    // the market and KYC replies.
                    if (response.body().getSuccess()==1){
                        myWhatsApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The captured response is read at click time. Its stored link is
                                // parsed as a URI and opened with ACTION_VIEW by whichever app
                                // handles it.
                                Uri uri = Uri.parse(response.body().getData().getWhatsapp());
                                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(launchBrowser);
                            }
                        });
                        myContact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                                // The admin email from the reply fills the recipient field, and
                                // the subject is the app name followed by " Help".
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{response.body().getData().getEmail()});
                                intent.putExtra(Intent.EXTRA_SUBJECT, ProfileActivity.this.getResources().getString(R.string.app_name)+" Help");

                                startActivity(Intent.createChooser(intent, "Send Email By..."));

                            }
                        });

                    }                }
            }

            // On failure neither contact button gets a listener, so taps on them do nothing.
            @Override
            public void onFailure(Call<GetAdminInfoModel> call, Throwable t) {

            }
        });

    }

    @Override
    protected void onResume() {
        // Refreshes the profile and KYC each time the screen comes back, for example after
        // KycActivity, so changes show without a relaunch.
        loadProfile();
        getKycData();
        super.onResume();
    }

}
