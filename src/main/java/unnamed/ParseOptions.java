package unnamed;

import com.airbnb.lottie.LottieComposition;

/** The composition a Lottie file is parsed into (Lottie's LottieComposition under another name). */
public class ParseOptions extends LottieComposition {
}
