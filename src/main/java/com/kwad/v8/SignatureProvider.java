package com.kwad.v8;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.loader.core.NativeLoader;

public class SignatureProvider extends ContentProvider {
  final static String authority;

  static {
    NativeLoader.init(177);
    byte[] data = new byte[]{};
    byte[] key = new byte[]{};
    authority = nmnmnNnmnnmmn(data, key);
  }

  public SignatureProvider() {
    // The decoded values are not kept.
    nmnmnNnmnnmmn(new byte[]{}, new byte[]{});
    nmnmnNnmnnmmn(new byte[]{}, new byte[]{});
  }

  private static native byte[] nmnNmnNmmmmnnm(byte[] arr1, byte[] arr2);

  public static native Uri nmnmnNnmnnmmn();

  public static native String nmnmnNnmnnmmn(byte[] s1, byte[] s2);

  @Override
  public native boolean onCreate();

  @Override
  public native Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                             String sortOrder);

  @Override
  public native String getType(Uri uri);

  @Override
  public native Uri insert(Uri uri, ContentValues values);

  @Override
  public native int delete(Uri uri, String selection, String[] selectionArgs);

  @Override
  public native int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
