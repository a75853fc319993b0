package unnamed;

/**
 * Supplies the controller used by its implementer.
 */
public interface ControllerProvider {
    iw getController();
}
