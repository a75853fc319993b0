/*
 * ModalBase with a mutable drawer config and closed and enabled flags.
 */
package unnamed;

public final class ModalState extends ModalBase {
    public DrawerConfig config;
    public boolean closed;
    public boolean enabled;
}
