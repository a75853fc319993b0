package unnamed;

/** ActionFunction as the shrunk files write it: a(); invoke() runs the same body (as ke0 does). */
public interface zd0 extends ActionFunction {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
