package com.valratra.im.uikit.chat.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull3;
import unnamed.Nullable2;
import unnamed.Preconditions;

public final class HQVoiceMessageItemProvider extends ContentProvider {
  // XORs data in place with the key, repeating the key as needed.
  public static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLen = data.length;
    int keyLen = key.length;

    int i = 0;
    int j = 0;

    while (i < dataLen + HQVoiceMessageItemProvider.class.getName().length() - HQVoiceMessageItemProvider.class.getName().length()) {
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

  @NonNull3
  public static final String authority = xorDecodeString(new byte[]{},
      new byte[]{});
  @NonNull3
  public static final String path = xorDecodeString(new byte[]{},
      new byte[]{});
  @NonNull3
  public final UriMatcher uriMatcher;
  public final int matchCode = 1;
  @NonNull3
  public static final Companion Companion = new Companion(null);
  @NonNull3
  public static final Uri contentUri;
  public boolean firstFlag;
  public boolean secondFlag;
  public boolean thirdFlag;
  @Nullable2
  public String thirdText;
  @Nullable2
  public String firstText;
  @Nullable2
  public String secondText;

  @NonNull3
  public static final Uri getContentUri() {
    return contentUri;
  }

  static {
    Uri uri = Uri.parse(xorDecodeString(new byte[]{},
        new byte[]{}));
    Preconditions.checkValueNotNull(uri,
        xorDecodeString(new byte[]{},
        new byte[]{}));
    contentUri = uri;
  }

  public HQVoiceMessageItemProvider() {
    super();
    final UriMatcher uriMatcher1 = new UriMatcher(UriMatcher.NO_MATCH);
    uriMatcher1.addURI(xorDecodeString(new byte[]{},
        new byte[]{}),
        xorDecodeString(new byte[]{},
        new byte[]{}),
        matchCode);
    this.uriMatcher = uriMatcher1;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  @Nullable2
  public String getType(@NonNull3 Uri uri) {
    Preconditions.checkNotNull(uri, xorDecodeString(new byte[]{},
        new byte[]{}));
    int match = uriMatcher.match(uri);
    if (match != matchCode) {
      throw new IllegalArgumentException(xorDecodeString(new byte[]{}, new byte[]{}) + uri);
    }
    return xorDecodeString(new byte[]{}, new byte[]{});
  }

  @Override
  @Nullable2
  public Uri insert(@NonNull3 Uri uri, @Nullable2 ContentValues values) {
    Preconditions.checkNotNull(uri, xorDecodeString(new byte[]{},
        new byte[]{}));
    update(uri, values, null, null);
    return uri;
  }

  @Override
  public int delete(@NonNull3 Uri uri, @Nullable2 String selection, @Nullable2 String[] selectionArgs) {
    Preconditions.checkNotNull(uri, xorDecodeString(new byte[]{},
        new byte[]{}));
    int match = uriMatcher.match(uri);
    if (match == matchCode) {
      firstFlag = false;
      secondFlag = false;
      thirdFlag = false;
      thirdText = null;
      firstText = null;
      secondText = null;
      return 1;
    } else {
      throw new IllegalArgumentException(xorDecodeString(new byte[]{}, new byte[]{}) + uri);
    }
  }
  @Override
  @Nullable2
  public Cursor query(@NonNull3 Uri uri, @Nullable2 String[] projection, @Nullable2 String selection, @Nullable2 String[] selectionArgs, @Nullable2 String sortOrder) {
    Preconditions.checkNotNull(uri, xorDecodeString(new byte[]{},
        new byte[]{}));
    int match = uriMatcher.match(uri);
    if (match == matchCode) {
      MatrixCursor matrixCursor = new MatrixCursor(new String[]{});
      matrixCursor.addRow(new Object[]{
          Integer.valueOf(firstFlag ? 1 : 0),
          Integer.valueOf(secondFlag ? 1 : 0),
          Integer.valueOf(thirdFlag ? 1 : 0),
          thirdText,
          firstText,
          secondText
      });
      return matrixCursor;
    } else {
      throw new IllegalArgumentException(xorDecodeString(new byte[]{}, new byte[]{}) + uri);
    }
  }
  @Override
  public int update(@NonNull3 Uri uri, @Nullable2 ContentValues contentValues, @Nullable2 String selection, @Nullable2 String[] selectionArgs) {
    Preconditions.checkNotNull(uri, xorDecodeString(new byte[]{},
        new byte[]{}));
    int match = uriMatcher.match(uri);
    if (match != matchCode) {
      throw new IllegalArgumentException(xorDecodeString(new byte[]{}, new byte[]{}) + uri);
    }

    if (contentValues != null) {
      if (contentValues.containsKey(xorDecodeString(new byte[]{},
          new byte[]{}))) {
        Boolean firstFlag = contentValues.getAsBoolean(xorDecodeString(new byte[]{},
            new byte[]{}));
        if (firstFlag != null) {
          Preconditions.checkValueNotNull(firstFlag, xorDecodeString(new byte[]{},
              new byte[]{}));
        }
        this.firstFlag = firstFlag == null ? false : firstFlag;
      }
      if (contentValues.containsKey(xorDecodeString(new byte[]{},
          new byte[]{}))) {
        Boolean secondFlag = contentValues.getAsBoolean(xorDecodeString(new byte[]{},
            new byte[]{}));
        if (secondFlag != null) {
          Preconditions.checkValueNotNull(secondFlag, xorDecodeString(new byte[]{},
              new byte[]{}));
        }
        this.secondFlag = secondFlag == null ? false : secondFlag;
      }
      if (contentValues.containsKey(xorDecodeString(new byte[]{},
          new byte[]{}))) {
        Boolean thirdFlag = contentValues.getAsBoolean(xorDecodeString(new byte[]{},
            new byte[]{}));
        if (thirdFlag != null) {
          Preconditions.checkValueNotNull(thirdFlag, xorDecodeString(new byte[]{}, new byte[]{}));
        }
        this.thirdFlag = thirdFlag == null ? false : thirdFlag;
      }
      if (contentValues.containsKey(xorDecodeString(new byte[]{},
          new byte[]{}))) {
        thirdText = contentValues.getAsString(xorDecodeString(new byte[]{}, new byte[]{}));
      }
      if (contentValues.containsKey(xorDecodeString(new byte[]{}, new byte[]{}))) {
        firstText = contentValues.getAsString(xorDecodeString(new byte[]{},
            new byte[]{}));
      }
      if (contentValues.containsKey(xorDecodeString(new byte[]{},
          new byte[]{}))) {
        secondText = contentValues.getAsString(xorDecodeString(new byte[]{},
            new byte[]{}));
      }
    }
    return 1;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NonNull3
    public final Uri getContentUri() {
      return HQVoiceMessageItemProvider.getContentUri();
    }
  }
}
