/*
 * Runs a protractor screen. onCreate inflates the layout, initViews binds the five views, and
 * setupListeners wires the back, second-image and measure clicks plus the angle callback, so
 * initViews must run before setupListeners. The measure button moves the running and paused flags
 * from idle to running, then paused, then back to idle. Each step updates the protractor's mode
 * and the labels. The second image opens a one-button dialog, the back image finishes the
 * activity, and every label and message comes from the XOR decoder.
 */
package com.xiaomi.mipush.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.huawei.openalliance.ad.activity.PPSBridgeActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.tools.activity.ProtractorView;

import java.nio.charset.StandardCharsets;

import unnamed.Nullable2;
import unnamed.Preconditions;

public final class NotificationClickedActivity extends PPSBridgeActivity {

    public ImageView backButton;
    public ImageView secondImageView;
    public ProtractorView protractorView;
    public Button measureButton;
    public TextView angleText;
    /**
     * running and paused together form the three-state measuring cycle. Only the three state
     * methods set them, and each assigns both, so a state with both true never arises here.
     */
    public boolean running;
    public boolean paused;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches this content
        // view.
        setContentView(R.layout.activity_protractor);
        initViews();
        setupListeners();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        View backView = findViewById(R.id.iv_back);
        // Each lookup is checked and then cast; a view of a different type under that id would
        // fail the cast.
        Preconditions.checkNotNullValue(backView, decryptString(new byte[]{}, new byte[]{}));
        backButton = (ImageView) backView;
        View secondView = findViewById(R.id.iv_second);
        Preconditions.checkNotNullValue(secondView, decryptString(new byte[]{}, new byte[]{}));
        secondImageView = (ImageView) secondView;
        View protractor = findViewById(R.id.protractor_view);
        Preconditions.checkNotNullValue(protractor, decryptString(new byte[]{}, new byte[]{}));
        protractorView = (ProtractorView) protractor;
        View buttonView = findViewById(R.id.btn_measure);
        Preconditions.checkNotNullValue(buttonView, decryptString(new byte[]{}, new byte[]{}));
        measureButton = (Button) buttonView;
        View angleView = findViewById(R.id.tv_angle);
        Preconditions.checkNotNullValue(angleView, decryptString(new byte[]{}, new byte[]{}));
        angleText = (TextView) angleView;
    }

    /**
     * 设置监听器
     */
    public final void setupListeners() {
        // 返回按钮
        ImageView imageView = this.backButton;
        // A null field means initViews has not run. Preconditions.throwUninitializedProperty is
        // then called with a decoded property message before the listener is set.
        if (imageView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        // Each listener passes this to a static helper, which then works on the activity's fields.
        imageView.setOnClickListener(v -> NotificationClickedActivity.onBackClick(this, v));

        // 第二个ImageView
        ImageView secondImageView = this.secondImageView;
        if (secondImageView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            secondImageView = null;
        }
        secondImageView.setOnClickListener(v -> NotificationClickedActivity.onSecondImageClick(this, v));

        // 测量按钮
        Button measureButton = this.measureButton;
        if (measureButton == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            measureButton = null;
        }
        measureButton.setOnClickListener(v -> NotificationClickedActivity.onButtonClick(this, v));
        ProtractorView protractorView = this.protractorView;
        if (protractorView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            protractorView = null;
        }
        // AngleChangeListener reads angleText back through getAngleText, so angleText must be
        // bound before angle updates arrive.
        protractorView.setOnAngleChangeListener(new AngleChangeListener(this));
    }

    /**
     * 开始测量
     */
    public final void startMeasuring() {
        // Moves idle to running; both flags are assigned so no stale paused value remains.
        running = true;
        paused = false;

        ProtractorView protractorView = this.protractorView;
        if (protractorView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            protractorView = null;
        }
        // Turns measuring mode on; showPausedState turns it off and stopMeasuring resets the view
        // instead.
        protractorView.setMeasuringMode(true);
        TextView buttonText = this.measureButton;
        if (buttonText == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            buttonText = null;
        }
        buttonText.setText(decryptString(new byte[]{}, new byte[]{}));
        TextView angleText = this.angleText;
        if (angleText == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            angleText = null;
        }
        angleText.setText(decryptString(new byte[]{}, new byte[]{}));
    }

    /**
     * 暂停测量
     */
    public final void showPausedState() {
        // Moves running to paused. Unlike startMeasuring and stopMeasuring, this leaves angleText
        // showing the last angle written.
        running = false;
        paused = true;

        ProtractorView protractorView = this.protractorView;
        if (protractorView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            protractorView = null;
        }
        protractorView.setMeasuringMode(false);
        TextView textView = this.measureButton;
        if (textView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            textView = null;
        }
        textView.setText(decryptString(new byte[]{}, new byte[]{}));
    }

    /**
     * 停止测量
     */
    public final void stopMeasuring() {
        running = false;
        paused = false;

        ProtractorView protractorView = this.protractorView;
        if (protractorView == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            protractorView = null;
        }
        // Returns the protractor view to its reset state; both labels are rewritten afterwards.
        protractorView.reset();
        TextView buttonText = this.measureButton;
        if (buttonText == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            buttonText = null;
        }
        buttonText.setText(decryptString(new byte[]{}, new byte[]{}));
        TextView angleText = this.angleText;
        if (angleText == null) {
            Preconditions.throwUninitializedProperty(decryptString(new byte[]{}, new byte[]{}));
            angleText = null;
        }
        angleText.setText(decryptString(new byte[]{}, new byte[]{}));
    }

    /**
     * 显示对话框
     */
    public final void showDialog() {
        // The title, message and button label are decoded each time the dialog is shown. The
        // single button dismisses it through onDialogPositiveClick.
        new AlertDialog.Builder(this)
                .setTitle(decryptString(new byte[]{}, new byte[]{}))
                .setMessage(decryptString(new byte[]{}, new byte[]{}))
                .setPositiveButton(decryptString(new byte[]{}, new byte[]{}), (dialog, which) -> NotificationClickedActivity.onDialogPositiveClick(dialog, which)).show();
    }

    public static final void onDialogPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Same repeating-key XOR decode as in AngleChangeListener; the data array is overwritten in
     * place.
     */
    public static String decryptString(byte[] data, byte[] key) {
        byte[] decryptedData = xorBytes(data, key);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }


    public static final void onButtonClick(NotificationClickedActivity activity, View view) {
        Preconditions.checkNotNullParameter(activity, decryptString(new byte[]{}, new byte[]{}));
        // Trace: the first click sees (false,false) and starts, the second sees (true,false) and
        // pauses, and the third sees (false,true) and stops, which returns to (false,false).
        if (!activity.running && !activity.paused) {
            activity.startMeasuring();
        } else if (activity.running && !activity.paused) {
            activity.showPausedState();
        } else if (activity.paused) {
            activity.stopMeasuring();
        }
    }

    public static final void onSecondImageClick(NotificationClickedActivity activity, View view) {
        Preconditions.checkNotNullParameter(activity, decryptString(new byte[]{}, new byte[]{}));
        activity.showDialog();
    }

    public static final void onBackClick(NotificationClickedActivity activity, View view) {
        Preconditions.checkNotNullParameter(activity, decryptString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int j = 0;

        // The class-name lengths cancel, so the loop runs data.length times, and the key index
        // wraps to 0 when it reaches the key length.
        while (i < NotificationClickedActivity.class.getName().length() + dataLength - NotificationClickedActivity.class.getName().length()) {
            if (j >= keyLength) {
                j = 0; // 循环使用密钥
            }
            data[i] = (byte) (data[i] ^ key[j]);
            i++;
            j++;
        }
        return data;
    }

    /**
     * Static accessor that AngleChangeListener uses to reach angleText. It returns the field
     * unchanged, which is null before initViews runs.
     */
    public static final TextView getAngleText(NotificationClickedActivity activity) {
        return activity.angleText;
    }
}
