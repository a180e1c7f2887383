/*
 * Displays a fixed failure notice on the shared page layout. It reads no extras and makes no
 * request, and the back icon just closes it.
 */
package com.pelnemex.matka_new.Activity.ExtraPages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.R;

/**
 * Shown after the payment failed.
 */
public class PayFailuire extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        TextView title = findViewById(R.id.title);
        title.setText("Payment failed");
        TextView text = findViewById(R.id.text);
        // The screen only states that no points were added; it does not touch any balance itself.
        text.setText("Your payment did not go through. No points were added.");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
