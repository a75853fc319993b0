package com.zapret2.app;

import android.app.Activity;
import android.os.Bundle;

/** The app's start: the launcher activity. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
