package unnamed

/** Owns the alignment PlacementAction places with. */
class MeasureScopeOwner(@JvmField val alignment: SuspendFunction2)

/** A measured cell that PlacementAction places; width and height are its size. */
abstract class CellInfo : Placeable()

/** The measure scope whose layout direction the alignment gets. */
interface MeasureContext : MeasureScope

/** The alignment's argument: the free space, packed (width high 32 bits, height low). */
class ConstraintsArg(@JvmField val value: Long)

/** The alignment's result: the offset to place at, packed (x high 32 bits, y low). */
class AlignedOffset(@JvmField val offset: Long)

/** The scope a placement block places cells in. */
abstract class PlaceableScope {
    /**
     * offset is packed with x in the high 32 bits, as AlignedOffset gives it.
     */
    abstract fun place(cell: CellInfo, offset: Long)

    companion object {
        /** scope.place(cell, offset). */
        @JvmStatic
        fun place(scope: PlaceableScope, cell: CellInfo, offset: Long) = scope.place(cell, offset)
    }
}
