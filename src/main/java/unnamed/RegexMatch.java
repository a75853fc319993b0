package unnamed;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;

/** One match of a RegexPattern: the matched text, its range and its groups. */
public final class RegexMatch {
    public final MatchResult result;

    private RegexMatch(MatchResult result) {
        this.result = result;
    }

    /** Wraps kotlin's result; null (no match) stays null. */
    public static RegexMatch of(MatchResult result) {
        return result == null ? null : new RegexMatch(result);
    }

    public String getValue() {
        return result.getValue();
    }

    /** Where the match lies in the input, first and last index included. */
    public IndexRange getRange() {
        IntRange range = result.getRange();
        // IntRange's last is inclusive: a two-character match at index 3 gives (3, 4), not (3, 5).
        return new IndexRange(range.getFirst(), range.getLast());
    }

    /** Every group's text (group 0 is the whole match); "" for a group that took no part. */
    public GroupValueList groupValues() {
        return new GroupValueList(result.getGroupValues());
    }

    public GroupValueList getGroupValues() {
        // The same as groupValues(); each call builds a new GroupValueList.
        return groupValues();
    }

    /** Every group's text; null for a group that took no part. */
    public GroupList groups() {
        return new GroupList(result.getGroups());
    }

    /** The next match after this one in the same input, or null. */
    public RegexMatch next() {
        // The search goes on in the same input after this match.
        return of(result.next());
    }

    @Override
    public String toString() {
        // Only the matched text, without its range or groups.
        return result.getValue();
    }
}
