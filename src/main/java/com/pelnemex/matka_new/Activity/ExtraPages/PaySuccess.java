/*
 * Displays a success notice on the shared page layout, showing the order value from the launching
 * intent's "ORD" extra. The back icon closes it.
 */
package com.pelnemex.matka_new.Activity.ExtraPages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.matka_new.R;

/**
 * Shown after the payment succeeded, with the order in the "ORD" extra.
 */
public class PaySuccess extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        TextView title = findViewById(R.id.title);
        title.setText("Payment successful");
        TextView text = findViewById(R.id.text);
        // A missing extra makes getStringExtra return null, and string concatenation then shows
        // "Order: null".
        text.setText("Order: " + getIntent().getStringExtra("ORD"));
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
