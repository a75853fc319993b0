package unnamed;

/** The value of a style's property 59: taken whole from one side, never blended. */
public interface DiscreteValue {
}
