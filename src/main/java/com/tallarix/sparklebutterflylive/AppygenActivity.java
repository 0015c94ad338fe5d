package com.tallarix.sparklebutterflylive;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The promo screen MainActivity opens on every 10th start when showPromo is set.
 */
public class AppygenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appygen);
    }
}
