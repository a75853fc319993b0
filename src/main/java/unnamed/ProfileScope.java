package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What traffic one profile applies to: its protocol (HTTP80 for --filter-tcp=80 alone, TCP, UDP,
 * or VOICE for STUN / Discord traffic) and its filter and list arguments, in file order. A profile
 * whose filters name no protocol, or both TCP and UDP, has no scope.
 */
public final class ProfileScope {
    public static final String HTTP80 = "HTTP80";
    public static final String TCP = "TCP";
    public static final String UDP = "UDP";
    public static final String VOICE = "VOICE";

    public final String protocol;
    /** The --filter-*, --hostlist= and --ipset= arguments of the profile. */
    public final List<String> selectors;

    public ProfileScope(String protocol, List<String> selectors) {
        this.protocol = protocol;
        this.selectors = selectors;
    }

    /** The scope of a profile's arguments, or null when it cannot be told. */
    public static ProfileScope of(List<String> args) {
        // The last --filter-tcp= and --filter-udp= win; null means none was seen.
        String tcp = null;
        String udp = null;
        String l7 = "";
        String lists = "";
        List<String> selectors = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("--filter-tcp=")) {
                tcp = arg.substring("--filter-tcp=".length());
            } else if (arg.startsWith("--filter-udp=")) {
                udp = arg.substring("--filter-udp=".length());
            } else if (arg.startsWith("--filter-l7=")) {
                // The l7 and list arguments are joined only for the substring checks below.
                l7 = l7 + arg;
            } else if (arg.startsWith("--hostlist=") || arg.startsWith("--ipset=")) {
                lists = lists + arg;
            } else if (!arg.startsWith("--filter-")) {
                // Skips arguments that are none of --filter-*, --hostlist= or --ipset=, so they
                // are not selectors.
                continue;
            }
            selectors.add(arg);
        }
        // No scope when neither or both of TCP and UDP are filtered.
        if ((tcp == null) == (udp == null)) {
            return null;
        }
        String protocol;
        // Voice goes before the port rule. Matching is by substring, so --hostlist=discord.txt on
        // a UDP profile counts.
        if (l7.contains("stun") || l7.contains("discord") || udp != null && lists.contains("discord")) {
            protocol = VOICE;
        } else if (tcp != null) {
            // Only a TCP filter of exactly "80" is HTTP80; "80,443" is TCP.
            protocol = tcp.equals("80") ? HTTP80 : TCP;
        } else {
            protocol = UDP;
        }
        return new ProfileScope(protocol, selectors);
    }

    /**
     * Compared by value, so scopes read at different times from the same arguments are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProfileScope)) {
            return false;
        }
        ProfileScope that = (ProfileScope) other;
        return this.protocol.equals(that.protocol) && this.selectors.equals(that.selectors);
    }

    @Override
    public int hashCode() {
        return this.protocol.hashCode() * 31 + this.selectors.hashCode();
    }
}
