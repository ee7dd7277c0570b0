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

    public TextStyle(String text, String fontFamily, float fontSize2, Alignment alignment2, int maxLines2, float lineSpacing2, float letterSpacing2, @ColorInt int textColor2, @ColorInt int backgroundColor2, float cornerRadius2, boolean bold2) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize2;
        this.alignment = alignment2;
        this.maxLines = maxLines2;
        this.lineSpacing = lineSpacing2;
        this.letterSpacing = letterSpacing2;
        this.textColor = textColor2;
        this.backgroundColor = backgroundColor2;
        this.cornerRadius = cornerRadius2;
        this.bold = bold2;
    }

    @Override
    public int hashCode() {
        // fontSize is added in float arithmetic before the cast back to int
        int hash = ((int) (((this.text.hashCode() * 31) + this.fontFamily.hashCode()) * 31 + this.fontSize) * 31 + this.alignment.ordinal()) * 31 + this.maxLines;
        long floatBits = Float.floatToRawIntBits(this.lineSpacing);
        return (((hash * 31) + ((int) (floatBits ^ (floatBits >>> 32)))) * 31) + this.textColor;
    }
}
