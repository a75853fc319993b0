package unnamed;

/** The base of the shared handlers (NoOpHandler). */
public abstract class HandlerBase {}
