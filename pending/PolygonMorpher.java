/*
 * Pairs up the cubic curves of two polygons so that each piece of one has a partner piece of the
 * other, and stores the pairs in morphedCurves. Both polygons are measured around their centers.
 * Their corner features are aligned so that corners map to corners, and the resulting progress
 * pairs define a piecewise mapping between the two outlines. The second polygon is then rotated so
 * that its progress 0 matches the first polygon's. Finally, both cubic lists are walked together
 * and cut wherever either side has a boundary, so the paired lists come out the same length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolygonMorpher {
    /**
     * One ValuePair per matched segment: first holds a cubic from the first polygon, and second
     * holds the cubic from the second polygon that covers the same span of progress.
     */
    public final ArrayList morphedCurves;

    public PolygonMorpher(Polygon polygon1, Polygon polygon2) {
        MeasuredPolygon poly1 = ModalBase.measure(new CenterPoint(polygon1.centerX, polygon1.centerY), polygon1);
        MeasuredPolygon poly2 = ModalBase.measure(new CenterPoint(polygon2.centerX, polygon2.centerY), polygon2);

        // Each feature carries a progress along its outline in the range 0 to 1; only corner
        // features take part in the matching.
        List points1 = poly1.features;
        List points2 = poly2.features;

        // keep only the corner features of each polygon
        BuiltList corners1 = Helpers.createListBuilder();
        int size1 = points1.size();
        for (int i = 0; i < size1; i++) {
            if (((ProgressFeature) points1.get(i)).feature instanceof CornerFeature) {
                corners1.add(points1.get(i));
            }
        }
        BuiltList splitIndices1 = Helpers.build(corners1);
        BuiltList corners2 = Helpers.createListBuilder();
        int size2 = points2.size();
        for (int i = 0; i < size2; i++) {
            if (((ProgressFeature) points2.get(i)).feature instanceof CornerFeature) {
                corners2.add(points2.get(i));
            }
        }
        BuiltList splitIndices2 = Helpers.build(corners2);

        ValuePair featureMatch;
        // alignFeatures is always given the shorter corner list first and returns a list aligned
        // to it, which replaces the longer one. In both branches, first stays tied to the first
        // polygon and second to the second.
        if (splitIndices1.getCount() > splitIndices2.getCount()) {
            ArrayList y2 = ModalBase.alignFeatures(splitIndices2, splitIndices1);
            featureMatch = new ValuePair(y2, splitIndices2);
        } else {
            ArrayList y3 = ModalBase.alignFeatures(splitIndices1, splitIndices2);
            featureMatch = new ValuePair(splitIndices1, y3);
        }

        List match1 = (List) featureMatch.first;
        List match2 = (List) featureMatch.second;

        BuiltList b = Helpers.createListBuilder();
        int matchSize = match1.size();
        // Pairs are taken index by index and stop at the shorter list, so any unmatched tail is
        // dropped.
        for (int i = 0; i < matchSize && i != match2.size(); i++) {
            Float f1 = ((ProgressFeature) match1.get(i)).progress;
            Float f2 = ((ProgressFeature) match2.get(i)).progress;
            b.add(new ValuePair(f1, f2));
        }
        BuiltList list = Helpers.build(b);

        ValuePair[] pairs = (ValuePair[]) list.toArray(new ValuePair[0]);
        // The mapper splits the pairs into parallel sourceValues (first polygon progress) and
        // targetValues (second polygon progress), and linearMap later uses these in both
        // directions.
        DoubleMapper matchedSplitIndices = new DoubleMapper(Arrays.copyOf(pairs, pairs.length));

        FloatList matchedFirst = matchedSplitIndices.sourceValues;
        FloatList matchedSecond = matchedSplitIndices.targetValues;

        // morphPoint is the progress on the second polygon that corresponds to progress 0 on the
        // first; the second outline is re-based to start there.
        float morphPoint = MorphMath.linearMap(matchedFirst, matchedSecond, 0.0f);
        ArrayList cuts2 = poly2.cubics;
        if (!(0.0f <= morphPoint) || !(morphPoint <= 1.0f)) {
            ErrorReporter.fail("Cutting point is expected to be between 0 and 1");
            throw null;
        }
        // Values below 0.0001 count as already aligned, so the second polygon is then kept exactly
        // as measured.
        if (!(morphPoint < 0.0001f)) {
            // rotate the second polygon so that it starts at the cutting point
            int cutCount = cuts2.size();
            int morphCutIndex = 0;
            int i2 = 0;
            // The scan stops at the first cubic whose start-to-end range contains morphPoint.
            // morphCutIndex only advances on a miss, so it ends as that cubic's index, or -1 when
            // no cubic contains it.
            while (true) {
                if (i2 >= cutCount) {
                    morphCutIndex = -1;
                    break;
                }
                MeasuredCubic cut = (MeasuredCubic) cuts2.get(i2);
                i2++;
                float cutStart = cut.start;
                if (morphPoint <= cut.end && cutStart <= morphPoint) {
                    break;
                }
                morphCutIndex++;
            }
            CubicCurve[] firstCurves = new CubicCurve[1];
            ValuePair cutPair = ((MeasuredCubic) cuts2.get(morphCutIndex)).cutAtProgress(morphPoint);
            MeasuredCubic firstCutPart = (MeasuredCubic) cutPair.first;
            firstCurves[0] = ((MeasuredCubic) cutPair.second).cubic;
            // The cubic holding morphPoint is split in two: its later part opens the new list, the
            // remaining cubics follow in rotated order, and its earlier part closes the list,
            // giving one more curve than before.
            ArrayList cutCurves = Helpers.mutableListOf(firstCurves);
            int size = cuts2.size();
            for (int i4 = 1; i4 < size; i4++) {
                cutCurves.add(((MeasuredCubic) cuts2.get((i4 + morphCutIndex) % cuts2.size())).cubic);
            }
            cutCurves.add(firstCutPart.cubic);
            FloatList cutStartPoints2 = new FloatList(cuts2.size() + 2);
            int cutStartPoints2Size = cuts2.size() + 2;
            // The boundaries are 0, then the end of each rotated cubic shifted back by morphPoint
            // modulo 1, then 1. Example: ends 0.25, 0.5, 0.75 and 1.0 with morphPoint 0.3 cut
            // cubic 1 and give 0, 0.2, 0.45, 0.7, 0.95, 1.
            for (int i6 = 0; i6 < cutStartPoints2Size; i6++) {
                cutStartPoints2.add(i6 == 0 ? 0.0f
                        : i6 == cuts2.size() + 1 ? 1.0f
                        : MathUtils.positiveModulo(((MeasuredCubic) cuts2.get((morphCutIndex + i6 - 1) % cuts2.size())).end - morphPoint, 1.0f));
            }

            BuiltList b2 = Helpers.createListBuilder();
            int pointCount = points2.size();
            for (int i7 = 0; i7 < pointCount; i7++) {
                // Feature progress is shifted by the same amount, so the features stay in place on
                // the rotated outline.
                b2.add(new ProgressFeature(MathUtils.positiveModulo(((ProgressFeature) points2.get(i7)).progress - morphPoint, 1.0f),
                        ((ProgressFeature) points2.get(i7)).feature));
            }
            BuiltList shiftedPoly2Points = Helpers.build(b2);
            poly2 = new MeasuredPolygon(poly2.measurer, shiftedPoly2Points, cutCurves, cutStartPoints2);
        }

        ArrayList matchedCurves = new ArrayList<>();
        MeasuredCubic moved1 = (MeasuredCubic) Polygons.getOrNull(0, poly1);
        MeasuredCubic moved2 = (MeasuredCubic) Polygons.getOrNull(0, poly2);
        int index1 = 1;
        int index2 = 1;
        // index2 counts cubics taken from the first polygon and index1 counts those from the
        // second. Each turn emits one pair, and the loop stops once either side yields null.
        while (moved1 != null && moved2 != null) {
            float end1;
            // The last cubic on each side is treated as ending at exactly 1, so float drift cannot
            // leave a sliver unmatched.
            if (index2 == poly1.cubics.size()) {
                end1 = 1.0f;
            } else {
                end1 = moved1.end;
            }
            float end2;
            if (index1 == poly2.cubics.size()) {
                end2 = 1.0f;
            } else {
                // The second cubic's end is turned back into original progress by adding
                // morphPoint, then mapped into the first polygon's progress so that both ends can
                // be compared.
                end2 = MorphMath.linearMap(matchedSecond, matchedFirst, MathUtils.positiveModulo(moved2.end + morphPoint, 1.0f));
            }
            float progress = Math.min(end1, end2);

            // A cubic whose end lies within 1e-6 of the cut is taken whole rather than cut into a
            // near-empty piece.
            float cutProgress = 1.0E-6f + progress;
            ValuePair cutPair1;
            if (end1 > cutProgress) {
                cutPair1 = moved1.cutAtProgress(progress);
            } else {
                Object next = Polygons.getOrNull(index2, poly1);
                cutPair1 = new ValuePair(moved1, next);
                index2++;
            }
            MeasuredCubic firstCutPart2 = (MeasuredCubic) cutPair1.first;
            moved1 = (MeasuredCubic) cutPair1.second;

            ValuePair cutPair2;
            if (end2 > cutProgress) {
                // The cut point, given in first-polygon progress, is mapped onto the second
                // polygon and then shifted by morphPoint to fit its rotated progress.
                cutPair2 = moved2.cutAtProgress(MathUtils.positiveModulo(MorphMath.linearMap(matchedFirst, matchedSecond, progress) - morphPoint, 1.0f));
            } else {
                Object next = Polygons.getOrNull(index1, poly2);
                cutPair2 = new ValuePair(moved2, next);
                index1++;
            }
            MeasuredCubic firstCutPart3 = (MeasuredCubic) cutPair2.first;
            moved2 = (MeasuredCubic) cutPair2.second;
            matchedCurves.add(new ValuePair(firstCutPart2.cubic, firstCutPart3.cubic));
        }
        // Both sides must run out together; a leftover cubic means the two outlines did not cover
        // the same progress.
        if (moved1 != null || moved2 != null) {
            ErrorReporter.fail("Expected both Polygon's Cubic to be fully matched");
            throw null;
        }
        this.morphedCurves = matchedCurves;
    }
}
