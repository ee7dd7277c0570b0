/*
 * Immutable text styling values: the text, its font, size, alignment, line limits, spacing,
 * colours, corner radius and weight, plus a hash over some of them.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TextStyle {
    public final Alignment alignment;
    @ColorInt
    public final int backgroundColor;
    public final boolean bold;
    public final float cornerRadius;
    public final String fontFamily;
    public final float fontSize;
    public final float letterSpacing;
    public final float lineSpacing;
    public final int maxLines;
    public final String text;
    @ColorInt
    public final int textColor;

    public enum Alignment {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER
    }

    public TextStyle(String text, String fontFamily, float fontSize, Alignment alignment, int maxLines, float lineSpacing, float letterSpacing, @ColorInt int textColor, @ColorInt int backgroundColor, float cornerRadius, boolean bold) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.letterSpacing = letterSpacing;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.bold = bold;
    }

    @Override
    public int hashCode() {
        // fontSize is added in float arithmetic before the cast back to int
        int hash = ((int) (((this.text.hashCode() * 31) + this.fontFamily.hashCode()) * 31 + this.fontSize) * 31 + this.alignment.ordinal()) * 31 + this.maxLines;
        // The int bits are sign-extended to long. For a non-negative spacing such as 1.0f, bits
        // 0x3F800000, the upper half is zero, so the fold below leaves the raw bits unchanged.
        long floatBits = Float.floatToRawIntBits(this.lineSpacing);
        return (((hash * 31) + ((int) (floatBits ^ (floatBits >>> 32)))) * 31) + this.textColor;
    }
}
