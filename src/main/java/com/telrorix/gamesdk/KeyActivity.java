/*
 * Builds a form with one text field over one button, and a click sends the field's text to
 * PPBpaySDK.DuiHuanMa. The static keyActivity keeps the latest created screen, so the static
 * checkResult can toast on it without holding a reference. checkResult therefore needs some
 * KeyActivity's onCreate to have run first.
 */
package com.telrorix.gamesdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Redeem-code screen: the typed code goes to PPBpaySDK.DuiHuanMa, and checkResult shows the
 * answer here.
 */
public class KeyActivity extends Activity {
    /**
     * Null until the first onCreate. After that it holds the most recently created screen, and
     * that is the one checkResult shows its toast on.
     */
    static KeyActivity keyActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyActivity = this;
        final EditText code = new EditText(this);
        Button button = new Button(this);
        button.setText("兑换");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is clicked, not when the form is built, so
                // whatever was typed last is what gets sent.
                PPBpaySDK.DuiHuanMa(code.getText().toString());
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(code);
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * Shows the result text unchanged as a long toast on keyActivity.
     */
    public static void checkResult(String result) {
        Toast.makeText(keyActivity, result, Toast.LENGTH_LONG).show();
    }
}
