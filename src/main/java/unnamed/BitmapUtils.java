/*
 * Turns drawables and vector resources into bitmaps, rescales bitmaps, converts dp to pixels and
 * appends tokenized path commands to an Android Path. Display density and screen width are read
 * once from the system resources and then cached in static fields. Both toBitmap and
 * vectorResourceToBitmap go through drawableToBitmap into renderDrawable with ARGB_8888.
 * Argument-check and error messages are built at run time by xorDecodeToString, which XORs a byte
 * array with a repeating key and reads the result as UTF-8.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Helper functions used in bitmap related tasks. */
public final class BitmapUtils {
    /**
     * Shared instance; the constructor is private, so instance methods are reached through this
     * field.
     */
    @NotNull
    public static final BitmapUtils instance = new BitmapUtils();
    // Cached display values; -1 means not read yet.
    private static float density = -1.0F;
    private static int screenWidth = -1;

    private BitmapUtils() {}

    /**
     * Reads the density from the system display metrics on the first call only; later calls return
     * the cached value even if the display changes.
     */
    public final float getDensity() {
        if (BitmapUtils.density == -1.0F) {
            BitmapUtils.density = Resources.getSystem().getDisplayMetrics().density;
        }

        return BitmapUtils.density;
    }

    public final int getScreenWidth() {
        if (BitmapUtils.screenWidth == -1) {
            BitmapUtils.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        return BitmapUtils.screenWidth;
    }

    /**
     * Example: with a density of 2.0, 16 dp gives 32.0 px; the result is not rounded.
     */
    public final float dpToPx(float dp) {
        return dp * this.getDensity();
    }

    @BitmapConversion
    public final Bitmap toBitmap(@NotNull Drawable drawable) {
        Preconditions.checkNotNull(drawable, xorDecodeToString(new byte[]{}, new byte[]{}));
        return drawableToBitmap(drawable, Bitmap.Config.ARGB_8888);
    }

    /**
     * Returns null when the resource cannot be loaded as a vector, because any Exception from
     * create is caught; an OutOfMemoryError from rendering is not caught here.
     */
    @Nullable
    @BitmapConversion
    public static final Bitmap vectorResourceToBitmap(@NotNull Context context, int resource) {
        Preconditions.checkNotNull(context, xorDecodeToString(new byte[]{}, new byte[]{}));

        VectorDrawableCompat vector;
        try {
            vector = VectorDrawableCompat.create(context.getResources(), resource, null);
        } catch (Exception e) {
            return null;
        }

        return vector == null ? null : drawableToBitmap(vector, Bitmap.Config.ARGB_8888);
    }

    /**
     * Builds the scale from the requested size over the source size, so 200x100 scaled to 100x100
     * uses factors 0.5 and 1.0 with filtering on.
     */
    @NotNull
    public final Bitmap scaleBitmap(@NotNull Bitmap source, int width, int height) {
        Preconditions.checkNotNull(source, xorDecodeToString(new byte[]{}, new byte[]{}));
        // Clamps zero-sized sides to 1 so the scale division never divides by zero.
        int bitmapWidth = source.getWidth() > 0 ? source.getWidth() : 1;
        int bitmapHeight = source.getHeight() > 0 ? source.getHeight() : 1;
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / (float) bitmapWidth, (float) height / (float) bitmapHeight);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        Preconditions.checkResultNotNull(bitmap, xorDecodeToString(new byte[]{}, new byte[]{}));
        return bitmap;
    }

    @Nullable
    @BitmapConversion
    public static final Bitmap drawableToBitmap(@NotNull Drawable drawable, @NotNull Bitmap.Config config) {
        Preconditions.checkNotNull(drawable, xorDecodeToString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(config, xorDecodeToString(new byte[]{}, new byte[]{}));
        return BitmapUtils.renderDrawable(drawable, config, true);
    }

    /**
     * Returns a BitmapDrawable's own bitmap unchanged, in which case config is ignored; otherwise
     * draws the drawable into a new bitmap of its intrinsic size.
     */
    @Nullable
    private static final Bitmap renderDrawable(Drawable drawable, Bitmap.Config config, boolean checkMem) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // With checkMem set, a size over 1,587,600 pixels is refused, e.g. 2000x1000 gives
            // 2,000,000 and throws OutOfMemoryError before any allocation.
            if (checkMem && width * height > 1587600) {
                throw new OutOfMemoryError(xorDecodeToString(new byte[]{}, new byte[]{}));
            } else {
                // Non-positive intrinsic sizes become 1 pixel so createBitmap gets valid
                // dimensions.
                bitmap = Bitmap.createBitmap(width > 0 ? width : 1, height > 0 ? height : 1, config);
                Canvas canvas = new Canvas(bitmap);
                // Bounds must match the canvas or the drawable would draw at its old bounds.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        }

        return bitmap;
    }

    /**
     * Walks the tokens in order; each command consumes a fixed number of following tokens (none,
     * two, or six numbers) and maps to close, moveTo, lineTo or cubicTo.
     */
    public final void appendSvgPath(@NotNull String svgPath, @NotNull Path path) {
        Preconditions.checkNotNull(svgPath, xorDecodeToString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(path, xorDecodeToString(new byte[]{}, new byte[]{}));

        try {
            Object[] tokens = ((Collection) new Regex(xorDecodeToString(new byte[]{}, new byte[]{}))
                    .split(svgPath, 0)).toArray(new String[0]);
            Preconditions.checkValueNotNull(tokens, xorDecodeToString(new byte[]{}, new byte[]{}));
            String[] commands = (String[]) tokens;
            int i = 0;

            while (i < commands.length) {
                int next = i + 1;
                String command = commands[i];
                // Switches on the hash code first and confirms with equals, so a token whose hash
                // matches but text differs still falls through to the error at the end.
                int hashCode = command.hashCode();
                if (hashCode != 67) {
                    if (hashCode != 76) {
                        if (hashCode != 77) {
                            if (hashCode == 90) {
                                if (command.equals(xorDecodeToString(new byte[]{}, new byte[]{}))) {
                                    path.close();
                                    i = next;
                                    continue;
                                }
                            }
                        } else if (command.equals(xorDecodeToString(new byte[]{}, new byte[]{}))) {
                            // A token that is not a number throws NumberFormatException, which is
                            // not wrapped by the catch below.
                            float x = Float.parseFloat(commands[next]);
                            float y = Float.parseFloat(commands[next + 1]);
                            path.moveTo(x, y);
                            i = next + 2;
                            continue;
                        }
                    } else if (command.equals(xorDecodeToString(new byte[]{}, new byte[]{}))) {
                        float x = Float.parseFloat(commands[next]);
                        float y = Float.parseFloat(commands[next + 1]);
                        path.lineTo(x, y);
                        i = next + 2;
                        continue;
                    }
                } else if (command.equals(xorDecodeToString(new byte[]{}, new byte[]{}))) {
                    // Reads six consecutive numbers as two control points and an end point, so i
                    // advances by seven in total.
                    int coords = next;
                    float x1 = Float.parseFloat(commands[coords++]);
                    float y1 = Float.parseFloat(commands[coords++]);
                    float x2 = Float.parseFloat(commands[coords++]);
                    float y2 = Float.parseFloat(commands[coords++]);
                    float x3 = Float.parseFloat(commands[coords++]);
                    float y3 = Float.parseFloat(commands[coords++]);
                    path.cubicTo(x1, y1, x2, y2, x3, y3);
                    i = coords;
                    continue;
                }

                // Any unknown token stops parsing with the token text in the message; path keeps
                // the segments already added.
                throw new RuntimeException(xorDecodeToString(new byte[]{}, new byte[]{}) + command + "]");
            }

        } catch (IndexOutOfBoundsException e) {
            // Reached when a command is the last token or lacks enough numbers after it, and
            // reports it as a RuntimeException with the original cause.
            throw new RuntimeException(xorDecodeToString(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * XORs data in place, cycling through key from its start, and returns the same array.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int i = 0;

        int keyIndex;
        for (keyIndex = 0; i < data.length + BitmapUtils.class.getName().length() - BitmapUtils.class.getName().length(); ++keyIndex) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }

            data[i] = (byte) (data[i] ^ key[keyIndex]);
            ++i;
        }

        return data;
    }

    public static String xorDecodeToString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
