package unnamed;

/** A function object that knows how many arguments it takes (c: the arity). */
public interface FunctionWithArity {
    int c();
}
