package unnamed

// The paragraph style that TextStyleCopy.copyWith copies, and the option types it compares.

/** A paragraph's attributes: a new one is made, with the changed values, by TextStyleCopy.copyWith. */
class ParagraphAttributes(
    @JvmField val textAlign: Int,
    @JvmField val textDirection: Int,
    @JvmField val lineHeight: Long,
    @JvmField val textIndent: TextIndentValue?,
    @JvmField val platformStyle: PlatformStyleOptions?,
    @JvmField val lineHeightStyle: LineHeightOptions?,
    @JvmField val lineBreak: Int,
    @JvmField val hyphens: Int,
    @JvmField val textMotion: MotionOptions?,
)

/** A paragraph's platform style; copyWith only compares it (equals). */
interface PlatformStyleOptions

/** A paragraph's line-height style; copyWith only compares it (equals). */
interface LineHeightOptions

/** A paragraph's text motion; copyWith only compares it (equals). */
interface MotionOptions
