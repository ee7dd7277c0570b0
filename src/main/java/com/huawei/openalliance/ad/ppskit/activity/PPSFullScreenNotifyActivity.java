/*
 * Shows a titled list of the power each home appliance uses. The data comes from the shared
 * PowerInfoStore and is loaded once in onCreate.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.adapter.PowerAdapter;

import unnamed.PowerInfoStore;

/** The app's own screen (under an SDK package name): what each home appliance uses. */
public final class PPSFullScreenNotifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_list);
        ((TextView) findViewById(R.id.power_list_title)).setText(R.string.power_appliance_title);
        // It shares the activity_power_list layout with the electricity price screen; only the
        // title and the adapter differ.
        RecyclerView list = findViewById(R.id.power_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        PowerAdapter adapter = new PowerAdapter();
        list.setAdapter(adapter);
        adapter.setList(PowerInfoStore.instance.getPowerData().getAppliancePowerUsage());
    }
}
