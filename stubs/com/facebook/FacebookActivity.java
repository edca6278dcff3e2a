/*
 * Plain stand-in for Facebook's login screen (a sign-in service, not rebuilt here): one button that
 * answers RESULT_OK; leaving with back answers RESULT_CANCELED.
 */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText("Log in with Facebook");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(login);
    }
}
