/*
 * Full-screen dialog that turns on a camera flash unit while it is shown and turns it off when its
 * view is destroyed. onCreateView styles the dialog window and inflates the layout. onViewCreated
 * makes a tap on the root dismiss the dialog, obtains the CameraManager, picks the first camera
 * reporting a flash unit into cameraId and then calls setTorch(true). setTorch acts only once
 * cameraId is set, and onDestroyView calls setTorch(false) against the same manager and id. Camera
 * access failures are swallowed, leaving the torch state and torchOn unchanged.
 */
package com.lannetia.lfgilktlur.ui.main.dialog;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.lannetia.lfgilktlur.R;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull3;
import unnamed.Preconditions;
import unnamed.Nullable2;

public final class FlashLightDialog extends DialogFragment {

    /**
     * Set only after setTorchMode returns without throwing, so it tracks the last state the camera
     * accepted.
     */
    private boolean torchOn;

    private CameraManager cameraManager;

    @Nullable2
    private String cameraId;

    private static final void dismissDialog(FlashLightDialog dialog, View it) {
        Preconditions.checkNotNullParameter(dialog, xorToString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
    }

    private final void setTorch(boolean on) {
        try {
            if (this.cameraId != null) {
                CameraManager manager = this.cameraManager;
                if (manager == null) {
                    Preconditions.throwNullPointer(xorToString(new byte[]{}, new byte[]{}));
                    manager = null;
                }

                // Uses the manager and id found in onViewCreated, so calls made before it has run
                // leave the torch untouched.
                manager.setTorchMode(cameraId, on);
                torchOn = on;
            }
        } catch (CameraAccessException ignored) { }
    }

    @Override
    @Nullable2
    public View onCreateView(@NonNull3 LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, xorToString(new byte[]{}, new byte[]{}));
        Dialog dialog = this.getDialog();
        // getDialog can return null, so every window step below is guarded.
        Window window = dialog != null ? dialog.getWindow() : null;

        if (window != null) {
            window.setBackgroundDrawableResource(R.color.flash_light_background);
        }

        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Zero decor padding lets the content reach the window edges.
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;

        if (params != null) {
            params.gravity = Gravity.CENTER;
        }

        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            // MATCH_PARENT in both directions with centered gravity makes the dialog cover the
            // whole screen.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        return inflater.inflate(R.layout.dialog_flash_light, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setTorch(true) at the end of onViewCreated, so dismissing the dialog turns
        // the flash unit off.
        this.setTorch(false);
    }

    @Override
    public void onViewCreated(@NonNull3 View view, @Nullable2 Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, xorToString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        // A tap anywhere on the root dismisses the dialog, which then reaches onDestroyView and
        // turns the torch off.
        view.findViewById(R.id.flash_light_root).setOnClickListener(it -> dismissDialog(this, it));

        Object systemService = this.requireContext().getSystemService(xorToString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(systemService, xorToString(new byte[]{}, new byte[]{}));

        this.cameraManager = (CameraManager) systemService;
        try {
            if (cameraManager == null) {
                Preconditions.throwNullPointer(xorToString(new byte[]{}, new byte[]{}));
            }
            String[] cameraIdList = cameraManager.getCameraIdList();
            Preconditions.checkNotNullExpressionValue(cameraIdList, xorToString(new byte[]{}, new byte[]{}));

            // first camera that has a flash unit
            String candidate = null;
            // Takes the first id whose FLASH_INFO_AVAILABLE equals TRUE: with ids "0" and "1"
            // where only "1" reports a flash unit, cameraId becomes "1".
            for (String id : cameraIdList) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Boolean flashAvailable =
                        characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                if (Preconditions.areEqual(flashAvailable, Boolean.TRUE)) {
                    candidate = id;
                    break;
                }
            }
            // Assigned only after the loop ends, so an exception during listing or lookup keeps
            // the earlier cameraId.
            this.cameraId = candidate;
        } catch (CameraAccessException ignored) {
        }

        // Placed after the try so the torch is tried even when listing failed; with no id it does
        // nothing.
        this.setTorch(true);
    }

    // XORs target in place with a repeating key
    private static byte[] xorBytes(byte[] target, byte[] key) {
        int targetLen = target.length;
        int keyLen = key.length;
        // The class-name lengths cancel, so exactly target.length bytes are XORed, with the key
        // index wrapping to zero once it reaches key.length.
        for (int i = 0, j = 0; i < targetLen + FlashLightDialog.class.getName().length() - FlashLightDialog.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            target[i] ^= key[j];
        }
        return target;
    }

    public static String xorToString(byte[] encrypted, byte[] key) {
        byte[] decoded = FlashLightDialog.xorBytes(encrypted, key);
        // The input array holds the decoded bytes afterwards, since xorBytes works in place.
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
