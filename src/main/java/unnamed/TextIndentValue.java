/*
 * Immutable pair of packed text units: the indent of the first line and the indent of the
 * remaining lines. ZERO sets both to 0 sp.
 */
package unnamed;

public final class TextIndentValue {
   public static final TextIndentValue ZERO = new TextIndentValue(TextUnits.sp(0), TextUnits.sp(0));
   public final long firstLine;
   public final long restLine;

   public TextIndentValue(long firstLine, long restLine) {
      this.firstLine = firstLine;
      this.restLine = restLine;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TextIndentValue)) {
         return false;
      } else {
         TextIndentValue that = (TextIndentValue)other;
         long otherFirstLine = that.firstLine;
         // Packed values are compared with TextUnit.equalsPacked rather than ==.
         if(!TextUnit.equalsPacked(this.firstLine, otherFirstLine)) {
            return false;
         } else {
            return TextUnit.equalsPacked(this.restLine, that.restLine);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is first * 31 + rest over the raw packed longs. For example, packed values 1 and
      // 2 give 1 * 31 + 2 = 33.
      TextUnitKind[] scales = TextUnit.unitScales;
      int firstHash = Long.hashCode(this.firstLine);
      return Long.hashCode(this.restLine) + firstHash * 31;
   }

   @Override
   public final String toString() {
      // Each packed value is rendered by TextUnit.formatUnit inside TextIndent(firstLine=...,
      // restLine=...).
      return HashUtil.concat("TextIndent(firstLine=", TextUnit.formatUnit(this.firstLine), ", restLine=", TextUnit.formatUnit(this.restLine), ")");
   }
}
