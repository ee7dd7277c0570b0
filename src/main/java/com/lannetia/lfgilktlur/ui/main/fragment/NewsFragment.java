/*
 * Shows one news channel's page. The channel id is read from the fragment arguments in onCreate
 * and exposed through getChannelId; the view is only the inflated fragment_news layout.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannetia.lfgilktlur.R;

import unnamed.NonNull3;
import unnamed.Nullable2;
import unnamed.Preconditions;

/** The page of one news channel: reads its channel id (under the key InfoFragment stores it with) and shows its content area. */
public final class NewsFragment extends Fragment {
    /**
     * Stays 0 when there are no arguments or the key is missing.
     */
    private int channelId;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key comes from InfoFragment.decodeString, the same call InfoFragment uses.
            // getInt returns 0 when the key is absent.
            this.channelId = arguments.getInt(InfoFragment.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable2
    public View onCreateView(@NonNull3 LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        // Throws if the inflater is null; the second argument is the name reported in that error.
        Preconditions.checkNotNullParameter(inflater, InfoFragment.decodeString(new byte[]{}, new byte[]{}));
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    public int getChannelId() {
        return this.channelId;
    }
}
