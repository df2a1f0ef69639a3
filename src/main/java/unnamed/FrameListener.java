/*
 * Declares a BaseElement callback, onFrame, taking one long argument.
 */
package unnamed;

public interface FrameListener extends BaseElement {
    void onFrame(long dropsToSkip);
}
