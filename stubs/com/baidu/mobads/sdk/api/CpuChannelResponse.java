// Stand-in for the news/content SDK's channel entry (the SDK is not served): a channel's id and name.
package com.baidu.mobads.sdk.api;

public class CpuChannelResponse {
    private final int channelId;
    private final String channelName;

    public CpuChannelResponse(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
