/*
 * Exposes one stateless one-argument function, via INSTANCE, that sets a LottieAnimationView
 * playing an endless loop. invoke casts its argument to the view and calls configureAnimation,
 * which loads the animation named by decodeString at normal scale and sets no image-assets folder.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class LottieLoopAnimation extends Lambda implements Callback {
    public static final LottieLoopAnimation INSTANCE = new LottieLoopAnimation();

    /**
     * Returns the same array it receives after XORing each byte with the key, wrapping the key
     * index to 0 whenever it reaches keyLength.
     */
    private static byte[] xorBytes(byte[] passphraseBytes, byte[] keyBytes) {
        int passphraseLength = passphraseBytes.length;
        int keyLength = keyBytes.length;
        int i = 0;
        for (int j = 0; i < passphraseLength + LottieLoopAnimation.class.getName().length() - LottieLoopAnimation.class.getName().length(); j++) {
            if (j >= keyLength) {
                j = 0;
            }
            passphraseBytes[i] ^= keyBytes[j];
            i++;
        }

        return passphraseBytes;
    }

    public static String decodeString(byte[] passphraseBytes, byte[] keyBytes) {
        passphraseBytes = xorBytes(passphraseBytes, keyBytes);
        return new String(passphraseBytes, StandardCharsets.UTF_8);
    }

    public LottieLoopAnimation() {
        // An arity of 1 matches the single parameter that invoke takes.
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        this.configureAnimation((LottieAnimationView)arg);
        return Unit.INSTANCE;
    }

    public final void configureAnimation(@NonNull3 LottieAnimationView lottieView) {
        // Preconditions.checkParameterNotNull runs before any setter, so an exception from it
        // leaves the view untouched.
        Preconditions.checkParameterNotNull(lottieView, decodeString(new byte[]{}, new byte[]{}));
        lottieView.setAnimation(decodeString(new byte[]{}, new byte[]{}));
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setScaleX(1.0F);
        lottieView.setScaleY(1.0F);
    }
}
