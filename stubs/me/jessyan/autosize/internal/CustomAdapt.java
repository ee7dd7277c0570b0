package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (the library is not served here): the two members a
 * screen overrides to ask for its own design size. Nothing here rescales the screen.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
