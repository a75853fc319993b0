package unnamed;

/** Told about a node whose provided values changed. */
public interface Recorder {
    void record(ElementState node);
}
