/*
 * Runs a timed power scan screen. onCreate reads the battery level once into the gauge, sets up a
 * 0–100 counter and starts the scan view. The scan view's start callback starts the counter, and
 * the counter's end stops the scan view. The scan view's finish callback fills the junk and app
 * lists and starts the done button's shine. onDestroy cancels the animators and the shine so they
 * do not outlive the screen.
 */
package cn.jpush.android.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltaza.app.ui.main.process.AppListAdapter;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.adapter.MainContentAdapter;
import com.lannetia.lfgilktlur.views.BatteryCountProgressView;
import com.lannetia.lfgilktlur.views.CircularProgressBar;
import com.lannetia.lfgilktlur.views.FlashButton;
import com.lannetia.lfgilktlur.views.ShiningFontView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;
import unnamed.PowerInfoStore;
import unnamed.RotatingScanView;

/**
 * The app's own screen (under an SDK package name) behind the home page's power button: shows the
 * battery level on its gauge, scans while the ring counts up to 100 %, then lists the junk items and
 * the installed apps it found.
 */
public final class DActivity extends AppCompatActivity implements RotatingScanView.ScanListener {
    @NonNull3
    public static final Companion Companion = new Companion(null);
    /**
     * Length of the counter run: 100 steps over 3000 ms is about 30 ms for each percent.
     */
    private static final long SCAN_MILLIS = 3000L;

    private ShiningFontView status;
    private CircularProgressBar progress;
    private RotatingScanView scanView;
    private View results;
    private FlashButton doneButton;
    /**
     * Counts from 0 to 100. It is configured in onCreate but only started from onScanStarted, so
     * the ring's timing begins when the scan view reports it has started.
     */
    private final ValueAnimator counter = ValueAnimator.ofInt(0, 100);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_scan);
        status = findViewById(R.id.power_scan_status);
        progress = findViewById(R.id.power_scan_progress);
        scanView = findViewById(R.id.power_scan_view);
        results = findViewById(R.id.power_scan_results);
        doneButton = findViewById(R.id.power_done_button);
        doneButton.setOnClickListener(view -> finish());
        // The gauge is read only once, when the screen is created, and does not follow later
        // battery changes.
        showBatteryLevel(findViewById(R.id.power_battery_gauge));

        counter.setDuration(SCAN_MILLIS);
        // ofInt produces Integer values, so the cast holds; each frame updates both the ring and
        // its label.
        counter.addUpdateListener(animation -> showProgress((Integer) animation.getAnimatedValue()));
        // When the counter ends, or is cancelled (cancel also fires onAnimationEnd), the scan view
        // is told to stop. The result lists are built only when the scan view calls back
        // onScanFinished.
        counter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scanView.stopScan();
            }
        });
        // Shows 0 % before the counter starts, so the ring has a value during the gap before
        // onScanStarted.
        showProgress(0);
        // The listener is attached before startScan, so the start callback cannot be missed.
        scanView.setScanListener(this);
        scanView.startScan();
    }

    private void showBatteryLevel(BatteryCountProgressView gauge) {
        // Registering a null receiver only returns the current sticky battery intent, so nothing
        // is registered or needs unregistering. If no such intent exists, the gauge is left as it
        // is.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return;
        }
        // The defaults make a missing extra read as 0/100. For example, level 45 and scale 100
        // give 0.45.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A scale of 0 or less would divide by zero or give a meaningless fraction, so the gauge
        // is left untouched.
        if (scale > 0) {
            gauge.setPercent(level / (float) scale);
        }
    }

    private void showProgress(int percent) {
        // The ring takes a fraction from 0 to 1, so 37 becomes 0.37. The label formats the same 37
        // through the power_percent string.
        progress.setProgress(percent / 100f);
        progress.setContent(getString(R.string.power_percent, percent));
    }

    @Override
    public void onScanStarted() {
        counter.start();
    }

    @Override
    public void onScanFinished() {
        status.setText(R.string.power_scan_done);
        results.setVisibility(View.VISIBLE);

        // The lists are given layout managers and adapters only here. If this callback ran again,
        // fresh adapters would replace the old ones.
        RecyclerView junkList = findViewById(R.id.power_junk_list);
        junkList.setLayoutManager(new LinearLayoutManager(this));
        MainContentAdapter junkAdapter = new MainContentAdapter(R.layout.item_main_content);
        junkList.setAdapter(junkAdapter);
        // Junk items come from the power tips held in the shared PowerInfoStore.
        junkAdapter.setList(PowerInfoStore.instance.getPowerData().getPowerTips());

        RecyclerView appList = findViewById(R.id.power_app_list);
        appList.setLayoutManager(new LinearLayoutManager(this));
        // Flag 0 asks for the installed packages with no extra details. On newer Android versions,
        // package visibility rules limit which ones are returned.
        appList.setAdapter(new AppListAdapter(getPackageManager().getInstalledPackages(0), getPackageManager()));

        doneButton.startShine();
    }

    @Override
    protected void onDestroy() {
        // Cancelling fires the counter's end listener, which stops the scan view.
        counter.cancel();
        ValueAnimator sweep = RotatingScanView.getSweepAnimator(scanView);
        // The sweep animator's listeners are removed first, so cancelling it does not run their
        // end callbacks on a screen being destroyed.
        sweep.removeAllListeners();
        sweep.cancel();
        RotatingScanView.getRotateAnimator(scanView).cancel();
        doneButton.stopShine();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** Opens the power scan screen. */
        public final void start(@NonNull3 Context context) {
            context.startActivity(new Intent(context, DActivity.class));
        }
    }
}
