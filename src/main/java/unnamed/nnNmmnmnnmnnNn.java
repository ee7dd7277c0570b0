package unnamed;

import kotlin.jvm.internal.Lambda;

/** The Lambda base under another name (the decompiler's name for Kotlin's Lambda). */
public abstract class nnNmmnmnnmnnNn extends Lambda {
    public nnNmmnmnnmnnNn(int arity) {
        super(arity);
    }
}
