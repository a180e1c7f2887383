/*
 * Shows a market's panel chart by loading the URL stored in Session into a WebView, with the
 * session's market name as the title. Both values must be in Session before this screen opens, and
 * the back icon closes it.
 */
package com.pelnemex.matka_new.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;

/**
 * The chosen market's panel chart page, from the URL in Session.
 */
public class PanelChart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel_chart);
        Session session = new Session(this);
        TextView title = findViewById(R.id.title);
        title.setText(session.getMarketName());
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(session.getURL());
    }
}
