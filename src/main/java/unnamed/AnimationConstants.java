package unnamed;

public final class AnimationConstants {

} // end AnimationConstants class -----
