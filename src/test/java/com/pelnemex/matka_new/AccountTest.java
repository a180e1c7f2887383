/*
 * Robolectric tests for the profile, KYC, add-points payment, password change and OTP screens.
 * They use helpers inherited from StandIn: signIn, await, serve, typeAndSubmit and the backend
 * field. Robolectric records started activities instead of launching them, so each test builds a
 * screen, clicks its views, then takes the recorded intent and builds the next screen from it.
 * Server answers arrive asynchronously, so assertions that depend on them go through await first.
 * Toasts, dialogs and view errors are read from Robolectric shadows.
 */
package com.pelnemex.matka_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelnemex.matka_new.Activity.ChangePasswordActivity;
import com.pelnemex.matka_new.Activity.ExtraPages.FaqActivity;
import com.pelnemex.matka_new.Activity.ExtraPages.PayFailuire;
import com.pelnemex.matka_new.Activity.ExtraPages.PaySuccess;
import com.pelnemex.matka_new.Activity.KycActivity;
import com.pelnemex.matka_new.Activity.LoginActivity;
import com.pelnemex.matka_new.Activity.MainActivity;
import com.pelnemex.matka_new.Activity.OtpActivity;
import com.pelnemex.matka_new.Activity.PaymentMethod;
import com.pelnemex.matka_new.Activity.ProfileActivity;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.LoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Profile, KYC, adding points, changing the password and verifying an OTP. */
public class AccountTest extends StandIn {

    /**
     * Casts whatever view has this id to TextView. A missing id fails with a NullPointerException,
     * and a view of another type fails with a ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue. A second call
     * therefore yields the following intent, or null once nothing more was started.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Before any KYC exists, the profile shows only the edit row. After a submission and a resume,
     * it shows the open row instead, and that row reveals the typed details.
     */
    @Test
    public void kycTypedOnItsFormShowsOnTheProfileAfterTheEditRow() throws Exception {
        signIn();
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        View editKyc = profile.findViewById(R.id.editKycLay);
        // The edit row becomes visible only after the profile's request is answered, so the test
        // waits for it before clicking.
        await(() -> editKyc.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.mykycOPEN).getVisibility());
        editKyc.performClick();

        KycActivity kyc = Robolectric.buildActivity(KycActivity.class, next(profile)).setup().get();
        // Field ids and typed values are paired by index, so both arrays must keep the same length
        // and order.
        int[] fields = {R.id.ed_bankname, R.id.ed_ifsc, R.id.ed_name, R.id.ed_account, R.id.ed_paytm, R.id.ed_upi, R.id.ed_panno};
        String[] typed = {"State Bank", "SBIN0001", "Asha Rao", "123456789", "9000011111", "asha@upi", "ABCDE1234F"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) kyc.findViewById(fields[i])).setText(typed[i]);
        }
        kyc.findViewById(R.id.submit).performClick();
        // A successful save finishes the KYC screen; waiting for that ensures the toast checked
        // next is the save message.
        await(kyc::isFinishing);
        assertEquals("KYC saved", ShadowToast.getTextOfLatestToast());

        // Cycling the profile through pause and resume is what the test relies on to make the same
        // screen pick up the saved KYC.
        controller.pause().resume();
        View open = profile.findViewById(R.id.mykycOPEN);
        await(() -> open.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, editKyc.getVisibility());
        open.performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.mykycLay).getVisibility());
        // The bank block is one multi-line string with fixed labels in the order name, account
        // number, IFSC, bank name. Changing its format breaks this exact match.
        assertEquals("Bank Details\nName Asha Rao\nAccount Number 123456789\nIFSC Code SBIN0001\nBank Name State Bank", text(profile, R.id.bank));
        assertEquals("PayTM Number : 9000011111", text(profile, R.id.paytm));
        assertEquals("UPI ID : asha@upi", text(profile, R.id.upi));
        assertEquals("PAN Number : ABCDE1234F", text(profile, R.id.panno));
        profile.findViewById(R.id.mykycCLOSE).performClick();
        assertEquals(View.GONE, profile.findViewById(R.id.mykycLay).getVisibility());
    }

    @Test
    public void profileShowsTheUserAndOpensShareContactHelpAndLogOut() throws Exception {
        LoginModel user = signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The test waits for the name text and for the WhatsApp click listener together, because
        // the WhatsApp click further down needs the listener in place.
        await(() -> text(profile, R.id.txt_profile_fullname).equals("Asha Rao")
                && shadowOf((View) profile.findViewById(R.id.myWhatsApp)).getOnClickListener() != null);
        // The single-letter view holds the first letter of the full name.
        assertEquals("A", text(profile, R.id.txt_profile_sinle_word_name));
        assertEquals(user.getUsername(), text(profile, R.id.txt_profile_city));
        assertEquals("1000", text(profile, R.id.txt_profile_dob));
        String code = text(profile, R.id.txt_profile_refercode);
        // The referral code is expected to be REF followed by the user id, e.g. user id 7 gives
        // REF7. The same code must end the share text.
        assertEquals("REF" + user.getUserId(), code);

        profile.findViewById(R.id.share_refercode).performClick();
        // Share and contact open a chooser, and the real intent sits inside it under EXTRA_INTENT.
        Intent share = next(profile).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Use My Referral Code : " + code));
        profile.findViewById(R.id.myWhatsApp).performClick();
        assertEquals("https://wa.example/910000000000", next(profile).getDataString());
        profile.findViewById(R.id.myContact).performClick();
        Intent mail = next(profile).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        profile.findViewById(R.id.myHelp).performClick();
        assertEquals(FaqActivity.class.getName(), next(profile).getComponent().getClassName());

        // Logging out starts the login screen with FLAG_ACTIVITY_CLEAR_TASK and clears the stored
        // user id from Session.
        profile.findViewById(R.id.logOut).performClick();
        Intent login = next(profile);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(new Session(profile).getUserId());
    }

    /**
     * The amount typed on the home travels as the amount extra to the payment screen. That screen
     * loads a gateway URL carrying the user id and the amount, and its page-finished callback
     * picks the success or failure screen.
     */
    @Test
    public void addPointsLoadsTheGatewayForTheAmountAndOpensItsResultPages() throws Exception {
        LoginModel user = signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) home.findViewById(R.id.ed_amount)).setText("500");
        home.findViewById(R.id.link_add_points).performClick();
        Intent pay = next(home);
        assertEquals("500", pay.getStringExtra("amount"));

        PaymentMethod payment = Robolectric.buildActivity(PaymentMethod.class, pay).setup().get();
        WebView gateway = payment.findViewById(R.id.webview);
        // The gateway URL loads after an asynchronous step, so the test waits until the WebView
        // records one.
        await(() -> shadowOf(gateway).getLastLoadedUrl() != null);
        assertTrue(shadowOf(gateway).getLastLoadedUrl().startsWith("https://"));
        assertTrue(shadowOf(gateway).getLastLoadedUrl().contains("userid=" + user.getUserId() + "&amount=500&"));
        // Nothing may start before the gateway reports a finished page.
        assertNull(next(payment));
        // The callback is called directly with a URL ending in success.php, which is expected to
        // open PaySuccess with an ORD extra.
        shadowOf(gateway).getWebViewClient().onPageFinished(gateway, "https://payments.example/https://payments.example//success.php");
        Intent success = next(payment);
        assertEquals(PaySuccess.class.getName(), success.getComponent().getClassName());
        assertTrue(success.hasExtra("ORD"));
        // The ORD extra is overwritten with a known value so the page text can be checked exactly:
        // ORD42 gives Order: ORD42.
        PaySuccess page = Robolectric.buildActivity(PaySuccess.class, success.putExtra("ORD", "ORD42")).setup().get();
        assertEquals("Order: ORD42", text(page, R.id.text));

        // A second payment screen from the same intent covers the failure path: a URL ending in
        // failed.php opens PayFailuire.
        PaymentMethod again = Robolectric.buildActivity(PaymentMethod.class, pay).setup().get();
        WebView page2 = again.findViewById(R.id.webview);
        shadowOf(page2).getWebViewClient().onPageFinished(page2, "https://payments.example/https://payments.example//failed.php");
        assertEquals(PayFailuire.class.getName(), next(again).getComponent().getClassName());
    }

    /**
     * The password field has the id ed_otp. An empty submit marks it Required. A mismatched
     * confirmation marks the confirm field Invalid and empties the password field. Matching values
     * show a dialog whose neutral button leads back to login, where the new password must work.
     */
    @Test
    public void changePasswordRefusesEmptyAndUnequalFieldsAndKeepsTheNewOne() throws Exception {
        LoginModel user = signIn();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        EditText password = change.findViewById(R.id.ed_otp);
        EditText confirm = change.findViewById(R.id.ed_confirmpassword);
        View submit = change.findViewById(R.id.submit);
        submit.performClick();
        assertEquals("Required", password.getError().toString());
        password.setText("newpass");
        confirm.setText("other");
        submit.performClick();
        assertEquals("Invalid", confirm.getError().toString());
        // The first field is emptied on a mismatch, so it is typed again before the next attempt.
        assertEquals("", password.getText().toString());

        password.setText("newpass");
        confirm.setText("newpass");
        submit.performClick();
        // The dialog appears only after the server answers, hence the wait before pressing its
        // neutral button.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());

        // Signing in with the new password and reaching MainActivity shows that the change was
        // stored.
        LoginActivity login = typeAndSubmit(user.getUsername(), "newpass");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void theOtpTheStandInSentIsVerifiedAndAShortOneIsInvalid() throws Exception {
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class).setup().get();
        View verify = otp.findViewById(R.id.submit);
        // The verify button gets its listener only once the OTP request has been answered.
        await(() -> shadowOf(verify).getOnClickListener() != null);
        EditText field = otp.findViewById(R.id.ed_otp);
        // Dropping the first character makes the code one digit short, e.g. 123456 becomes 23456,
        // which must be rejected as Invalid.
        field.setText(backend.lastOtp.substring(1));
        verify.performClick();
        assertEquals("Invalid", field.getError().toString());
        field.setText(backend.lastOtp);
        verify.performClick();
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOtpRequestThatCannotReachTheServerIsShown() throws Exception {
        // An empty answer map is served and stopped at once, so the OTP request made by setup
        // cannot succeed. Any toast then counts as the failure being shown.
        serve(Map.of()).stop(0);
        Robolectric.buildActivity(OtpActivity.class).setup();
        await(() -> ShadowToast.getLatestToast() != null);
    }
}
