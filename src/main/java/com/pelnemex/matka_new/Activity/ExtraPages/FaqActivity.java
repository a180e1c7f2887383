/*
 * Fills the shared page layout with a fixed help text under a "Help" title, and closes itself when
 * the back icon is tapped.
 */
package com.pelnemex.matka_new.Activity.ExtraPages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.R;

/**
 * A plain help page.
 */
public class FaqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        TextView title = findViewById(R.id.title);
        title.setText("Help");
        TextView text = findViewById(R.id.text);
        // The text is set inline; the newline separators put each topic on its own line.
        text.setText("Games: choose a game, then a market, type your points on the numbers and place the bet.\n"
                + "History: every bet you placed, with its win.\n"
                + "Charts: the panel and jodi charts of each market.\n"
                + "Add points: type the amount on the home screen and pay.\n"
                + "For anything else, write to us from your profile.");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() returns to whichever screen opened this one.
                finish();
            }
        });
    }
}
