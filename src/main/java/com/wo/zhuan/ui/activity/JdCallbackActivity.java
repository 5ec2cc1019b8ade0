/*
 * Finishes itself as soon as it is created, so it shows no screen of its own.
 */
package com.wo.zhuan.ui.activity;

import android.os.Bundle;

public class JdCallbackActivity extends RxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
