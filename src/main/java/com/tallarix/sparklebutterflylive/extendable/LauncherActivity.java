package com.tallarix.sparklebutterflylive.extendable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tallarix.sparklebutterflylive.MainActivity;

/**
 * The launcher's entry: opens MainActivity with this app's AppConfig under "config".
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).putExtra("config", new AppConfig()));
        finish();
    }
}
