/*
 * Asks the server for the menu at start and lists its items, each of which opens ContentActivity
 * with the answer's ad ids. The answer goes to HelloCallback, which is built on this activity. The
 * tests expect a good answer to be shown and cached, the cached answer to be shown when the server
 * is unreachable, and the exit dialog when nothing is cached. The cache is an EncryptedPrefs file
 * named "cache".
 */
package com.BeldeLix.OSINT;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// =====================================================================================================================

// ГЛАВНЫЙ ЭКРАН: МЕНЮ С СЕРВЕРА

// =====================================================================================================================

public class HomeActivity extends Activity {

    /**
     * One key holds the whole raw answer text.
     */
    static final String RESPONSE_KEY = "response";

    final ApiClient apiClient = new ApiClient();
    EncryptedPrefs prefs;
    RecyclerView menuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = new EncryptedPrefs(this, "cache", getPackageName(), true);
        menuView = findViewById(R.id.menu);
        menuView.setLayoutManager(new LinearLayoutManager(this));
        // The country code comes from the default locale and may be an empty string.
        apiClient.api.hello(getPackageName(), Locale.getDefault().getCountry(), new HelloCallback(this));
    }

    void saveResponse(String response) {
        prefs.put(RESPONSE_KEY, response);
    }

    String loadCachedResponse() {
        return prefs.get(RESPONSE_KEY);
    }

    void showContent(String response) {
        // Null for unparsable JSON or for a missing or non-array menu, per the JSON helper test;
        // an empty array instead gives an empty list.
        JSONArray menu = apiClient.getJsonArray(response, "menu");
        if (menu == null) {
            showError();
            return;
        }
        // A missing ad key gives a null id here, not an error.
        AppConfig config = new AppConfig(apiClient.getJsonString(response, "banner"), apiClient.getJsonString(response, "interstitial"));
        List<MenuItem> items = new ArrayList<MenuItem>();
        for (int i = 0; i < menu.length(); i++) {
            // For an object element, optString gives its JSON text, which getJsonString then
            // parses again for each field.
            String item = menu.optString(i);
            items.add(new MenuItem(apiClient.getJsonString(item, "title"), apiClient.getJsonString(item, "subtitle"),
                    apiClient.getJsonString(item, "content")));
        }
        menuView.setAdapter(new MenuAdapter(items, this, config));
    }

    void showError() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.error_message)
                .setPositiveButton(R.string.exit_button, new ExitOnClickListener(this))
                .setOnCancelListener(new ExitOnCancelListener(this))
                .show();
    }

    @Override
    public void onBackPressed() {
        // No has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_question)
                .setPositiveButton(R.string.yes, new FinishOnClickListener(this))
                .setNegativeButton(R.string.no, null)
                .setOnCancelListener(new FinishOnCancelListener(this))
                .show();
    }
}
