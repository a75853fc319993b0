package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** A compiled regular expression (kotlin's Regex) whose matches come back as RegexMatch. */
public final class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        // The pattern is compiled here, so a malformed one throws from this constructor.
        this.regex = new Regex(pattern);
    }

    /** True when the whole input matches. */
    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    /** The match of the whole input, or null when it does not match entirely. */
    public RegexMatch matchEntire(CharSequence input) {
        return RegexMatch.of(regex.matchEntire(input));
    }

    /** The whole-line match that the line parsers ask for: the same as matchEntire. */
    public RegexMatch match(CharSequence input) {
        // The match is anchored at both ends, unlike find: for pattern \d on "a1", match gives
        // null and find gives "1".
        return matchEntire(input);
    }

    /** The first match anywhere in the input, or null. */
    public RegexMatch find(CharSequence input) {
        // The search always starts at index 0.
        return RegexMatch.of(regex.find(input, 0));
    }

    /** Every match in the text, one after the other, as a lazy sequence. */
    public static Sequence<RegexMatch> findAll(RegexPattern pattern, CharSequence input) {
        Sequence<MatchResult> results = pattern.regex.findAll(input, 0);
        // Lazy: nothing is matched until the sequence is iterated. RegexMatch.of gets only real
        // matches here, so no element is null.
        return SequencesKt.map(results, RegexMatch::of);
    }

    @Override
    public String toString() {
        return regex.getPattern();
    }
}
