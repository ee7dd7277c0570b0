package unnamed;

/** The options a resource is loaded with, part of its engine key (Glide's Options under another name). */
public final class EncodeOptions {
}
