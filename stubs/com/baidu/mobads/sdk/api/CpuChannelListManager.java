// Stand-in for the news/content SDK's channel list service (the SDK is not served). No server is called:
// it answers, on the main thread, with the channels given to setChannels (none by default).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CpuChannelListManager {
    private static final List<CpuChannelResponse> channels = new ArrayList<>();

    private final CpuChannelListListener listener;

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.listener = listener;
    }

    /** The channels that the next calls of loadChannelList answer with. */
    public static synchronized void setChannels(List<CpuChannelResponse> list) {
        channels.clear();
        channels.addAll(list);
    }

    public void loadChannelList(String appId, String appName) {
        List<CpuChannelResponse> answer;
        synchronized (CpuChannelListManager.class) {
            answer = new ArrayList<>(channels);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onChannelListLoaded(answer));
    }

    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> list);

        void onChannelListError(String message, int code);
    }
}
