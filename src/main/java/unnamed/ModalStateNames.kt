package unnamed

/** The configuration a ModalState holds in its config field; nothing is read from it. */
interface DrawerConfig
