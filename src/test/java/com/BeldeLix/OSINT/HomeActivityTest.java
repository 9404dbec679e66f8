/*
 * Runs HomeActivity against a local HttpServer that answers /api/v1/hello with a fixed two-item
 * menu and records each request's Cookie header. The api.endpoint property is pointed at that
 * server before each test. The request runs off the main thread, so start() polls while idling the
 * main looper until the menu or an error dialog appears. Other tests stop the server to check the
 * cached answer and the error dialog, and they exercise EncryptedPrefs and the JSON helpers
 * directly.
 */
package com.BeldeLix.OSINT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Two rows, one of HTML and one a web address, plus both ad ids.
     */
    static final byte[] ANSWER = ("{\"banner\": \"b-1\", \"interstitial\": \"i-1\", \"menu\": ["
            + "{\"title\": \"Search\", \"subtitle\": \"engines\", \"content\": \"<p>Text</p>\"},"
            + "{\"title\": \"Maps\", \"subtitle\": \"satellite\", \"content\": \"https://maps.example/\"}]}").getBytes();

    HttpServer server;
    final List<String> cookies = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; the actual port is read back when api.endpoint is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/hello", exchange -> {
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            // The session number counts requests, so the first answer sets session=1.
            exchange.getResponseHeaders().add("Set-Cookie", "session=" + cookies.size() + "; Path=/");
            exchange.sendResponseHeaders(200, ANSWER.length);
            exchange.getResponseBody().write(ANSWER);
            exchange.close();
        });
        server.start();
        System.setProperty("api.endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Tries up to 400 times at 25 ms each, about 10 s, and idles the main looper each time so
     * posted callbacks run; the final assert fails the test on timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static HomeActivity start() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two children mean both rows are bound; a dialog means the error path was taken.
        waitFor(() -> activity.menuView.getChildCount() == 2 || ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuShowsTheAnswersItems() throws Exception {
        HomeActivity activity = start();
        TextView title = activity.menuView.getChildAt(1).findViewById(R.id.menuitem_title);
        TextView subtitle = activity.menuView.getChildAt(1).findViewById(R.id.menuitem_subtitle);
        // Child 1 is the Maps row, so its title and subtitle join to "Maps satellite".
        assertEquals("Maps satellite", title.getText() + " " + subtitle.getText());
    }

    @Test
    public void nextRequestSendsTheCookieOfTheAnswer() throws Exception {
        // cookie is static on ApiClient and would carry over from earlier tests, so it is cleared
        // so that the first request sends none.
        ApiClient.cookie = null;
        start();
        start();
        // The second request sends back the cookie that the first answer set.
        assertEquals(Arrays.asList(null, "session=1"), cookies);
    }

    @Test
    public void unreachableBackendShowsTheSavedAnswer() throws Exception {
        start();
        server.stop(0);
        // The second start gets no answer, yet it shows the two rows saved by the first.
        assertEquals(2, start().menuView.getChildCount());
        // A single recorded request shows that the second request never reached the server.
        assertEquals(1, cookies.size());
    }

    @Test
    public void unreachableBackendWithNothingSavedShowsAnErrorThatCloses() throws Exception {
        // The server is stopped before any request in this test, so there is no answer to fall
        // back on.
        server.stop(0);
        HomeActivity activity = start();
        assertEquals(activity.getString(R.string.error_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksWhetherToLeave() throws Exception {
        HomeActivity activity = start();
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnARowOpensItsContent() throws Exception {
        HomeActivity activity = start();
        activity.menuView.getChildAt(0).performClick();
        // A tap on row 0 must start ContentActivity with that row's title and content, all titles
        // under "MenuItems", and the answer's ad ids.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Search", intent.getStringExtra("activity_title"));
        assertEquals("<p>Text</p>", intent.getStringExtra("activity_content"));
        assertEquals(Arrays.asList("Search", "Maps"), intent.getStringArrayListExtra("MenuItems"));
        assertEquals("i-1", ((AppConfig) intent.getSerializableExtra("config")).interstitial);
    }

    @Test
    public void encryptedPrefsKeepNeitherKeyNorValueInPlainText() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPrefs prefs = new EncryptedPrefs(context, "test", "secret", true);
        prefs.put("key", "value");
        assertEquals("value", prefs.get("key"));
        String stored = context.getSharedPreferences("test", Context.MODE_PRIVATE).getAll().toString();
        // Neither the key nor the value may appear in the text of the stored entries.
        assertFalse(stored, stored.contains("key") || stored.contains("value"));
        prefs.put("key", null);
        assertNull(prefs.get("key"));
        // Putting null removes the entry and leaves the file empty.
        assertTrue(context.getSharedPreferences("test", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void jsonHelpersGiveNullForBadJsonOrAMissingKey() {
        ApiClient client = new ApiClient();
        assertTrue(client.isValidJson("[1]"));
        assertNull(client.getJsonString("{", "title"));
        assertNull(client.getJsonString("{}", "title"));
        assertNull(client.getJsonArray("{", "menu"));
        // A menu that is a number rather than an array also gives null.
        assertNull(client.getJsonArray("{\"menu\": 1}", "menu"));
    }
}
