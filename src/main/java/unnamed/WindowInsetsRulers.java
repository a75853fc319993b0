package unnamed;

/**
 * One kind of window insets (status bars, IME...) as rulers: its current edges and the edges it
 * takes at its largest, each a RectRulers made from the kind's name.
 */
public interface WindowInsetsRulers {
}
