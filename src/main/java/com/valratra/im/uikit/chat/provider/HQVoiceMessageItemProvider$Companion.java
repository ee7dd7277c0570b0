package com.valratra.im.uikit.chat.provider;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;

public final class HQVoiceMessageItemProvider$Companion {
  private HQVoiceMessageItemProvider$Companion() {
  }

  public HQVoiceMessageItemProvider$Companion(DefaultConstructorMarker marker) {
    this();
  }

  @NonNull3
  public final Uri getContentUri() {
    return HQVoiceMessageItemProvider.getContentUri();
  }
}
