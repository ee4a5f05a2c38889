/*
 * State for PlainModeInfo modes that inherits the no-op reset, load and save.
 */
package app.quiz.model;

public class PlainModeState extends ModeState<PlainModeInfo> {
    public PlainModeState(PlainModeInfo modeInfo) {
        super(modeInfo);
    }
}
