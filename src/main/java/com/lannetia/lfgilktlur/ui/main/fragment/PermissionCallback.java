/*
 * Receives the permission result for CalendarFragment and does nothing whether access is granted
 * or denied.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import com.blankj.utilcode.util.PermissionUtils;

public final class PermissionCallback implements PermissionUtils.SimpleCallback {
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }
}
