package textinput;

/** Stands for Flutter's text editing state: text and the composing range. */
public class EditingState {
    public final String text;
    public final int rangeStart;
    public final int rangeEnd;

    public EditingState(String text, int rangeStart, int rangeEnd) {
        this.text = text;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
