package unnamed;

import com.bumptech.glide.request.target.Target;

/** A Glide target that follows the lifecycle (Glide's Target under another name). */
public interface LifecycleTarget<R> extends Target<R> {
}
