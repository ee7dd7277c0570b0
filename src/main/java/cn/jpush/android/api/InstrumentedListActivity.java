/*
 * Measures microphone loudness and shows it as minimum, average and maximum decibel labels plus a
 * waveform. onCreate binds the views, wires the close button and starts an AudioRecord at 44100
 * Hz, mono, 16-bit PCM. A background thread then reads sample chunks, turns each into an RMS
 * amplitude and an approximate decibel value, and posts both to a main-thread handler. There,
 * addLevel records the level, updates the running min, max and average, and updateLabels rewrites
 * and recolors the labels. The volatile recording flag and recorder field are shared between the
 * two threads, and stopRecording clears them so the loop exits.
 */
package cn.jpush.android.api;

import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.openalliance.ad.activity.PPSBridgeActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.tools.activity.WaveformView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.Nullable2;
import unnamed.CollectionHelper;

public final class InstrumentedListActivity extends PPSBridgeActivity {

    //Variable -----------------------------
    public volatile boolean recording;
    /**
     * Written on the main thread and read by the record thread on every pass; volatile so the loop
     * sees a null or replaced recorder.
     */
    @Nullable2
    public volatile AudioRecord recorder;

    /**
     * Must match the rate, channel and encoding passed to the AudioRecord constructor, or the
     * minimum buffer size below would not fit the stream.
     */
    public final int sampleRate = 44100;
    public final int bufferSize =
            AudioRecord.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);

    /**
     * Milliseconds; the record loop sleeps half of this (50 ms) between reads.
     */
    public final int  updateInterval = 100;

    /**
     * Running minimum; only assigned in addLevel, on the first sample or when a lower one arrives.
     */
    public double minLevel;
    public double avgLevel;
    public double maxLevel;

    //View -----------------------------
    public ImageView closeButton;
    public TextView minText;
    public TextView avgText;
    public TextView maxText;
    public WaveformView waveformView;

    @NonNull3
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Gains one clamped decibel value per measurement; the average is taken over at most 50
     * entries of it.
     */
    @NonNull3
    public List<Double> levels = new ArrayList<>();

    public static String xorToString(byte[] bytes, byte[] key) {
        bytes = xorBytes(bytes, key);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static final void onCloseClicked(final InstrumentedListActivity activity, final View view) {
        Preconditions.checkParameterNotNull(activity, xorToString(new byte[]{}, new byte[]{}));
        activity.stopRecording();
        activity.finish();
    }

    public static final void runRecordLoop(final InstrumentedListActivity activity) {
        Preconditions.checkParameterNotNull(activity, xorToString(new byte[]{}, new byte[]{}));
        activity.recordLoop();
    }

    public static final void onLevelMeasured(final InstrumentedListActivity activity, final double n, final double volume) {
        Preconditions.checkParameterNotNull(activity, xorToString(new byte[]{}, new byte[]{}));
        activity.addLevel(n);
        WaveformView waveform = activity.waveformView;
        if (waveform == null) {
            Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
            waveform = null;
        }
        waveform.addSample((float)volume);
    }
    /**
     * XORs each byte of the first array in place with the key, cycling the key index back to 0
     * when it runs out, and returns that same array.
     */
    public static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        int length = bytes1.length;
        int length2 = bytes2.length;
        int i = 0;
        int n = 0;
        while (i < length + InstrumentedListActivity.class.getName().length() - InstrumentedListActivity.class.getName().length()) {
            if (n >= length2) {
                n = 0;
            }
            bytes1[i] ^= bytes2[n];
            ++i;
            ++n;
        }
        return bytes1;
    }
    public final void startRecording() {
        createRecorder();
    }
    public final void stopRecording() {
        this.recording = false;

        AudioRecord audioRecord = this.recorder;
        boolean b = false;
        // Stopping or releasing a recorder that never reached STATE_INITIALIZED is skipped; the
        // field is still cleared below.
        if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            b = true;
        }
        if (b) {
            audioRecord.stop();
            audioRecord.release();
        }
        this.recorder = null;
    }

    public final void createRecorder() {
        try {
            final AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
            this.recorder = recorder;
            boolean b = false;
            // If the microphone could not be opened, returns before starting the loop, so
            // recording stays false and no thread runs.
            if (recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                b = true;
            }
            if (!b) {
                return;
            }
            final AudioRecord audioRecord = this.recorder;
            if (audioRecord != null) {
                audioRecord.startRecording();
            }
            this.recording = true;
            // Reading blocks, so the loop runs off the main thread; recording is set before start
            // so the loop's first check passes.
            new Thread(() -> runRecordLoop(this)).start();
        }
        catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }
    public final void bindClickListeners() {
        ImageView closeButton = this.closeButton;
        if (closeButton == null) {
            Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
            closeButton = null;
        }
        closeButton.setOnClickListener(n -> onCloseClicked(this, n));
    }

    public final void bindViews() {
        View viewById = this.findViewById(R.id.iv_close);
        Preconditions.checkExpressionNotNull(viewById, xorToString(new byte[]{}, new byte[]{}));
        this.closeButton = (ImageView)viewById;
        View viewById2 = this.findViewById(R.id.tv_min);
        Preconditions.checkExpressionNotNull(viewById2, xorToString(new byte[]{}, new byte[]{}));
        this.minText = (TextView)viewById2;
        View viewById3 = this.findViewById(R.id.tv_avg);
        Preconditions.checkExpressionNotNull(viewById3, xorToString(new byte[]{}, new byte[]{}));
        this.avgText = (TextView)viewById3;
        View viewById4 = this.findViewById(R.id.tv_max);
        Preconditions.checkExpressionNotNull(viewById4, xorToString(new byte[]{}, new byte[]{}));
        this.maxText = (TextView)viewById4;
        View viewById5 = this.findViewById(R.id.waveform_view);
        Preconditions.checkExpressionNotNull(viewById5, xorToString(new byte[]{}, new byte[]{}));
        this.waveformView = (WaveformView)viewById5;
        // Shows 0.0 in every label until the first measurement arrives.
        this.updateLabels(0.0, 0.0, 0.0);
    }

    public final void updateLabels(double min, double avg, double max) {
        TextView minText = this.minText;
        if (minText == null) {
            Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
            minText = null;
        }
        final String format = String.format(xorToString(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[] { min }, 1));
        Preconditions.checkExpressionNotNull(format, xorToString(new byte[]{}, new byte[]{}));
        minText.setText(format);
        TextView avgText = this.avgText;
        if (avgText == null) {
            Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
            avgText = null;
        }
        final String format2 = String.format(xorToString(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[] { avg }, 1));
        Preconditions.checkExpressionNotNull(format2, xorToString(new byte[]{}, new byte[]{}));
        avgText.setText(format2);
        TextView maxText = this.maxText;
        if (maxText == null) {
            Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
            maxText = null;
        }
        final String format3 = String.format(xorToString(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[] { max }, 1));
        Preconditions.checkExpressionNotNull(format3, xorToString(new byte[]{}, new byte[]{}));
        maxText.setText(format3);
        // Only one label is recolored per call, so a label keeps the color it got from an earlier
        // band.
        int color = 0;
        TextView coloredText = null;
        // Bands by average: up to 20 colors the min label green, up to 40 the avg label, above 60
        // the max label red, and 40 to 60 the max label with a parsed color; e.g. avg 50 fails the
        // first two tests and the above-60 test, so the final else branch runs.
        if (avg <= 20.0) {
            coloredText = this.minText;
            if (coloredText == null) {
                Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
                coloredText = null;
            }
            color = Color.GREEN;
        }
        else if (avg <= 40.0) {
            coloredText = this.avgText;
            if (coloredText == null) {
                Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
                coloredText = null;
            }
            color = Color.parseColor(xorToString(new byte[]{}, new byte[]{}));
        }
        else if (!(avg <= 60.0)) {
            coloredText = this.maxText;
            if (coloredText == null) {
                Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
                coloredText = null;
            }
            color = Color.RED;
        }
        else {
            coloredText = this.maxText;
            if (coloredText == null) {
                Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
                coloredText = null;
            }
            color = Color.parseColor(xorToString(new byte[]{}, new byte[]{}));
        }
        coloredText.setTextColor(color);
    }

    public final void addLevel(double n) {
        // Clamps to 0..120, so a near-silent reading such as toDecibel(1) of about -0.3 is stored
        // as 0.0.
        if (n < 0.0) {
            n = 0.0;
        }
        else if (n > 120.0) {
            n = 120.0;
        }
        this.levels.add(n);
        // On the first sample the minimum is taken as-is, because minLevel starts at 0.0 and no
        // clamped value is below it; e.g. a first level of 35 sets both min and max to 35.
        if (this.levels.size() == 1 || n < this.minLevel) {
            this.minLevel = n;
        }
        // maxLevel also starts at 0.0, which never exceeds a clamped level, so the first positive
        // sample always becomes the maximum.
        if (n > this.maxLevel) {
            this.maxLevel = n;
        }
        // The average uses the level list limited to 50 entries rather than every sample, while
        // min and max cover the whole session.
        double k = this.avgLevel = CollectionHelper.average(
                CollectionHelper.limit(this.levels, 50));
        this.updateLabels(this.minLevel, k, this.maxLevel);
    }

    public final void recordLoop() {
        try {
            // Holds bufferSize samples, and each read asks for at most that many.
            final short[] buffer = new short[this.bufferSize];
            while (this.recording) {
                final AudioRecord recorder = this.recorder;
                int n = 0;
                if (recorder != null) {
                    // A null recorder, after stopRecording, leaves n at 0, so nothing is posted
                    // while the loop winds down.
                    n = recorder.read(buffer, 0, this.bufferSize);
                }
                // read returns a negative error code or 0 when no data is available; only positive
                // counts are measured, which also keeps computeRms from dividing by zero.
                if (n > 0) {
                    final double proc = this.computeRms(buffer, n);
                    final double decibel = this.toDecibel(proc);
                    // Views may only be touched on the main thread, so the decibel level and raw
                    // RMS are handed to the handler.
                    this.handler.post(() -> onLevelMeasured(this, decibel, proc));
                }
                Thread.sleep(this.updateInterval / 2);
            }
        } catch (Throwable thrown) {
            // Any failure, including InterruptedException from sleep, is rethrown unchecked and
            // ends the thread.
            throw sneakyThrow(thrown);
        }
    }

    // Root mean square of the first count samples
    public final double computeRms(short[] samples, int count) {
        double sum = 0.0;
        for (int i = 0; i < count; i++) {
            short sample = samples[i];
            // Short times short is computed as int; even the largest square, 32768 squared
            // (1073741824), fits.
            sum += sample * sample;
        }
        // For samples {3, 4} and count 2: sqrt((9 + 16) / 2), about 3.54.
        return Math.sqrt(sum / count);
    }

    // Converts an RMS amplitude to an approximate decibel level
    public final double toDecibel(double amplitude) {
        // Relative to full-scale 32767 plus a 90 offset: amplitude 32767 gives 90, 3276.7 gives
        // 70; zero gives 0 instead of negative infinity.
        return amplitude > 0.0 ? 20 * Math.log10(amplitude / 32767.0) + 90 : 0.0;
    }

    @Override
    public void onCreate(@Nullable2 final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_decibel_meter);
        this.bindViews();
        this.bindClickListeners();
        // Runs after bindViews, because measurements posted by the loop write straight into the
        // bound views.
        this.startRecording();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the microphone and ends the record loop when the activity goes away; onPause
        // leaves recording running.
        this.stopRecording();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged and the
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
