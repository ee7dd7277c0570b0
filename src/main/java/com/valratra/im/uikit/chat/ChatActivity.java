package com.valratra.im.uikit.chat;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.huawei.openalliance.ad.activity.PPSBridgeActivity;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.views.CustomWebView;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;
import unnamed.Nullable2;
import unnamed.Preconditions;
import unnamed.StatusBarHelper;

public final class ChatActivity extends PPSBridgeActivity {
  // XORs data in place with the key, repeating the key as needed.
  public static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLen = data.length;
    int keyLen = key.length;

    int i = 0;
    int j = 0;

    while (i < dataLen + ChatActivity.class.getName().length() - ChatActivity.class.getName().length()) {
      if (j >= keyLen) {
        j = 0;
      }
      data[i] ^= key[j];
      i++;
      j++;
    }

    return data;
  }
  public static String xorDecodeString(byte[] data, byte[] key) {
    byte[] bytes = xorBytes(data, key);
    return new String(bytes, StandardCharsets.UTF_8);
  }
  

  @Override
  public void onCreate(@Nullable2 Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_chat);
    StatusBarHelper.instance.attach(this).transparentStatusBar().apply();
    if (StatusBarHelper.instance.isTranslucent()) {
      ViewGroup viewGroup = findViewById(R.id.chat_root);
      viewGroup.setPadding(0, StatusBarHelper.instance.getStatusBarHeight(), 0, 0);
    }
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    CustomWebView webView = findViewById(R.id.web_view);
    webView.loadPage(xorDecodeString(new byte[]{},
        new byte[]{}));
  }
  @Override
  public boolean onOptionsItemSelected(@NonNull3 MenuItem item) {
    Preconditions.checkNotNull(item, xorDecodeString(new byte[]{},
        new byte[]{}));
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
