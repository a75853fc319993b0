package unnamed;

import java.util.logging.Logger;

/**
 * The category under which a root command is logged: service lifecycle commands, status reads and
 * file access each go to their own logger.
 */
public enum LogCategory {
    LIFECYCLE("zapret2.lifecycle"),
    STATUS("zapret2.status"),
    FILES("zapret2.files");

    public final Logger logger;

    LogCategory(String name) {
        // getLogger returns one shared logger per name, so levels set by name apply to these.
        this.logger = Logger.getLogger(name);
    }
}
