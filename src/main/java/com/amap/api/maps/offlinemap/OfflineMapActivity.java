/*
 * Shows a titled list of the electricity price of each province. The data comes from the shared
 * PowerInfoStore and is loaded once in onCreate.
 */
package com.amap.api.maps.offlinemap;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.adapter.ElectricityAdapter;

import unnamed.PowerInfoStore;

/** The app's own screen (under an SDK package name): the electricity price of each province. */
public final class OfflineMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_list);
        ((TextView) findViewById(R.id.power_list_title)).setText(R.string.power_electricity_title);
        // It shares the activity_power_list layout with the appliance screen; only the title and
        // the adapter differ.
        RecyclerView list = findViewById(R.id.power_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ElectricityAdapter adapter = new ElectricityAdapter();
        list.setAdapter(adapter);
        // The list is filled once. It is not refreshed if the store changes while the screen is
        // open.
        adapter.setList(PowerInfoStore.instance.getPowerData().getElectricity());
    }
}
