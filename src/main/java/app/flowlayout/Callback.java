package app.flowlayout;

/**
 * The tag click listener of RtlTagFlowLayout; BaseActivityCallback carries the screen and its flag.
 */
public interface Callback {
}
