package com.huawei.openalliance.ad.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The app's own base of its tool and web screens (placed under an SDK package name). */
public class PPSBridgeActivity extends AppCompatActivity {
}
