/*
 * Pairs a string with style ranges and keeps the two in step: subSequence clips every range to the
 * new window and shifts it to start at 0, and plus appends another text while moving its ranges
 * past the end of this one. The range list is copied and frozen at construction, so equality and
 * hashing rest on the text and the ranges together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text with styled ranges: the plain string (text) and a list of Range(item, start, end) whose
 * items are the styles (TypeStyle) laid over [start, end). A CharSequence, so it can stand where
 * plain text does; subSequence keeps the ranges that overlap, cut to the new bounds.
 */
public final class AnnotatedText implements CharSequence {
    public final String text;
    public final List<Range> spanStyles;

    /** One styled range. */
    public static final class Range {
        public final Object item;
        public final int start;
        public final int end;

        public Range(Object item, int start, int end) {
            // start equal to end is accepted, giving an empty range that marks a position.
            if (start > end) {
                throw new IllegalArgumentException("Reversed range is not supported");
            }
            this.item = item;
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Range)) {
                return false;
            }
            Range r = (Range) o;
            return start == r.start && end == r.end && java.util.Objects.equals(item, r.item);
        }

        @Override
        public int hashCode() {
            return (java.util.Objects.hashCode(item) * 31 + start) * 31 + end;
        }

        @Override
        public String toString() {
            return "Range(item=" + item + ", start=" + start + ", end=" + end + ")";
        }
    }

    public AnnotatedText(String text) {
        this(null, text);
    }

    /** spans: the saved ranges (null for none). */
    @SuppressWarnings("unchecked")
    public AnnotatedText(List spans, String text) {
        this.text = text;
        // Copying into an unmodifiable list means later changes to the caller's list do not show
        // here.
        this.spanStyles = spans == null || spans.isEmpty() ? Collections.<Range>emptyList()
                : Collections.unmodifiableList(new ArrayList<Range>((List<Range>) spans));
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public AnnotatedText subSequence(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("start (" + start + ") should be less or equal to end (" + end + ")");
        }
        // Asking for the whole span returns this object itself, with no copy of the ranges.
        if (start == 0 && end == text.length()) {
            return this;
        }
        List<Range> cut = new ArrayList<>();
        for (Range range : spanStyles) {
            int s = Math.max(start, range.start);
            int e = Math.min(end, range.end);
            // Example: for subSequence(3, 8), a range [2, 5) clips to s=3, e=5 and becomes [0, 2);
            // an empty range at 4 fails s < e but lies inside [3, 8], so it is kept as [1, 1).
            if (s < e || (range.start == range.end && range.start >= start && range.start <= end)) {
                cut.add(new Range(range.item, s - start, Math.max(s, e) - start));
            }
        }
        return new AnnotatedText(cut, text.substring(start, end));
    }

    /** This text followed by other, other's ranges shifted behind it. */
    public AnnotatedText plus(AnnotatedText other) {
        List<Range> all = new ArrayList<>(spanStyles);
        // For "ab" plus a text styled over [0, 1), that range becomes [2, 3).
        int shift = text.length();
        for (Range range : other.spanStyles) {
            all.add(new Range(range.item, range.start + shift, range.end + shift));
        }
        return new AnnotatedText(all, text + other.text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnotatedText)) {
            return false;
        }
        AnnotatedText other = (AnnotatedText) o;
        return text.equals(other.text) && spanStyles.equals(other.spanStyles);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + spanStyles.hashCode();
    }

    @Override
    public String toString() {
        // Only the string is returned; the ranges are dropped.
        return text;
    }
}
