/*
 * Builds a list screen in code from the languages LanguageActivity stored as JSON. A click stores
 * the chosen code and restarts the browse screen.
 */
package com.rentavik.videoplayertv.Lang;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rentavik.videoplayertv.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the languages in appLanguages. The picked one is kept as "language", which the category
 * requests carry, and the browse screen opens again.
 */
public class LangShowActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        List<String> names = new ArrayList<>();
        // Codes are kept in the same order as names, so one list position indexes both.
        final List<String> codes = new ArrayList<>();
        try {
            // With nothing stored, the default empty array gives an empty list. A malformed entry
            // ends the loop and keeps the entries read so far.
            JSONArray languages = new JSONArray(preferences.getString("appLanguages", "[]"));
            for (int i = 0; i < languages.length(); i++) {
                names.add(languages.getJSONObject(i).getString("name"));
                codes.add(languages.getJSONObject(i).getString("code"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            preferences.edit().putString("language", codes.get(position)).apply();
            startActivity(new Intent(this, MainActivity.class));
            // Finished so that Back from the browse screen does not return here.
            finish();
        });
        setContentView(list);
    }
}
