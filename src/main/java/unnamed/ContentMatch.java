/*
 * Value object for a list state that holds the item list and an optional count of matching
 * entries; the one-argument constructor leaves the count null. equals and hashCode both use the
 * two fields.
 */
package unnamed;

import java.util.List;

public final class ContentMatch implements ListUiState {
   public final List items;
   public final Integer matchingEntries;

   public ContentMatch(List items) {
      this.items = items;
      this.matchingEntries = null;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ContentMatch)) {
         return false;
      } else {
         ContentMatch that = (ContentMatch)other;
         if(!CommonUtils.areEqual(this.items, that.items)) {
            return false;
         } else {
            return CommonUtils.areEqual(this.matchingEntries, that.matchingEntries);
         }
      }
   }

   @Override
   public final int hashCode() {
      // items is dereferenced directly, so hashCode needs a non-null list. A null count hashes to
      // 0. For example, items hashing to 5 with a count of 2 give 5 * 31 + 2 = 157.
      int itemsHash = this.items.hashCode();
      Integer entries = this.matchingEntries;
      int entriesHash;
      if(entries == null) {
         entriesHash = 0;
      } else {
         entriesHash = entries.hashCode();
      }

      return itemsHash * 31 + entriesHash;
   }

   @Override
   public final String toString() {
      return "Content(items=" + this.items + ", matchingEntries=" + this.matchingEntries + ")";
   }

   public ContentMatch(List items, Integer matchingEntries) {
      this.items = items;
      this.matchingEntries = matchingEntries;
   }
}
