/*
 * Exposes one of two backing stores through java.util.List, choosing the store by kind in every
 * method. For kind 0 most work is done inline on the ArrayBackedList's elements array and size
 * field. Other kinds mostly forward to RequestQueue methods, but get, set and lastIndexOf work on
 * its elements array directly. Index checks run against this view's size(), and iterators and
 * sublists are built over the view itself with the kind carried along as 0 or 1.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * List view over a backing store: kind 0 wraps an ArrayBackedList, any other kind wraps a RequestQueue.
 */
public final class ListView implements List, KMutableList {
   /**
    * 0 selects the ArrayBackedList branch and any other value the RequestQueue branch; iterators
    * and sublists get 1 for those other values.
    */
   public final int kind;
   /**
    * The backing store, cast in each method according to kind; the view holds no elements of its
    * own.
    */
   public final Object delegate;

   public ListView(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Kind 0 inserts inline: index may range from 0 to size inclusive, so index == size appends.
    */
   @Override
   public final void add(int index, Object element) {
      switch (this.kind) {
         case 0: {
            ArrayBackedList list = (ArrayBackedList) this.delegate;
            if (index >= 0) {
               int newSize = list.size;
               if (index <= newSize) {
                  newSize++;
                  Object[] elements = list.elements;
                  // Grows only when the array is full; for example, size 3 with capacity 3 makes
                  // newSize 4 and calls ensureCapacity.
                  if (elements.length < newSize) {
                     list.ensureCapacity(newSize, elements);
                  }
                  // Re-read because ensureCapacity may have replaced the array.
                  Object[] current = list.elements;
                  int size = list.size;
                  // For size 3 and index 1, slots 1 and 2 move to 2 and 3 before the element is
                  // written at 1; appending skips the shift.
                  if (index != size) {
                     // shift the tail one slot to the right
                     ArrayUtils.copyInto(current, current, index + 1, index, size);
                  }
                  current[index] = element;
                  list.size++;
                  return;
               }
            }
            // Out-of-range indices, negative ones included, end in the list's out-of-bounds error.
            list.throwIndexOutOfBounds(index);
            throw null;
         }
         default:
            ((RequestQueue) this.delegate).insert(index, element);
            return;
      }
   }

   @Override
   public final boolean addAll(int index, Collection collection) {
      switch (this.kind) {
         case 0: {
            ArrayBackedList list = (ArrayBackedList) this.delegate;
            // The index is checked before the empty test, so a bad index throws even for an empty
            // collection; an empty collection with a good index returns false and changes nothing.
            if (index < 0 || index > list.size) {
               list.throwIndexOutOfBounds(index);
               throw null;
            }
            if (collection.isEmpty()) {
               return false;
            }
            // newSize counts the incoming elements; capacity grows to it when needed, and elements
            // is re-read afterwards.
            int newSize = collection.size() + list.size;
            Object[] elements = list.elements;
            if (elements.length < newSize) {
               list.ensureCapacity(newSize, elements);
            }
            Object[] current = list.elements;
            // For size 2, index 1 and three new elements, the old element at 1 moves to 4, and
            // slots 1 to 3 take the new ones.
            if (index != list.size) {
               // make room for the inserted elements
               ArrayUtils.copyInto(current, current, collection.size() + index, index, list.size);
            }
            int offset = 0;
            for (Object element : collection) {
               int next = offset + 1;
               // A negative offset means the count passed Integer.MAX_VALUE, which is reported as
               // an index overflow.
               if (offset < 0) {
                  CollectionUtils.throwIndexOverflow();
                  throw null;
               }
               current[offset + index] = element;
               offset = next;
            }
            // size grows only after every element is written.
            int size = list.size;
            list.size = collection.size() + size;
            return true;
         }
         default:
            return ((RequestQueue) this.delegate).addAll(index, collection);
      }
   }

   @Override
   public final void clear() {
      switch (this.kind) {
         case 0:
            ((ArrayBackedList) this.delegate).clear();
            return;
         default:
            ((RequestQueue) this.delegate).clear();
            return;
      }
   }

   @Override
   public final boolean contains(Object element) {
      switch (this.kind) {
         case 0:
            return ((ArrayBackedList) this.delegate).indexOf(element) >= 0;
         default:
            return ((RequestQueue) this.delegate).contains(element);
      }
   }

   @Override
   public final boolean containsAll(Collection collection) {
      switch (this.kind) {
         case 0: {
            ArrayBackedList list = (ArrayBackedList) this.delegate;
            for (Object element : collection) {
               if (list.indexOf(element) < 0) {
                  return false;
               }
            }
            return true;
         }
         default: {
            RequestQueue queue = (RequestQueue) this.delegate;
            for (Object element : collection) {
               if (!queue.contains(element)) {
                  return false;
               }
            }
            return true;
         }
      }
   }

   @Override
   public final Object get(int index) {
      switch (this.kind) {
         case 0:
            ListIndices.checkElementIndex(index, this);
            return ((ArrayBackedList) this.delegate).get(index);
         default:
            // The elements array is read directly, so this check against size() is the only bound
            // applied.
            QueueIndices.checkElementIndex(index, this);
            return ((RequestQueue) this.delegate).elements[index];
      }
   }

   @Override
   public final int indexOf(Object element) {
      switch (this.kind) {
         case 0:
            return ((ArrayBackedList) this.delegate).indexOf(element);
         default:
            return ((RequestQueue) this.delegate).indexOf(element);
      }
   }

   @Override
   public final boolean isEmpty() {
      switch (this.kind) {
         case 0:
            return ((ArrayBackedList) this.delegate).isEmpty();
         default:
            return ((RequestQueue) this.delegate).size == 0;
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            // Iterators wrap this view starting at 0, with 0 or 1 passed to keep the same branch
            // choice.
            return new ListViewIterator(this, 0, 0);
         default:
            return new ListViewIterator(this, 0, 1);
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      switch (this.kind) {
         case 0: {
            ArrayBackedList list = (ArrayBackedList) this.delegate;
            Object[] elements = list.elements;
            // Scans backward from size - 1 rather than from the array end, so spare capacity is
            // never examined; null is matched by identity, other values by equals on the argument.
            int index = list.size - 1;
            if (element == null) {
               for (; index > -1; index--) {
                  if (elements[index] == null) {
                     return index;
                  }
               }
            } else {
               for (; index > -1; index--) {
                  if (element.equals(elements[index])) {
                     return index;
                  }
               }
            }
            return -1;
         }
         default: {
            RequestQueue queue = (RequestQueue) this.delegate;
            // Same backward scan, with PathUtils.areEqual doing the comparison.
            int index = queue.size - 1;
            Object[] elements = queue.elements;
            for (; index >= 0; index--) {
               if (PathUtils.areEqual(element, elements[index])) {
                  return index;
               }
            }
            return -1;
         }
      }
   }

   @Override
   public final ListIterator listIterator() {
      switch (this.kind) {
         case 0:
            return new ListViewIterator(this, 0, 0);
         default:
            return new ListViewIterator(this, 0, 1);
      }
   }

   @Override
   public final ListIterator listIterator(int index) {
      switch (this.kind) {
         case 0:
            // No bound check on index happens in this method.
            return new ListViewIterator(this, index, 0);
         default:
            return new ListViewIterator(this, index, 1);
      }
   }

   @Override
   public final boolean remove(Object element) {
      switch (this.kind) {
         case 0:
            return ((ArrayBackedList) this.delegate).remove(element);
         default:
            return ((RequestQueue) this.delegate).remove(element);
      }
   }

   @Override
   public final Object remove(int index) {
      switch (this.kind) {
         case 0:
            // Checked first, so removeAt only sees indices below size().
            ListIndices.checkElementIndex(index, this);
            return ((ArrayBackedList) this.delegate).removeAt(index);
         default:
            QueueIndices.checkElementIndex(index, this);
            return ((RequestQueue) this.delegate).removeAt(index);
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      switch (this.kind) {
         case 0: {
            ArrayBackedList list = (ArrayBackedList) this.delegate;
            // Kind 0 calls remove once per element of collection and reports true when the size
            // dropped.
            int sizeBefore = list.size;
            for (Object element : collection) {
               list.remove(element);
            }
            return sizeBefore != list.size;
         }
         default: {
            RequestQueue queue = (RequestQueue) this.delegate;
            // Kind 1 returns false at once for an empty collection.
            if (!collection.isEmpty()) {
               int sizeBefore = queue.size;
               for (Object element : collection) {
                  queue.remove(element);
               }
               if (sizeBefore != queue.size) {
                  return true;
               }
            }
            return false;
         }
      }
   }

   @Override
   public final boolean retainAll(Collection collection) {
      switch (this.kind) {
         case 0: {
            ArrayBackedList list = (ArrayBackedList) this.delegate;
            int sizeBefore = list.size;
            Object[] elements = list.elements;
            // Walks from the end, so each removeAt shifts only slots already visited; for [a, b,
            // c] retaining {a}, c and then b are removed and the method returns true.
            for (int index = sizeBefore - 1; -1 < index; index--) {
               if (!collection.contains(elements[index])) {
                  list.removeAt(index);
               }
            }
            return sizeBefore != list.size;
         }
         default: {
            RequestQueue queue = (RequestQueue) this.delegate;
            int sizeBefore = queue.size;
            for (int index = sizeBefore - 1; -1 < index; index--) {
               if (!collection.contains(queue.elements[index])) {
                  queue.removeAt(index);
               }
            }
            return sizeBefore != queue.size;
         }
      }
   }

   /**
    * Returns true without checking anything from the store.
    */
   @Override
   public final boolean add(Object element) {
      switch (this.kind) {
         case 0:
            ((ArrayBackedList) this.delegate).add(element);
            return true;
         default:
            ((RequestQueue) this.delegate).add(element);
            return true;
      }
   }

   @Override
   public final boolean addAll(Collection collection) {
      switch (this.kind) {
         case 0: {
            ArrayBackedList list = (ArrayBackedList) this.delegate;
            // Kind 0 appends one element at a time and reports whether the size grew, so an empty
            // collection gives false.
            int sizeBefore = list.size;
            for (Object element : collection) {
               list.add(element);
            }
            return sizeBefore != list.size;
         }
         default: {
            RequestQueue queue = (RequestQueue) this.delegate;
            // Inserting at queue.size appends the whole collection.
            return queue.addAll(queue.size, collection);
         }
      }
   }

   @Override
   public final Object set(int index, Object element) {
      switch (this.kind) {
         case 0:
            ListIndices.checkElementIndex(index, this);
            return ((ArrayBackedList) this.delegate).set(index, element);
         default: {
            // Writes straight into the RequestQueue array after the size() check and returns the
            // value it replaced.
            QueueIndices.checkElementIndex(index, this);
            Object[] elements = ((RequestQueue) this.delegate).elements;
            Object previous = elements[index];
            elements[index] = element;
            return previous;
         }
      }
   }

   @Override
   public final int size() {
      switch (this.kind) {
         case 0:
            return ((ArrayBackedList) this.delegate).size;
         default:
            return ((RequestQueue) this.delegate).size;
      }
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      switch (this.kind) {
         case 0:
            // The range is checked against this view, then the sublist keeps the view and its
            // bounds with kind 0 or 1.
            ListIndices.checkRangeIndexes(this, fromIndex, toIndex);
            return new ListViewSubList(this, fromIndex, toIndex, 0);
         default:
            QueueIndices.checkRangeIndexes(this, fromIndex, toIndex);
            return new ListViewSubList(this, fromIndex, toIndex, 1);
      }
   }

   @Override
   public final Object[] toArray() {
      // Both array forms go through generic helpers over this view rather than copying the store's
      // array.
      return ArrayConversions.toObjectArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return ArrayConversions.toTypedArray(this, array);
   }
}
