/*
 * Shows the main layout and, through a view click handler, hands the jump to the policy screen to
 * YinsiUtils.
 */
package com.lorvoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void JumpToYinsi(View view) {
        YinsiUtils.JumpToYinsi(this);
    }
}
