package views;

/** Stands for a widget library's holder of a text view. */
public class CardViewHolder {
    public Object textView;
}
