/*
 * Value holder pairing a hostname with a list of addresses per preset, with field-wise equality, a
 * matching hash and a readable string.
 */
package unnamed;

import java.util.List;

public final class DnsDomain {
    public final String hostname;
    public final List ipsByPreset;

    public DnsDomain(String hostname, List ipsByPreset) {
        this.hostname = hostname;
        this.ipsByPreset = ipsByPreset;
    }

    public final boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof DnsDomain)) {
                return false;
            }

            DnsDomain that = (DnsDomain)o;
            // Hostnames are compared first, and the lists are compared only when the hostnames
            // match.
            if(!PathUtils.areEqual(this.hostname, that.hostname)) {
                return false;
            } else if(!this.ipsByPreset.equals(that.ipsByPreset)) {
                return false;
            }

        }
        return true;
    }

    public final int hashCode() {
        // The hostname hash is weighted by 31 before the list hash is added, so the two fields do
        // not contribute symmetrically.
        return this.ipsByPreset.hashCode() + this.hostname.hashCode() * 31;
    }

    public final String toString() {
        return "DnsDomain(hostname=" + this.hostname + ", ipsByPreset=" + this.ipsByPreset + ")";
    }
}
