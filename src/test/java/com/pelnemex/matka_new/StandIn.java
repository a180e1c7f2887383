package com.pelnemex.matka_new;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.LoginActivity;
import com.pelnemex.matka_new.api.LoginModel;
import com.pelnemex.matka_new.api.RestClientMain;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app's screens under Robolectric against the stand-in backend, which each test class
 * starts on this machine and points the app at through the "matka.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {
    protected static Backend backend;
    private static int users;
    /** The test's own server, if it has one, and the paths it was asked. */
    private static HttpServer own;
    protected static final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    /** A markets answer that lists none. */
    protected static final String NO_MARKETS = "{\"success\":\"1\",\"data\":[]}";

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
    }

    @After
    public void stopOwnServer() {
        if (own != null) {
            own.stop(0);
        }
        asked.clear();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void startPicasso() {
        System.setProperty("matka.server", backend.url());
        // The host's part: Robolectric does not create the manifest's providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Points the app at a server of the test's own, for answers the stand-in never gives: each
     * named file ("markets.php") gets its JSON, any other path 404. Stopped, it is a server that
     * can't be reached.
     */
    protected HttpServer serve(Map<String, String> answers) throws IOException {
        stopOwnServer();
        own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", exchange -> {
            String file = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
            asked.add(file);
            byte[] body = answers.getOrDefault(file, "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answers.containsKey(file) ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        own.start();
        System.setProperty("matka.server", "http://127.0.0.1:" + own.getAddress().getPort() + "/");
        return own;
    }

    /**
     * Runs the main looper until done holds, as the app's callbacks arrive from the network. The
     * clock moves on with it, for Picasso's delayed batches.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for the list to show its rows. */
    protected static RecyclerView list(Activity activity, int id, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    /** Registers a new user through the app's postRegister; its password is "secret". */
    protected static LoginModel register() throws Exception {
        users++;
        return RestClientMain.getApiServices().postRegister("Asha Rao", "90000000" + users, "secret", "").execute().body();
    }

    /** Types the credentials on the launcher and submits them. */
    protected static LoginActivity typeAndSubmit(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(username);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.submit).performClick();
        return login;
    }

    /** Registers a user and signs in with it from the launcher, as a user starts the app. */
    protected static LoginModel signIn() throws Exception {
        LoginModel user = register();
        LoginActivity login = typeAndSubmit(user.getUsername(), "secret");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        return user;
    }
}
