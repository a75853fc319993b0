package unnamed;

/** The scope an IndexedConsumer event is delivered in. */
public interface EventScope {}
