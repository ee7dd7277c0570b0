package unnamed;

/** A piece of subtitle content; a cue without text (e.g. a positioned image) has null text. */
public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
