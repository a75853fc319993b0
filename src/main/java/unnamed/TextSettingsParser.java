/*
 * Checks and locates hosts-style configuration text. isValidConfig accepts a parsed file only when
 * its presets, DNS services and direct services meet the naming, hostname, IP and uniqueness
 * rules; names go through allUnique and isValidEntry. parseZapretHostsBlock finds the single block
 * between a begin marker line and an end marker line, and uses findLinesMatching to tell
 * whole-line markers from marker text inside other lines. flushEntry, flushGroup and flushPending
 * close the entry, group or domain that a line parser builds in FileRef holders and append
 * finished items to output lists. joinLines turns values into newline-terminated text.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;

import java.util.regex.Pattern;

public abstract class TextSettingsParser {
    /**
     * Captures the text of a string that is wholly a bracketed header, so "[presets]" yields
     * "presets"; "[]" does not match because .+ needs at least one character.
     */
    public static final RegexPattern BRACKET_SECTION_PATTERN = new RegexPattern("^\\[(.+)]$");

    public static List<RegexMatch> findLinesMatching(String text, String targetLine) {
        // Quoting makes regex metacharacters in targetLine literal; (?m) lets ^ and $ match at
        // each line, and \r? accepts CRLF endings, so only a line equal to targetLine matches.
        String quottedLine = Pattern.quote(targetLine);
        quottedLine.getClass();
        String pattern = "(?m)^" + quottedLine + "\\r?$";
        RegexPattern lineRules = new RegexPattern(pattern);
        return SequenceUtils.toList(RegexPattern.findAll(lineRules, text));
    }

    public static boolean allUnique(List<String> list) {
        // Returns false at the first entry isValidEntry rejects; an empty list passes.
        if (!list.isEmpty()) {
            for (String line : list) {
                if (!isValidEntry(line)) {
                    return false;
                }
            }
        }
        List<String> lowercaseList = new ArrayList<>(CollectionSizing.sizeOrDefault(list, 10));
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String line = iterator.next();
            String lowerCase = line.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            lowercaseList.add(lowerCase);
        }
        // Duplicates are compared after Locale.ROOT lowercasing, so ["Home", "home"] gives a set
        // of 1 against a list of 2 and returns false.
        return CollectionUtils.toSet(lowercaseList).size() == list.size();
    }

    public static boolean isValidConfig(HostsIniData parsedFile) {
        List<String> dnsPresets = parsedFile.dnsPresets;
        List<DirectService> directServices = parsedFile.directServices;
        List<DnsService> dnsServices = parsedFile.dnsServices;
        // A file needs at least one preset and one DNS service, and its preset names must be valid
        // and unique.
        if (dnsPresets.isEmpty() || dnsServices.isEmpty() || !allUnique(dnsPresets)) {
            return false;
        }
        List<String> dnsServiceNames = new ArrayList(CollectionSizing.sizeOrDefault(dnsServices, 10));
        for (DnsService dnsItem : dnsServices) {
            DnsService dnsService = dnsItem;
            dnsServiceNames.add(dnsService.name);
        }
        // Names must be unique within each kind of service, so one DNS service and one direct
        // service may share a name.
        if (!allUnique(dnsServiceNames)) {
            return false;
        }
        List<String> directServiceNames = new ArrayList(CollectionSizing.sizeOrDefault(directServices, 10));
        for (DirectService directItem : directServices) {
            DirectService directService = directItem;
            directServiceNames.add(directService.name);
        }
        if (!allUnique(directServiceNames)) {
            return false;
        }
        List<Integer> dnsPresetCounts = new ArrayList();
        for (DnsService dnsItem : dnsServices) {
            DnsService dnsService = dnsItem;
            List<DnsDomain> domains = dnsService.domains;
            // Every DNS service needs at least one domain, and its hostnames must be unique
            // ignoring case.
            if (domains.isEmpty()) {
                return false;
            }
            List<String> lowercaseHostnames = new ArrayList(CollectionSizing.sizeOrDefault(domains, 10));
            for (DnsDomain domainItem : domains) {
                DnsDomain domain = domainItem;
                String lowerCase = domain.hostname.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                lowercaseHostnames.add(lowerCase);
            }
            if (CollectionUtils.toSet(lowercaseHostnames).size() != domains.size()) {
                return false;
            }
            // ipCounts gathers one IP count for each domain of this service.
            List<Integer> ipCounts = new ArrayList(CollectionSizing.sizeOrDefault(domains, 10));
            for (DnsDomain domainItem : domains) {
                DnsDomain domain = domainItem;
                String hostname = domain.hostname;
                List<String> ips = domain.ipsByPreset;
                // Each domain needs a valid hostname and at least one IP, and every IP must be
                // valid.
                if (!HostsValidator.isValidHostname(hostname) || ips.isEmpty()) {
                    return false;
                }
                if (!ips.isEmpty()) {
                    for (String ip : ips) {
                        if (!HostsValidator.isValidIp(ip)) {
                            return false;
                        }
                    }
                }
                ipCounts.add(ips.size());
            }
            CollectionUtils.addAll(ipCounts, (List) dnsPresetCounts);
        }
        // Passes only if at least one count was gathered, every count is equal and that count is
        // not above the preset count; with 3 presets, counts [2, 2] pass while [2, 3] or [4, 4]
        // fail.
        if (dnsPresetCounts.isEmpty() || CollectionUtils.toSet(dnsPresetCounts).size() != 1 || ((Number) CollectionUtils.first(dnsPresetCounts)).intValue() > dnsPresets.size()) {
            return false;
        }
        // Hostnames must also be unique across all DNS services, again ignoring case.
        List<String> domainHostnames = new ArrayList();
        for (DnsService dnsItem : dnsServices) {
            DnsService dnsService = dnsItem;
            Iterable<DnsDomain> domains = dnsService.domains;
            List<String> domainList = new ArrayList(CollectionSizing.sizeOrDefault(domains, 10));
            for (DnsDomain domainItem : domains) {
                DnsDomain domain = domainItem;
                String lowerCase = domain.hostname.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                domainList.add(lowerCase);
            }
            CollectionUtils.addAll(domainList, (List) domainHostnames);
        }
        if (CollectionUtils.toSet(domainHostnames).size() != domainHostnames.size()) {
            return false;
        }
        // Lowercased direct entries must be unique across all direct services.
        List<String> directEntries = new ArrayList();
        for (DirectService directItem : directServices) {
            DirectService directService = directItem;
            Iterable<String> entries = directService.entries;
            List<String> entryList = new ArrayList(CollectionSizing.sizeOrDefault(entries, 10));
            for (String entry : entries) {
                String lowerCase = entry.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                entryList.add(lowerCase);
            }
            CollectionUtils.addAll(entryList, (List) directEntries);
        }
        if (CollectionUtils.toSet(directEntries).size() != directEntries.size()) {
            return false;
        }
        // With no direct services, no per-entry checks remain.
        if (directServices.isEmpty()) {
            return true;
        }
        for (DirectService directItem : directServices) {
            DirectService directService = directItem;
            List<String> entries = directService.entries;
            // A direct service needs entries, and they must be unique ignoring case within that
            // service.
            if (entries.isEmpty()) {
                return false;
            }
            List<String> entryList = new ArrayList(CollectionSizing.sizeOrDefault(entries, 10));
            for (String entry : entries) {
                String lowerCase = entry.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                entryList.add(lowerCase);
            }
            if (CollectionUtils.toSet(entryList).size() != entries.size()) {
                return false;
            }
            if (!entries.isEmpty()) {
                for (String entry : entries) {
                    String entryString = entry;
                    String trimmedEntry = StringUtils.trim(entryString).toString();
                    Pattern whitespacePattern = Pattern.compile("\\s+");
                    whitespacePattern.getClass();
                    trimmedEntry.getClass();
                    StringUtils.requireNonNegativeLimit(0);
                    Matcher matcher = whitespacePattern.matcher(trimmedEntry);
                    List<String> parts;
                    // With no whitespace match, the whole entry is the single part; otherwise the
                    // pieces between matches are collected, ending with the text after the last
                    // match.
                    if (!matcher.find()) {
                        parts = CollectionUtils.listOf(trimmedEntry.toString());
                    } else {
                        List<String> parts2 = new ArrayList(10);
                        int start = 0;
                        do {
                            parts2.add(trimmedEntry.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        parts2.add(trimmedEntry.subSequence(start, trimmedEntry.length()).toString());
                        parts = parts2;
                    }
                    if (parts.size() != 2) {
                        return false;
                    }
                    if (!HostsValidator.isValidIp(parts.get(0)) || !HostsValidator.isValidHostname(parts.get(1))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isValidEntry(String value) {
        // A valid name is non-blank, already trimmed, at most 128 characters long and free of
        // control characters and of '[' and ']', the delimiters BRACKET_SECTION_PATTERN matches; "
        // dns" fails the trim check.
        if (StringUtils.isBlank(value) || !value.equals(StringUtils.trim(value).toString()) || value.length() > 128) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isISOControl(ch) || ch == '[' || ch == ']') {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies trimChars with CR and LF to each value, drops results that are empty, and joins the
     * rest with newlines plus a final one, so ("a", "", "b") gives "a\nb\n".
     */
    public static String joinLines(String... values) {
        List<String> list = new ArrayList(values.length);
        int count = values.length;
        for (int i = 0; i < count; i++) {
            String value = values[i];
            list.add(StringUtils.trimChars(value, '\r', '\n'));
        }
        List<String> nonEmpty = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String line = list.get(i);
            if (line.length() > 0) {
                nonEmpty.add(line);
            }
        }
        String lines = CollectionUtils.joinToString(nonEmpty, "\n", null, null, null, 62);
        // When no non-empty line remains, the result is still a single newline.
        if (lines.length() == 0) {
            return "\n";
        } else {
            return lines + "\n";
        }
    }

    public static IndexRange parseZapretHostsBlock(String content) {
        String startMarker = "# BEGIN zapret2-dns";
        // allStarts and allEnds count the marker text anywhere in the content, quoted so that it
        // matches literally.
        RegexPattern startRules = new RegexPattern(Objects.requireNonNull(Pattern.quote(startMarker)));
        List<RegexMatch> allStarts = SequenceUtils.toList(RegexPattern.findAll(startRules, content));

        String endMarker = "# END zapret2-dns";
        RegexPattern endRules = new RegexPattern(Objects.requireNonNull(Pattern.quote(endMarker)));
        List<RegexMatch> allEnds = SequenceUtils.toList(RegexPattern.findAll(endRules, content));

        List<RegexMatch> matchedStarts = findLinesMatching(content, startMarker);
        List<RegexMatch> matchedEnds = findLinesMatching(content, endMarker);

        // Marker text inside a longer line makes the anywhere count exceed the whole-line count,
        // so the content is reported as malformed and null is returned.
        if (allStarts.size() != matchedStarts.size() || allEnds.size() != matchedEnds.size()) {
            ErrorReporter.report("Hosts content contains malformed Zapret2 marker text");
            return null;
        }
        // More than one begin or end line, or a begin line without an end line, is reported and
        // yields null.
        if (matchedStarts.size() > 1 || matchedEnds.size() > 1 || matchedStarts.size() != matchedEnds.size()) {
            ErrorReporter.report("Hosts content has missing or duplicate Zapret2 markers");
            return null;
        }
        // Content with no markers at all is not an error: the result is null and nothing is
        // reported.
        if (matchedStarts.isEmpty()) {
            return null;
        }
        // The range runs from the first index of the begin line to the last index of the end line.
        int startIndex = ((RegexMatch) CollectionUtils.single(matchedStarts)).getRange().first;
        int endIndex = ((RegexMatch) CollectionUtils.single(matchedEnds)).getRange().last;
        int startLineEnd = ((RegexMatch) CollectionUtils.single(matchedStarts)).getRange().last;
        // The end line must finish after the begin line does: a begin line at 40..58 with an end
        // line ending at 20 is reported as out of order.
        if (endIndex <= startLineEnd) {
            ErrorReporter.report("Zapret2 hosts markers are out of order");
            return null;
        }
        return new IndexRange(startIndex, endIndex);
    }

    /**
     * Emits a DirectService only when a host name is set and IPs were gathered, then resets both
     * holders in every case, so a host with no IPs is dropped.
     */
    public static final void flushEntry(FileRef currentHost, FileRef currentIps, ArrayList directServices) {
        String hostName = (String) currentHost.value;
        if (hostName != null && !((Collection) currentIps.value).isEmpty()) {
            directServices.add(new DirectService(hostName, CollectionUtils.toList((Iterable<? extends String>) currentIps.value)));
        }
        currentIps.value = new ArrayList();
        currentHost.value = null;
    }

    /**
     * The pending domain goes into currentEntries first, so the group is emitted with its last
     * domain; a group that has no name or no entries is dropped, and the holders are reset either
     * way.
     */
    public static final void flushGroup(FileRef currentGroup, FileRef currentEntries, FileRef pendingEntry, ArrayList dnsServices) {
        flushPending(pendingEntry, currentEntries);
        String groupName = (String) currentGroup.value;
        if (groupName != null && !((Collection) currentEntries.value).isEmpty()) {
            dnsServices.add(new DnsService(groupName, CollectionUtils.toList((Iterable<? extends DnsDomain>) currentEntries.value)));
        }
        currentEntries.value = new ArrayList();
        currentGroup.value = null;
    }

    public static final void flushPending(FileRef pendingEntry, FileRef currentEntries) {
        if (!((Collection) pendingEntry.value).isEmpty()) {
            String hostname = (String) ((List) pendingEntry.value).get(0);
            List<String> ips;
            if (((List) pendingEntry.value).size() > 1) {
                List<String> tokens = (List<String>) pendingEntry.value;
                ips = CollectionUtils.toList(tokens.subList(1, tokens.size()));
            } else {
                ips = EmptyList.INSTANCE;
            }
            ((List) currentEntries.value).add(new DnsDomain(hostname, ips));
            pendingEntry.value = new ArrayList();
        }
    }
}
