/*
 * Value type pairing a service name with its domain list; equals, hashCode and toString all use
 * both fields.
 */
package unnamed;

import java.util.List;

public final class DnsService {
    public final String name;
    public final List domains;

    public DnsService(String name, List domains) {
        // Fails with NullPointerException on a null name; domains is stored without a check.
        name.getClass();
        this.name = name;
        this.domains = domains;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsService)) {
            return false;
        }
        DnsService dnsService = (DnsService) obj;
        return PathUtils.areEqual(this.name, dnsService.name) && this.domains.equals(dnsService.domains);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields compared by equals: name hash times 31, plus the domains hash.
        return this.domains.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DnsService(name=" + this.name + ", domains=" + this.domains + ")";
    }
}
