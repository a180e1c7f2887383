/*
 * Two Robolectric tests drive the login screen against the local backend that StandIn starts for
 * the class. The first registers a user and signs in with the right password, then checks the
 * launched home intent, the saved session fields and the bet-type list on the home screen. The
 * second checks that a wrong password and empty fields leave the user on the login screen.
 */
package com.pelnemex.matka_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.LoginActivity;
import com.pelnemex.matka_new.Activity.MainActivity;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.LoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sign in from the launcher, then the home. */
public class SignInTest extends StandIn {

    @Test
    public void signsInAndOpensTheHomeWithTheBetTypes() throws Exception {
        LoginModel user = register();
        LoginActivity login = typeAndSubmit(user.getUsername(), "secret");
        // Polls the main looper until the login callback starts an activity; peek leaves the
        // intent queued so getNextStartedActivity below can take it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        Session session = new Session(login);
        assertEquals(user.getUserId(), session.getUserId());
        assertEquals(user.getAuth(), session.getAuth());
        // The name register() sends; both mobile and user name come back as the registered
        // username.
        assertEquals("Asha Rao", session.getFirstName());
        assertEquals(user.getUsername(), session.getMob());
        assertEquals(user.getUsername(), session.getUserName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView types = main.findViewById(R.id.rec_bat_type);
        // Two rows are expected because the backend lists two bet types, and the second of them is
        // Jodi.
        await(() -> types.getAdapter() != null && types.getChildCount() == 2);
        for (int i = 0; i < types.getChildCount(); i++) {
            System.out.println("Home shows bet type: " + ((TextView) types.getChildAt(i)).getText());
        }
        assertEquals("Jodi", ((TextView) types.getChildAt(1)).getText().toString());
    }

    @Test
    public void refusesAWrongPasswordAndEmptyFields() throws Exception {
        LoginModel user = register();
        LoginActivity login = typeAndSubmit(user.getUsername(), "wrong");
        // The toast is polled for because it appears only after the asynchronous login answer
        // arrives.
        await(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected login stores nothing, so the session has no user id.
        assertNull(new Session(login).getUserId());

        LoginActivity empty = typeAndSubmit(user.getUsername(), "");
        // The check runs without await: the click sets this error at once, before any request is
        // made.
        assertEquals("Required", ((EditText) empty.findViewById(R.id.ed_password)).getError().toString());
        empty = typeAndSubmit("", "secret");
        assertEquals("Required", ((EditText) empty.findViewById(R.id.ed_username)).getError().toString());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
