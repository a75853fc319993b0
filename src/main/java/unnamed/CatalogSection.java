package unnamed;

/**
 * Where the hosts.ini parser is: before [DNS], in the DNS preset names, in the DNS services
 * blocks, or in the direct services entries.
 */
public enum CatalogSection {
    /**
     * Declaration order sets ordinal(), so reordering the constants changes ordinal and compareTo
     * results.
     */
    INITIAL,
    DNS_PRESETS,
    SERVICES_DNS,
    SERVICES_DIRECT
}
