package unnamed;

/**
 * A map that holds, per key, either a single value or a ValueList of values.
 */
public final class MultiValueMap {
    public final MutableScatterMap map;

    public MultiValueMap(MutableScatterMap map) {
        this.map = map;
    }

    /**
     * Removes the last value stored under the null key.
     *
     * @return the removed value, or null if there was no value.
     */
    public static final Object removeFirst(MutableScatterMap map) {
        Object mapValue = map.get(null);

        // If there's no value, the key is not in the map.
        if (mapValue == null) {
            return null;
        }

        // Check if we have a list or a single value.
        if (mapValue instanceof ValueList) {
            ValueList list = (ValueList) mapValue;
            if (!list.isEmpty()) {
                int lastIndex = list.size - 1;
                Object removedValue = list.get(lastIndex);
                list.removeAt(lastIndex);

                // After removal, check if the list has become empty.
                if (list.isEmpty()) {
                    // An emptied list is removed so the key never maps to an empty list.
                    map.remove(null);
                }

                if (list.size == 1) {
                    // Only one item left; replace the list with a simple value.
                    map.set(null, list.single());
                }
                return removedValue;
            }
            // An empty list stored under a key breaks the map's rule and is reported.
            ErrorUtils.illegalState("List is empty.");
            return null;
        }

        // The value was a single item, not a list.
        map.remove(null);
        return mapValue;
    }

    /**
     * Flattens all values into one list, expanding any ValueList entries in slot order.
     */
    public static final ValueList valuesAsList(MutableScatterMap map) {
        if (map.isEmpty()) {
            return EmptyValues.EMPTY_LIST;
        }

        ValueList result = new ValueList();
        Object[] values = map.values;
        long[] metadata = map.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            // Scans the map's control bytes group by group for occupied slots.
            while (true) {
                long group = metadata[groupIndex];
                // Skips groups in which every slot is empty or deleted.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // The last group is shorter by one slot; for the others the count is 8.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 0x80 marks a full slot.
                        if ((0xffL & group) < 128L) {
                            Object element = values[(groupIndex << 3) + slot];
                            if (element instanceof ValueList) {
                                result.addAll((ValueList) element);
                            } else {
                                result.add(element);
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                if (groupIndex == lastIndex) {
                    return result;
                }
                groupIndex++;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiValueMap) {
            MutableScatterMap otherMap = ((MultiValueMap) other).map;
            if (this.map.equals(otherMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + map + ")";
    }
}
