/*
 * Shows two four-column grids of VestJumpApp entries. When an entry is tapped, its URL opens in
 * another app if a given package is installed, and otherwise a short toast appears. onCreateView
 * inflates the layout, stores both RecyclerViews in fields and only then calls setupGrids, which
 * reads those fields, so that order must be kept. Each grid gets its own adapter and click
 * callback, and the callbacks reach the fragment's private install check through the static
 * checkAppInstalled bridge. Messages, the package name and the intent action are produced at run
 * time by XOR-based decode helpers.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.lfgilktlur.entity.VestJumpApp;
import com.lannetia.lfgilktlur.ui.main.adapter.VestJumpAppAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ListHelper;
import unnamed.Preconditions;
import unnamed.Callback;

public final class VestJumpAppFragment extends Fragment {
    @NotNull
    public static final Factory Companion = new Factory(null);

    /**
     * Assigned in onCreateView from the inflated layout and null before that, which setupGrids
     * checks before each use; secondGrid follows the same rule.
     */
    private RecyclerView firstGrid;

    private RecyclerView secondGrid;

    /**
     * Wraps a zero-length array through ListHelper.asList; the result feeds the first grid's
     * adapter, just as getSecondAppList feeds the second.
     */
    private final List<VestJumpApp> getFirstAppList() {
        return ListHelper.asList(new VestJumpApp[0]);
    }

    private final List<VestJumpApp> getSecondAppList() {
        return ListHelper.asList(new VestJumpApp[0]);
    }

    /**
     * Builds one adapter per list and attaches each to its grid with a vertical four-column
     * GridLayoutManager; it must run only after onCreateView has assigned firstGrid and
     * secondGrid.
     */
    private final void setupGrids() {
        List<VestJumpApp> firstList = getFirstAppList();
        List<VestJumpApp> secondList = getSecondAppList();

        // Click callback for the first grid; super(1) gives the Kotlin Lambda an arity of one,
        // matching the single argument of invoke.
        final class FirstAppClickListener extends Lambda implements Callback {
            public FirstAppClickListener() {
                super(1);
            }

            // XORs data in place with the key, repeating the key as needed.
            private static byte[] xor(byte[] data, byte[] key) {
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                // The two class-name lengths cancel, so the loop runs data.length times. Empty
                // data returns at once, while an empty key with non-empty data makes key[0] throw
                // ArrayIndexOutOfBoundsException.
                while (i < FirstAppClickListener.class.getName().length() + length - FirstAppClickListener.class.getName().length()) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    data[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                return data;
            }

            /**
             * The caller's array is changed in place, then read as UTF-8, with malformed sequences
             * replaced rather than rejected.
             */
            public static String decode(byte[] data, byte[] key) {
                byte[] decoded = xor(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            @Override
            public Object invoke(Object p1) {
                openApp((VestJumpApp) p1);
                return Unit.INSTANCE;
            }

            /**
             * The package that is checked is decoded without reference to app; only app.getUrl()
             * varies per entry and becomes the intent's data URI. If the package is found, the
             * intent starts from the host activity, and this is skipped when the fragment has no
             * activity. Otherwise a short toast is shown.
             */
            public final void openApp(@NotNull VestJumpApp app) {
                Preconditions.checkNotNullParameter(app, decode(new byte[]{}, new byte[]{}));
                String packageName = decode(new byte[]{}, new byte[]{});
                VestJumpAppFragment fragment = VestJumpAppFragment.this;
                if (VestJumpAppFragment.checkAppInstalled(fragment, fragment.getActivity(), packageName)) {
                    Intent intent = new Intent(decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(app.getUrl()));
                    Context activity = VestJumpAppFragment.this.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(), decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Behaves like FirstAppClickListener but is wired to the second grid's adapter.
        final class SecondAppClickListener extends Lambda implements Callback {
            public SecondAppClickListener() {
                super(1);
            }

            // XORs data in place with the key, repeating the key as needed.
            private static byte[] xor(byte[] data, byte[] key) {
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                // As in the first listener, the bound reduces to data.length.
                while (i < SecondAppClickListener.class.getName().length() + length - SecondAppClickListener.class.getName().length()) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    data[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                return data;
            }

            public static String decode(byte[] data, byte[] key) {
                byte[] decoded = xor(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            @Override
            public Object invoke(Object p1) {
                openApp((VestJumpApp) p1);
                return Unit.INSTANCE;
            }

            public final void openApp(@NotNull VestJumpApp app) {
                Preconditions.checkNotNullParameter(app, decode(new byte[]{}, new byte[]{}));
                String packageName = decode(new byte[]{}, new byte[]{});
                VestJumpAppFragment fragment = VestJumpAppFragment.this;
                if (VestJumpAppFragment.checkAppInstalled(fragment, fragment.getActivity(), packageName)) {
                    Intent intent = new Intent(decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(app.getUrl()));
                    Context activity = VestJumpAppFragment.this.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(), decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Each adapter pairs one list with its own callback instance, so taps in the two grids go
        // to separate listeners.
        VestJumpAppAdapter firstAdapter = new VestJumpAppAdapter(firstList, new FirstAppClickListener());
        VestJumpAppAdapter secondAdapter = new VestJumpAppAdapter(secondList, new SecondAppClickListener());

        RecyclerView rv1 = firstGrid;
        if (rv1 == null) {
            // A null field is reported through Preconditions before the RecyclerView is used; the
            // same guard repeats for each access below.
            Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            rv1 = null;
        }
        // Four columns, vertical scrolling, not reversed; the second grid uses the same settings.
        rv1.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        RecyclerView rv2 = firstGrid;
        if (rv2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            rv2 = null;
        }
        rv2.setAdapter(firstAdapter);
        RecyclerView rv3 = secondGrid;
        if (rv3 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            rv3 = null;
        }
        rv3.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        RecyclerView rv4 = secondGrid;
        if (rv4 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            rv4 = null;
        }
        rv4.setAdapter(secondAdapter);
    }

    /**
     * Returns false for a null context or an empty name. Otherwise it asks PackageManager for the
     * package, which throws NameNotFoundException when the package is absent; that exception is
     * caught and turned into false.
     */
    private final boolean isAppInstalled(Context context, String packageName) {
        if (context != null) {
            if (!TextUtils.isEmpty(packageName)) {
                if (TextUtils.isEmpty(packageName)) {
                    return false;
                }
                PackageManager packageManager = context.getPackageManager();
                try {
                    Preconditions.checkNotNull(packageName);
                    return packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A static bridge that lets the local listener classes call the private isAppInstalled on a
     * given fragment instance.
     */
    public static final boolean checkAppInstalled(VestJumpAppFragment fragment, Context context, String packageName) {
        return fragment.isAppInstalled(context, packageName);
    }

    // XORs data in place with the key, repeating the key as needed.
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name lengths cancel here too, leaving a bound of data.length.
        while (i < VestJumpAppFragment.class.getName().length() + length - VestJumpAppFragment.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment host attaches the returned view itself.
        View root = inflater.inflate(com.lannetia.lfgilktlur.R.layout.fragment_vest_jump_app, container, false);
        View firstView = root.findViewById(com.lannetia.lfgilktlur.R.id.first_grid);
        // Stops early if the layout has no first_grid view, before the cast to RecyclerView.
        Preconditions.checkNotNullExpressionValue(firstView, decode(new byte[]{}, new byte[]{}));
        this.firstGrid = (RecyclerView) firstView;
        View secondView = root.findViewById(com.lannetia.lfgilktlur.R.id.second_grid);
        Preconditions.checkNotNullExpressionValue(secondView, decode(new byte[]{}, new byte[]{}));
        this.secondGrid = (RecyclerView) secondView;
        // Must follow both field assignments above, since setupGrids reads firstGrid and
        // secondGrid.
        setupGrids();
        return root;
    }

    /**
     * Makes new fragment instances; Companion is the shared Factory, built through the marker
     * constructor with a null argument.
     */
    public static final class Factory {
        /**
         * The marker argument is ignored and only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        @NotNull
        public final VestJumpAppFragment newInstance() {
            return new VestJumpAppFragment();
        }
    }
}
