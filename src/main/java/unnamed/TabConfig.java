/*
 * Holds one tab's display settings as an immutable value: a required label, a drawable resource
 * id, three color resource ids, and an optional activity class and callback. The constructor, and
 * the `copy` method, pass the label to a non-null check before building the object. A second
 * constructor and the static `copy` use a bit mask to choose which arguments are replaced by
 * defaults or taken from an existing instance. `toString` builds its text from strings produced by
 * `decodeString`, which XORs a byte array with a repeating key in place.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Display settings: a label, an icon, three colors, and an optional activity and callback.
 */
public final class TabConfig {
    /**
     * Required. Both the constructor and the instance `copy` pass it to `checkNotNull` before any
     * field is set.
     */
    @NotNull
    private final String label;
    private final int iconRes;
    /**
     * Like the two color fields after it, this holds a color resource id, not a resolved color
     * value. Equality and hashing compare the ids.
     */
    private final int primaryColor;
    private final int secondaryColor;
    private final int accentColor;

    @Nullable
    private final Class<? extends Activity> targetActivity;
    /**
     * Optional zero-argument callback. Equality and hashing use the function object itself, so two
     * different lambdas with the same body make two configs unequal.
     */
    @Nullable
    private final Function0<Unit> extra;

    public TabConfig(@NotNull String label, @DrawableRes int iconRes, @ColorRes int primaryColor, @ColorRes int secondaryColor, @ColorRes int accentColor, @Nullable Class<? extends Activity> targetActivity, @Nullable Function0<Unit> extra) {
        Preconditions.checkNotNull(label, decodeString(new byte[]{},
                new byte[]{}));
        this.label = label;
        this.iconRes = iconRes;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.targetActivity = targetActivity;
        this.extra = extra;
    }

    /**
     * Mask bit 0x20 replaces targetActivity with null and bit 0x40 replaces extra with null. No
     * other bits are checked, so the other five arguments are always used as passed.
     */
    public TabConfig(String label, int iconRes, int primaryColor, int secondaryColor, int accentColor, Class targetActivity, Function0 extra, int flags, DefaultConstructorMarker marker) {
        this(label, iconRes, primaryColor, secondaryColor, accentColor, (flags & 0x20) != 0 ? null : targetActivity, (flags & 0x40) != 0 ? null : extra);
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    public final int getIconResId() {
        return this.iconRes;
    }

    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    public final int getSecondaryColor() {
        return this.secondaryColor;
    }

    public final int getAccentColorId() {
        return this.accentColor;
    }

    @Nullable
    public final Class<? extends Activity> getTargetActivityClass() {
        return this.targetActivity;
    }

    @Nullable
    public final Function0<Unit> getExtra() {
        return this.extra;
    }

    /**
     * The `componentN` methods return the fields by position, in the same order as the constructor
     * parameters and the same values as the named getters.
     */
    @NotNull
    public final String component1() {
        return this.label;
    }

    public final int component2() {
        return this.iconRes;
    }

    public final int component3() {
        return this.primaryColor;
    }

    public final int component4() {
        return this.secondaryColor;
    }

    public final int component5() {
        return this.accentColor;
    }

    @Nullable
    public final Class<? extends Activity> component6() {
        return this.targetActivity;
    }

    @Nullable
    public final Function0<Unit> component7() {
        return this.extra;
    }

    @NotNull
    public final TabConfig copy(@NotNull String label, @DrawableRes int iconRes, @ColorRes int primaryColor, @ColorRes int secondaryColor, @ColorRes int accentColor, @Nullable Class<? extends Activity> targetActivity, @Nullable Function0<Unit> extra) {
        Preconditions.checkNotNull(label, decodeString(new byte[]{},
                new byte[]{}));
        return new TabConfig(label, iconRes, primaryColor, secondaryColor, accentColor, targetActivity, extra);
    }

    /**
     * Each set bit takes that field from `instance` instead of the argument: 0x1 label, 0x2
     * iconRes, 0x4 primaryColor, 0x8 secondaryColor, 0x10 accentColor, 0x20 targetActivity, 0x40
     * extra. For example, flags 0x7F keeps every field, so the result equals `instance`. Flags 0x1
     * keeps only the label and uses the other six arguments. The result goes through the instance
     * `copy`, so the label is checked again.
     */
    public static TabConfig copy(TabConfig instance, String label, int iconRes, int primaryColor, int secondaryColor, int accentColor, Class targetActivity, Function0 extra, int flags, Object marker) {
        if ((flags & 0x1) != 0) {
            label = instance.label;
        }
        if ((flags & 0x2) != 0) {
            iconRes = instance.iconRes;
        }
        if ((flags & 0x4) != 0) {
            primaryColor = instance.primaryColor;
        }
        if ((flags & 0x8) != 0) {
            secondaryColor = instance.secondaryColor;
        }
        if ((flags & 0x10) != 0) {
            accentColor = instance.accentColor;
        }
        if ((flags & 0x20) != 0) {
            targetActivity = instance.targetActivity;
        }
        if ((flags & 0x40) != 0) {
            extra = instance.extra;
        }
        return instance.copy(label, iconRes, primaryColor, secondaryColor, accentColor, targetActivity, extra);
    }

    @Override
    @NotNull
    public String toString() {
        // Each field follows a separator made by `decodeString`, and the text ends with ")". A
        // null activity or callback appears as "null" through string concatenation.
        return decodeString(new byte[]{},
                new byte[]{}) + label
                + decodeString(new byte[]{},
                new byte[]{}) + iconRes
                + decodeString(new byte[]{},
                new byte[]{})
                + primaryColor + decodeString(new byte[]{},
                new byte[]{}) + secondaryColor
                + decodeString(new byte[]{},
                new byte[]{})
                + accentColor + decodeString(new byte[]{}, new byte[]{}) + targetActivity
                + decodeString(new byte[]{},
                new byte[]{}) + extra + ")";
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over all seven fields, in declaration order, and counts a
        // null activity or callback as 0. This matches the fields that `equals` compares, so equal
        // configs hash alike.
        int result = this.label.hashCode();
        result = result * 31 + Integer.hashCode(this.iconRes);
        result = result * 31 + Integer.hashCode(this.primaryColor);
        result = result * 31 + Integer.hashCode(this.secondaryColor);
        result = result * 31 + Integer.hashCode(this.accentColor);
        result = result * 31 + (this.targetActivity == null ? 0 : this.targetActivity.hashCode());
        result = result * 31 + (this.extra == null ? 0 : this.extra.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabConfig)) {
            return false;
        }
        TabConfig otherConfig = (TabConfig) other;
        // Fields are compared in declaration order, and the method returns at the first one that
        // differs.
        if (!Preconditions.areEqual(this.label, otherConfig.label)) {
            return false;
        }
        if (this.iconRes != otherConfig.iconRes) {
            return false;
        }
        if (this.primaryColor != otherConfig.primaryColor) {
            return false;
        }
        if (this.secondaryColor != otherConfig.secondaryColor) {
            return false;
        }
        if (this.accentColor != otherConfig.accentColor) {
            return false;
        }
        if (!Preconditions.areEqual(this.targetActivity, otherConfig.targetActivity)) {
            return false;
        }
        return Preconditions.areEqual(this.extra, otherConfig.extra);
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] _data, byte[] _key) {
        int _dataOffset = _data.length;
        int _keyOffset = _key.length;
        int _position = 0;
        int _keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly
        // `_data.length` times. Empty data returns at once without reading the key.
        while (_position < (TabConfig.class.getName().length() + _dataOffset - TabConfig.class.getName().length())) {
            // Wraps the key index back to 0, so a key shorter than the data is reused. For
            // example, 5 data bytes with a 2-byte key use key indices 0,1,0,1,0.
            if (_keyIndex >= _keyOffset) {
                _keyIndex = 0;
            }
            _data[_position] ^= _key[_keyIndex];
            _position++;
            _keyIndex++;
        }
        return _data;
    }

    public static String decodeString(byte[] _data, byte[] _key) {
        // `xorBytes` changes the array passed in, so after this call the caller's `_data` array
        // holds the XORed bytes, not the input.
        byte[] _result = xorBytes(_data, _key);
        return new String(_result, StandardCharsets.UTF_8);
    }
}
