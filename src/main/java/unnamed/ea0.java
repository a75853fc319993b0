package unnamed;

/** The type the shrunk files give the fill modifiers (FillModifier is one). */
public interface ea0 extends Modifier {
}
