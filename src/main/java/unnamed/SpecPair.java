/*
 * Holds one SpecValue and one TaskJob in two final fields.
 */
package unnamed;

public final class SpecPair {
   public final SpecValue first;
   public final TaskJob second;

   public SpecPair(SpecValue first, TaskJob second) {
      this.first = first;
      this.second = second;
   }
}
