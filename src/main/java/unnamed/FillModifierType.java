package unnamed;

/** The type the shrunk files give the fill modifiers (FillModifier is one). */
public interface FillModifierType extends Modifier {
}
