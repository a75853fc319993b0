/*
 * Blends two StyleValues into a result, one property at a time, for a fraction that each property
 * reads through StyleFractions.fraction(index). Each of the 61 property indexes has group bits in
 * propertyFlags. The static block turns these into long masks over properties 0–49 and int masks
 * over properties 50–60, with property N at int bit N-50. interpolate uses those masks to pick
 * which properties to blend and how: NaN-aware floats, plain lerps, packed longs, object blends
 * via blendObject and blendArrays, shape blends, or a switch at the halfway point. Properties 50,
 * 51, 52 and 57 exist both as a packed long and as an object. expandIntFlags and expandLongFlags
 * keep those two forms selected together, and interpolate blends only one form per call.
 */
package unnamed;

public abstract class StyleInterpolation {
	// Group bits for each of the 61 style properties.
	public static final int[] propertyFlags = new int[61];
	/**
	 * Long bits of group 1: properties 0–3 and 8.
	 */
	public static final long scalarMaskA;
	/**
	 * Long bits of group 8: properties 4–7 and 9–20, whose NaN means the value is not set.
	 */
	public static final long nanAwareMask;
	/**
	 * Long bits of group 2: properties 8 and 34–36.
	 */
	public static final long longMask;
	/**
	 * Long bits of group 4: properties 21–32.
	 */
	public static final long floatMask;
	/**
	 * Long bits of group 32: properties 37–49. This is a superset of referenceMask.
	 */
	public static final long booleanMask;
	/**
	 * Long bits of group 16: properties 38–49.
	 */
	public static final long referenceMask;
	/**
	 * No property from 50 to 60 is in group 1, so this is 0. intFlagEight is 0 for the same reason
	 * with group 8.
	 */
	public static final int intFlagOne;
	public static final int intFlagEight;
	/**
	 * Int bits for properties 50–53, 55 and 56, which gives 111.
	 */
	public static final int intFlagTwo;
	/**
	 * Int bit 4 only, for property 54, which gives 16.
	 */
	public static final int intFlagFour;
	/**
	 * Int bits for properties 57–60, which gives 1920.
	 */
	public static final int intFlagThirtyTwo;
	/**
	 * Int bits for properties 58–60, which gives 1792.
	 */
	public static final int intFlagSixteen;
	public static final StyleValues defaultValues;

	/**
	 * Writes into result only the properties that are selected by mask (long, properties 0–49) or
	 * flags (int, properties 50–60) and that are set on start or end. For each one it sets the
	 * matching bit in result.setFlags or result.objectFlags. Properties that are not selected keep
	 * whatever result already held.
	 */
	public static final void interpolate(
		StyleValues start,
		StyleValues end,
		StyleFractions source,
		long mask,
		int flags,
		StyleValues result
	) {
		// Both expansions pair long bits 35, 34, 36 and 37 with int bits 0, 1, 2 and 7, so asking
		// for either form of properties 50, 51, 52 or 57 selects both forms.
		long expandedMask = expandLongFlags(flags, mask);
		int intMask = expandIntFlags(flags, mask);
		// A property counts as present if either side has it. A property set only on end is still
		// blended, using start's stored field.
		int copyMask = intMask & (start.objectFlags | end.objectFlags);
		long copyLong = (start.setFlags | end.setFlags) & expandedMask;
		// Properties that are blended in their object form are not blended as raw longs.
		if ((copyMask & 0x87) != 0) {
			if ((copyMask & 1) != 0) {
				copyLong &= ~0x800000000L;
			}
			if ((copyMask & 0x80) != 0) {
				copyLong &= ~0x2000000000L;
			}
			if ((copyMask & 2) != 0) {
				copyLong &= ~0x400000000L;
			}
			if ((copyMask & 4) != 0) {
				copyLong &= ~0x1000000000L;
			}
		}
		// Nothing selected is present on either side, so result is left exactly as it was.
		if (copyLong != 0L || copyMask != 0) {
			// NaN marks an unset value: an unset start takes the end, an unset end keeps the start.
			if ((nanAwareMask & copyLong) != 0L) {
				if ((copyLong & 0x10L) != 0L) {
					float r = source.fraction(4);
					float t = start.optional4;
					float u = end.optional4;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					// Worked example: with r = 0.25, start 4 and end 10, the blend is 0.25*10 +
					// 0.75*4 = 5.5. If start is NaN the result is end, whatever r is. If end is
					// NaN the result stays 4. The lerp is always computed, but it is only used
					// when neither side is NaN.
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 16L;
					result.optional4 = t;
				}
				if ((copyLong & 32L) != 0L) {
					float r = source.fraction(5);
					float t = start.optional5;
					float u = end.optional5;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 32L;
					result.optional5 = t;
				}
				if ((copyLong & 64L) != 0L) {
					float r = source.fraction(6);
					float t = start.optional6;
					float u = end.optional6;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 64L;
					result.optional6 = t;
				}
				if ((copyLong & 128L) != 0L) {
					float r = source.fraction(7);
					float t = start.optional7;
					float u = end.optional7;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 128L;
					result.optional7 = t;
				}
				if ((copyLong & 8192L) != 0L) {
					float r = source.fraction(13);
					float t = start.optional13;
					float u = end.optional13;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 8192L;
					result.optional13 = t;
				}
				if ((copyLong & 16384L) != 0L) {
					float r = source.fraction(14);
					float t = start.optional14;
					float u = end.optional14;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 16384L;
					result.optional14 = t;
				}
				if ((copyLong & 32768L) != 0L) {
					float r = source.fraction(15);
					float t = start.optional15;
					float u = end.optional15;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 32768L;
					result.optional15 = t;
				}
				if ((copyLong & 65536L) != 0L) {
					float r = source.fraction(16);
					float t = start.optional16;
					float u = end.optional16;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 65536L;
					result.optional16 = t;
				}
				// Properties 9 and 11, and likewise 10 and 12, exclude each other in result.
				// Writing one clears the other's set bit and stores NaN in it. Because 11 runs
				// after 9, when both are selected the result ends with 11 set and 9 as NaN.
				if ((copyLong & 512L) != 0L) {
					float r = source.fraction(9);
					float t = start.optional9;
					float u = end.optional9;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags = (result.setFlags | 512L) & ~0x800L;
					result.optional9 = t;
					result.optional11 = Float.NaN;
				}
				if ((copyLong & 1024L) != 0L) {
					float r = source.fraction(10);
					float t = start.optional10;
					float u = end.optional10;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags = (result.setFlags | 1024L) & ~0x1000L;
					result.optional10 = t;
					result.optional12 = Float.NaN;
				}
				if ((copyLong & 2048L) != 0L) {
					float r = source.fraction(11);
					float t = start.optional11;
					float u = end.optional11;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					// & binds tighter than |, so this is 2048 | (setFlags & ~512). It sets bit 11
					// and clears bit 9.
					result.setFlags = 2048L | result.setFlags & ~0x200L;
					result.optional11 = t;
					result.optional9 = Float.NaN;
				}
				if ((copyLong & 4096L) != 0L) {
					float r = source.fraction(12);
					float t = start.optional12;
					float u = end.optional12;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags = 4096L | result.setFlags & ~0x400L;
					result.optional12 = t;
					result.optional10 = Float.NaN;
				}
				if ((copyLong & 131072L) != 0L) {
					float r = source.fraction(17);
					float t = start.optional17;
					float u = end.optional17;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 131072L;
					result.optional17 = t;
				}
				if ((copyLong & 524288L) != 0L) {
					float r = source.fraction(19);
					float t = start.optional19;
					float u = end.optional19;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 524288L;
					result.optional19 = t;
				}
				if ((copyLong & 262144L) != 0L) {
					float r = source.fraction(18);
					float t = start.optional18;
					float u = end.optional18;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 262144L;
					result.optional18 = t;
				}
				if ((copyLong & 1048576L) != 0L) {
					float r = source.fraction(20);
					float t = start.optional20;
					float u = end.optional20;
					boolean t1 = Float.isNaN(t);
					boolean t2 = Float.isNaN(u);
					float lerped = r * u + (1.0F - r) * t;
					if (t1) {
						t = u;
					} else if (!t2) {
						t = lerped;
					}
					result.setFlags |= 1048576L;
					result.optional20 = t;
				}
			}
			// Properties 0–3 are blended with MathUtils.lerp and have no NaN handling. Bit 8 is
			// also in scalarMaskA, but only the long-group branch below handles it.
			if ((scalarMaskA & copyLong) != 0L) {
				if ((copyLong & 1L) != 0L) {
					float r = source.fraction(0);
					float val = MathUtils.lerp(start.scalar0, end.scalar0, r);
					result.setFlags |= 1L;
					result.scalar0 = val;
				}
				if ((copyLong & 2L) != 0L) {
					float r = source.fraction(1);
					float val = MathUtils.lerp(start.scalar1, end.scalar1, r);
					result.setFlags |= 2L;
					result.scalar1 = val;
				}
				if ((copyLong & 4L) != 0L) {
					float r = source.fraction(2);
					float val = MathUtils.lerp(start.scalar2, end.scalar2, r);
					result.setFlags |= 4L;
					result.scalar2 = val;
				}
				if ((copyLong & 8L) != 0L) {
					float r = source.fraction(3);
					float val = MathUtils.lerp(start.scalar3, end.scalar3, r);
					result.setFlags |= 8L;
					result.scalar3 = val;
				}
			}
			if ((longMask & copyLong) != 0L) {
				if ((copyLong & 256L) != 0L) {
					float r = source.fraction(8);
					float val = MathUtils.lerp(start.scalar8, end.scalar8, r);
					result.setFlags |= 256L;
					result.scalar8 = val;
				}
				// This long path runs only when neither side has the object form of property 50,
				// because the top of the method cleared bit 35 in that case. The same holds for 51
				// with bit 34 and 52 with bit 36.
				if ((copyLong & 0x800000000L) != 0L) {
					float r = source.fraction(50);
					long t = start.packed50;
					long u = end.packed50;
					result.setPacked50(PackedValues.lerp(t, u, r));
				}
				if ((copyLong & 0x400000000L) != 0L) {
					float r = source.fraction(51);
					long t = start.packed51;
					long u = end.packed51;
					result.setPacked51(PackedValues.lerp(t, u, r));
				}
				// Property 52 is written inline instead of through a setter. Its long bit is set,
				// its object bit (value 4) is cleared and packedObject52 is nulled, so the long
				// form replaces any object form.
				if ((copyLong & 0x1000000000L) != 0L) {
					float r = source.fraction(52);
					long t = start.packed52;
					long u = end.packed52;
					long val = PackedValues.lerp(t, u, r);
					result.setFlags |= 0x1000000000L;
					result.objectFlags &= -5;
					result.packed52 = val;
					result.packedObject52 = null;
				}
			}
			// The object blends here cover int bits 0–3, 5 and 6. Property 57 (bit 7) and property
			// 54 (bit 4) are handled in separate branches below.
			if ((intFlagTwo & copyMask) != 0) {
				if ((copyMask & 1) != 0) {
					float r = source.fraction(50);
					ValueSource t = start.packedObject50;
					long u = start.packed50;
					ValueSource val = end.packedObject50;
					long w = end.packed50;
					// Each side passes its packed long as well as its object, so blendObject can
					// stand in a constant for a side that has only the long.
					ValueSource obj = blendObject(t, u, val, w, r);
					result.setPackedObject50(obj);
				}
				if ((copyMask & 2) != 0) {
					float r = source.fraction(51);
					ValueSource t = start.packedObject51;
					long u = start.packed51;
					ValueSource val = end.packedObject51;
					long w = end.packed51;
					ValueSource obj = blendObject(t, u, val, w, r);
					result.setPackedObject51(obj);
				}
				if ((copyMask & 4) != 0) {
					float r = source.fraction(52);
					ValueSource t = start.packedObject52;
					long u = start.packed52;
					ValueSource val = end.packedObject52;
					long w = end.packed52;
					ValueSource obj = blendObject(t, u, val, w, r);
					result.setPackedObject52(obj);
				}
				if ((copyMask & 64) != 0) {
					float r = source.fraction(56);
					Object t = start.items56;
					Object u = end.items56;
					Object obj = blendArrays(t, u, r);
					// The object bit follows the outcome, so a null blend clears bit 64 rather
					// than leaving a stale mark.
					result.objectFlags = obj != null ? (result.objectFlags | 64) : (result.objectFlags & -65);
					result.items56 = obj;
				}
				if ((copyMask & 32) != 0) {
					float r = source.fraction(55);
					Object t = start.items55;
					Object u = end.items55;
					Object obj = blendArrays(t, u, r);
					result.objectFlags = obj != null ? (result.objectFlags | 32) : (result.objectFlags & -33);
					result.items55 = obj;
				}
				if ((copyMask & 8) != 0) {
					float r = source.fraction(53);
					BlendValue t = start.blend53;
					BlendValue u = end.blend53;
					BlendValue obj;
					// At exactly 0 or 1 the matching side is returned as is, with no equality
					// check and no interpolate call.
					if (r == 0.0F) {
						obj = t;
					} else if (r == 1.0F) {
						obj = u;
					} else {
						Object p = null;
						if (PathUtils.areEqual(t, u)) {
							// Equal values still switch sides: r below 0.5 keeps start, and r =
							// 0.5 already gives end.
							p = (r < 0.5F) ? t : u;
						} else {
							if (t instanceof Interpolatable) {
								p = ((Interpolatable) t).interpolate(r, u);
							}

							if (p == null && u instanceof Interpolatable) {
								// If start cannot blend toward end, end is asked to blend toward
								// start with the mirrored fraction. For example, r = 0.3 calls
								// u.interpolate(0.7, t).
								p = ((Interpolatable) u).interpolate(1 - r, t);
							}

							if (p == null) {
								p = (r < 0.5F) ? t : u;
							}
						}

						BlendValue val = ((p instanceof BlendValue) ? (BlendValue) p : null);
						// A blend that comes back as something other than a BlendValue is dropped
						// in favour of the nearer side.
						obj = (val != null) ? val : ((r < 0.5) ? t : u);
					}

					result.objectFlags |= 8;
					result.blend53 = obj;
				}
			}
			if ((floatMask & copyLong) != 0L) {
				if ((copyLong & 2097152L) != 0L) {
					float r = source.fraction(21);
					float val = MathUtils.lerp(start.floatValue21, end.floatValue21, r);
					result.setFlags |= 2097152L;
					result.floatValue21 = val;
				}
				if ((copyLong & 4194304L) != 0L) {
					float r = source.fraction(22);
					float val = MathUtils.lerp(start.floatValue22, end.floatValue22, r);
					result.setFlags |= 4194304L;
					result.floatValue22 = val;
				}
				if ((copyLong & 8388608L) != 0L) {
					float r = source.fraction(23);
					float val = MathUtils.lerp(start.floatValue23, end.floatValue23, r);
					result.setFlags |= 8388608L;
					result.floatValue23 = val;
				}
				if ((copyLong & 16777216L) != 0L) {
					float r = source.fraction(24);
					float val = MathUtils.lerp(start.floatValue24, end.floatValue24, r);
					result.setFlags |= 16777216L;
					result.floatValue24 = val;
				}
				if ((copyLong & 33554432L) != 0L) {
					float r = source.fraction(25);
					float val = MathUtils.lerp(start.floatValue25, end.floatValue25, r);
					result.setFlags |= 33554432L;
					result.floatValue25 = val;
				}
				if ((copyLong & 67108864L) != 0L) {
					float r = source.fraction(26);
					float val = MathUtils.lerp(start.floatValue26, end.floatValue26, r);
					result.setFlags |= 67108864L;
					result.floatValue26 = val;
				}
				if ((copyLong & 134217728L) != 0L) {
					float r = source.fraction(27);
					float val = MathUtils.lerp(start.floatValue27, end.floatValue27, r);
					result.setFlags |= 134217728L;
					result.floatValue27 = val;
				}
				if ((copyLong & 268435456L) != 0L) {
					float r = source.fraction(28);
					float val = MathUtils.lerp(start.floatValue28, end.floatValue28, r);
					result.setFlags |= 268435456L;
					result.floatValue28 = val;
				}
				if ((copyLong & 536870912L) != 0L) {
					float r = source.fraction(29);
					float val = MathUtils.lerp(start.floatValue29, end.floatValue29, r);
					result.setFlags |= 536870912L;
					result.floatValue29 = val;
				}
				if ((copyLong & 1073741824L) != 0L) {
					float r = source.fraction(30);
					float val = MathUtils.lerp(start.floatValue30, end.floatValue30, r);
					result.setFlags |= 1073741824L;
					result.floatValue30 = val;
				}
				if ((copyLong & 0x100000000L) != 0L) {
					float r = source.fraction(32);
					float val = MathUtils.lerp(start.floatValue32, end.floatValue32, r);
					result.setFlags |= 0x100000000L;
					result.floatValue32 = val;
				}
				if ((copyLong & 0x80000000L) != 0L) {
					float r = source.fraction(31);
					boolean t = start.toggle31;
					boolean u = end.toggle31;
					boolean val2 = r < 0.5F ? t : u;
					result.setFlags |= 0x80000000L;
					result.toggle31 = val2;
				}
			}
			// The second test already implies the first, because intFlagFour is exactly bit 16.
			if ((intFlagFour & copyMask) != 0 && (copyMask & 16) != 0) {
				float r = source.fraction(54);
				ShapeSpec t = start.shape54;
				ShapeSpec u = end.shape54;
				if (t instanceof SimpleShape && u instanceof SimpleShape) {
					SimpleShape shape = (SimpleShape) t;
					SimpleShape shape2 = (SimpleShape) u;
					// Shapes use <= 0.5, so at r = 0.5 they keep start's type or shape. The
					// discrete properties below switch to end at 0.5.
					int type = (r <= 0.5F ? shape : shape2).type;
					long start1 = shape.value;
					long end1 = shape2.value;
					long path = PackedValues.lerp(start1, end1, r);
					SimpleShape shape3 = new SimpleShape(type, path);
					t = shape3;
				} else if (t instanceof EllipseShape && u instanceof EllipseShape) {
					EllipseShape ellipse = (EllipseShape) t;
					EllipseShape ellipse2 = (EllipseShape) u;
					long start1 = ellipse.first;
					long end1 = ellipse2.first;
					long toRound = PackedValues.lerp(start1, end1, r);
					long start2 = ellipse.second;
					long end2 = ellipse2.second;
					long size = PackedValues.lerp(start2, end2, r);
					EllipseShape ellipse3 = new EllipseShape(toRound, size);
					t = ellipse3;
				} else {
					// Mismatched or unknown shape kinds are not blended; they switch from start to
					// end after the halfway point.
					t = (r <= 0.5F) ? t : u;
				}

				result.objectFlags |= 16;
				result.shape54 = t;
			}
			// The long form of property 57. This bit was cleared at the top when either side holds
			// the object form. Writing it clears object bit 128 and nulls packedObject57.
			if ((137438953472L & copyLong) != 0L) {
				float r = source.fraction(57);
				long t = start.packed57;
				long u = end.packed57;
				long val3 = PackedValues.lerp(t, u, r);
				result.setFlags |= 137438953472L;
				result.objectFlags &= -129;
				result.packed57 = val3;
				result.packedObject57 = null;
			}
			// Property 57 is in group 32, not group 2, so its object form is handled outside the
			// group-2 block.
			if ((copyMask & 128) != 0) {
				float r = source.fraction(57);
				ValueSource t = start.packedObject57;
				long u = start.packed57;
				ValueSource val = end.packedObject57;
				long w = end.packed57;
				ValueSource obj = blendObject(t, u, val, w, r);
				result.setPackedObject57(obj);
			}
			// Discrete properties switch from start to end at the halfway point.
			if ((referenceMask & copyLong) != 0L) {
				if ((copyLong & 274877906944L) != 0L) {
					// Start wins only when it is set and either end is unset or the fraction is
					// below 0.5. The fraction is read only when both sides are set. If start is
					// unset, end must be set, since the property reached this point only by being
					// set on one side.
					result.setChoice38(
						((start.setFlags & 274877906944L) != 0L) &&
							(((end.setFlags & 274877906944L) == 0L) ||
								(source.fraction(38) < 0.5)) ? start.getChoice38() : end.getChoice38()
					);
				}
				if ((copyLong & 70368744177664L) != 0L) {
					// The same choice as above, written as nested conditionals. For example, with
					// both sides set and fraction(46) = 0.5, the value comes from end.
					long val4 = (start.setFlags & 70368744177664L) != 0L ? ((end.setFlags & 70368744177664L) != 0L ? ((source.fraction(46) < 0.5) ? start : end).choice46 : start.choice46) : end.choice46;
					result.setFlags |= 70368744177664L;
					result.choice46 = val4;
				}
				if ((copyLong & 140737488355328L) != 0L) {
					long val5 = (start.setFlags & 140737488355328L) != 0L ? ((end.setFlags & 140737488355328L) != 0L ? ((source.fraction(47) < 0.5) ? start : end).choice47 : start.choice47) : end.choice47;
					result.setFlags |= 140737488355328L;
					result.choice47 = val5;
				}
				if ((copyLong & 281474976710656L) != 0L) {
					long val6 = (start.setFlags & 281474976710656L) != 0L ? ((end.setFlags & 281474976710656L) != 0L ? ((source.fraction(48) < 0.5) ? start : end).choice48 : start.choice48) : end.choice48;
					result.setFlags |= 281474976710656L;
					result.choice48 = val6;
				}
				if ((copyLong & 8796093022208L) != 0L) {
					float val7 = (start.setFlags & 8796093022208L) != 0L ? ((end.setFlags & 8796093022208L) != 0L ? ((source.fraction(43) < 0.5) ? start : end).choice43 : start.choice43) : end.choice43;
					result.setFlags |= 8796093022208L;
					result.choice43 = val7;
				}
				if ((copyLong & 562949953421312L) != 0L) {
					if ((start.setFlags & 562949953421312L) != 0L && (end.setFlags & 562949953421312L) != 0L) {
						source.fraction(49);
					}

					// Marks property 49 as set in result. No value for it is written here.
					result.setFlags |= 562949953421312L;
				}
				if ((copyLong & 2199023255552L) != 0L) {
					result.setChoice41(
						((start.setFlags & 2199023255552L) != 0L) &&
							(((end.setFlags & 2199023255552L) == 0L) ||
								(source.fraction(41) < 0.5)) ? start.getChoice41() : end.getChoice41()
					);
				}
				if ((copyLong & 4398046511104L) != 0L) {
					result.setChoice42(
						((start.setFlags & 4398046511104L) != 0L) &&
							(((end.setFlags & 4398046511104L) == 0L) ||
								(source.fraction(42) < 0.5)) ? start.getChoice42() : end.getChoice42()
					);
				}
				if ((copyLong & 17592186044416L) != 0L) {
					result.setChoice44(
						((start.setFlags & 17592186044416L) != 0L) &&
							(((end.setFlags & 17592186044416L) == 0L) ||
								(source.fraction(44) < 0.5)) ? start.getChoice44() : end.getChoice44()
					);
				}
				if ((copyLong & 35184372088832L) != 0L) {
					result.setChoice45(
						((start.setFlags & 35184372088832L) != 0L) &&
							(((end.setFlags & 35184372088832L) == 0L) ||
								(source.fraction(45) < 0.5)) ? start.getChoice45() : end.getChoice45()
					);
				}
				if ((copyLong & 549755813888L) != 0L) {
					result.setChoice39(
						((start.setFlags & 549755813888L) != 0L) &&
							(((end.setFlags & 549755813888L) == 0L) ||
								(source.fraction(39) < 0.5)) ? start.getChoice39() : end.getChoice39()
					);
				}
				if ((copyLong & 1099511627776L) != 0L) {
					result.setChoice40(
						((start.setFlags & 1099511627776L) != 0L) &&
							(((end.setFlags & 1099511627776L) == 0L) ||
								(source.fraction(40) < 0.5)) ? start.getChoice40() : end.getChoice40()
					);
				}
			}
			// Group 16 within the int properties covers 58–60.
			if ((intFlagSixteen & copyMask) != 0) {
				if ((copyMask & 256) != 0) {
					if ((start.objectFlags & 256) != 0 && (end.objectFlags & 256) != 0) {
						source.fraction(58);
					}

					// Marks property 58 as set in result's object flags. No value for it is
					// written here.
					result.objectFlags |= 256;
				}
				if ((copyMask & 512) != 0) {
					DiscreteValue val13 = (start.objectFlags & 512) != 0 ? ((end.objectFlags & 512) != 0 ? ((source.fraction(59) < 0.5) ? start : end).choice59 : start.choice59) : end.choice59;

					result.objectFlags |= 512;
					result.choice59 = val13;
				}
				// Follows the same start/end rule as choice59, spelled out as ifs.
				if ((copyMask & 1024) != 0) {
					TextIndentValue indent;
					if ((start.objectFlags & 1024) != 0) {
						if ((end.objectFlags & 1024) != 0) {
							if (source.fraction(60) < 0.5) {
								indent = start.textIndent;
							} else {
								indent = end.textIndent;
							}
						} else {
							indent = start.textIndent;
						}
					} else {
						indent = end.textIndent;
					}

					result.objectFlags |= 1024;
					result.textIndent = indent;
				}
			}
		}
	}

	/**
	 * Blends two optional object values, each backed by a packed long. Returns null only when both
	 * objects are null. Otherwise it returns a ValueSource, falling back to the nearer side when
	 * no blend is produced.
	 */
	public static final ValueSource blendObject(
		ValueSource t,
		long start,
		ValueSource u,
		long end,
		float fraction
	) {
		if (t == null && u == null) {
			return null;
		} else {
			// Only one side can be null at this point. That side becomes a ConstantValueSource of
			// its packed long, so there are always two objects to compare and blend.
			if (t == null) {
				t = new ConstantValueSource(start);
			} else if (u == null) {
				u = new ConstantValueSource(end);
			}

			Object blended = null;
			// Equal sources are not interpolated. The result switches at 0.5, where end is
			// returned.
			if (t.equals(u)) {
				blended = (fraction < 0.5F) ? t : u;
			} else {
				if (t instanceof Interpolatable) {
					blended = ((Interpolatable) t).interpolate(fraction, u);
				}

				if (blended == null && u instanceof Interpolatable) {
					// The second attempt asks u to blend toward t with 1 - fraction. For example,
					// 0.2 becomes 0.8.
					blended = ((Interpolatable) u).interpolate(1 - fraction, t);
				}

				if (blended == null) {
					blended = (fraction < 0.5F) ? t : u;
				}
			}

			// Any blend that is not a ValueSource falls back to the nearer side, as when nothing
			// interpolated.
			ValueSource candidate = ((blended instanceof ValueSource) ? (ValueSource) blended : null);
			if (candidate != null) {
				return candidate;
			} else {
				return fraction < 0.5 ? t : u;
			}
		}
	}

	/**
	 * Returns null when both inputs are null, or when neither is an Object[] (for example, two
	 * single items). Otherwise it returns an ArrayItem[] whose length is the longer side's length.
	 */
	public static final Object blendArrays(Object t, Object u, float fraction) {
		if (t == null && u == null) {
			return null;
		} else {
			boolean startIsArray = t instanceof Object[];
			boolean endIsArray = u instanceof Object[];
			if (!startIsArray && !endIsArray) {
				return null;
			}

			Object[] startItems;
			if (startIsArray) {
				startItems = (ArrayItem[]) t;
			} else {
				// A lone, non-array item on one side is treated as a one-element array.
				startItems = new ArrayItem[] { (ArrayItem) t };
			}

			Object[] endItems;
			if (endIsArray) {
				endItems = (ArrayItem[]) u;
			} else {
				endItems = new ArrayItem[] { (ArrayItem) u };
			}

			// For example, 2 start items and 3 end items give a result of length 3.
			int size = Math.max(startItems.length, endItems.length);
			ArrayItem[] blended = new ArrayItem[size];

			for (int index = 0; index < size; index++) {
				blended[index] = null;
			}

			// Items are looked up pairwise, but every slot of the result stays empty.
			for (int index = 0; index < size; index++) {
				ArrayItem startItem = (ArrayItem) ArrayUtils.getOrNull(index, startItems);
				ArrayItem endItem = (ArrayItem) ArrayUtils.getOrNull(index, endItems);
				blended[index] = null;
			}

			return blended;
		}
	}

	/**
	 * Packs the properties 50–60 that are in the given group into an int, with property N at bit
	 * N-50. For example, group 2 gives properties 50–53, 55 and 56, so bits 0–3, 5 and 6, which is
	 * 111.
	 */
	public static final int toIntMask(int group) {
		int mask = 0;

		for (int bit = 50; bit < 61; bit++) {
			if ((propertyFlags[bit] & group) != 0) {
				mask |= 1 << bit - 50;
			}
		}

		return mask;
	}

	/**
	 * Maps an int property mask to the group bits it touches. For example, 16 (property 54) gives
	 * 4, and 512 (property 59) gives 32 | 16 = 48. intFlagOne and intFlagEight are 0, so bits 1
	 * and 8 never appear in the output.
	 */
	public static final int toIntFlags(int flags) {
		int scalarBits = (intFlagOne & flags) != 0 ? 1 : 0;
		int nanAwareBits = (intFlagEight & flags) != 0 ? 8 : 0;
		int longBits = (intFlagTwo & flags) != 0 ? 2 : 0;
		int floatBits = (intFlagFour & flags) != 0 ? 4 : 0;
		int booleanBits = (intFlagThirtyTwo & flags) != 0 ? 32 : 0;
		int referenceBits = (intFlagSixteen & flags) != 0 ? 16 : 0;
		return scalarBits | nanAwareBits | longBits | floatBits | booleanBits | referenceBits;
	}

	/**
	 * Packs the properties 0–49 that are in the given group into a long, with property N at bit N.
	 * For example, group 4 sets bits 21 to 32.
	 */
	public static final long toLongMask(int group) {
		long mask = 0L;

		for (int index = 0; index < 50; index++) {
			if ((propertyFlags[index] & group) != 0) {
				mask |= 1L << (byte) index;
			}
		}

		return mask;
	}

	/**
	 * The long counterpart of toIntFlags. For example, a mask with only bit 38 gives 32 | 16 = 48,
	 * because property 38 is in both groups.
	 */
	public static final int fromLongMask(long mask) {
		long scalarBits = scalarMaskA & mask;
		return ((scalarBits != 0L ? 1 : 0) | ((nanAwareMask & mask) != 0L ? 8 : 0) | ((longMask & mask) != 0L ? 2 : 0) | ((floatMask & mask) != 0L ? 4 : 0) | ((booleanMask & mask) != 0L ? 32 : 0)) | ((referenceMask & mask) != 0L ? 16 : 0);
	}

	/**
	 * Adds the int bit for each property whose packed-long bit is in longMask. Bit 35 adds 1, 37
	 * adds 128, 34 adds 2 and 36 adds 4. The outer test against bits 34–37 skips all of this when
	 * none of them is present.
	 */
	public static final int expandIntFlags(int intMask, long longMask) {
		int m = intMask;
		if ((longMask & 0x3c00000000L) != 0L) {
			if ((longMask & 0x800000000L) != 0L) {
				m = intMask | 1;
			}

			if ((longMask & 0x2000000000L) != 0L) {
				m |= 128;
			}

			if ((longMask & 0x400000000L) != 0L) {
				m |= 2;
			}

			if ((longMask & 0x1000000000L) != 0L) {
				m |= 4;
			}
		}

		return m;
	}

	/**
	 * The reverse of expandIntFlags. Int bits 0, 7, 1 and 2 add long bits 35, 37, 34 and 36.
	 */
	public static final long expandLongFlags(int intMask, long longMask) {
		long m = longMask;
		if ((intMask & 0x87) != 0) {
			if ((intMask & 1) != 0) {
				m = longMask | 0x800000000L;
			}

			if ((intMask & 0x80) != 0) {
				m |= 0x2000000000L;
			}

			if ((intMask & 2) != 0) {
				m |= 0x400000000L;
			}

			if ((intMask & 4) != 0) {
				m |= 0x1000000000L;
			}
		}

		return m;
	}

	static {
		// propertyFlags must be filled before the toLongMask and toIntMask calls below, because
		// they read it. The order of the |= lines among themselves does not matter. Property 8
		// gets 3, putting it in groups 1 and 2. The value 48 puts a property in groups 16 and 32.
		propertyFlags[2] |= 1;
		propertyFlags[3] |= 1;
		propertyFlags[0] |= 1;
		propertyFlags[1] |= 1;
		propertyFlags[6] |= 8;
		propertyFlags[7] |= 8;
		propertyFlags[4] |= 8;
		propertyFlags[5] |= 8;
		propertyFlags[8] |= 3;
		propertyFlags[35] |= 2;
		propertyFlags[50] |= 2;
		propertyFlags[9] |= 8;
		propertyFlags[10] |= 8;
		propertyFlags[11] |= 8;
		propertyFlags[12] |= 8;
		propertyFlags[13] |= 8;
		propertyFlags[14] |= 8;
		propertyFlags[15] |= 8;
		propertyFlags[16] |= 8;
		propertyFlags[17] |= 8;
		propertyFlags[18] |= 8;
		propertyFlags[19] |= 8;
		propertyFlags[20] |= 8;
		propertyFlags[21] |= 4;
		propertyFlags[22] |= 4;
		propertyFlags[23] |= 4;
		propertyFlags[24] |= 4;
		propertyFlags[25] |= 4;
		propertyFlags[29] |= 4;
		propertyFlags[30] |= 4;
		propertyFlags[26] |= 4;
		propertyFlags[27] |= 4;
		propertyFlags[28] |= 4;
		propertyFlags[32] |= 4;
		propertyFlags[34] |= 2;
		propertyFlags[51] |= 2;
		propertyFlags[36] |= 2;
		propertyFlags[52] |= 2;
		propertyFlags[31] |= 4;
		propertyFlags[53] |= 2;
		propertyFlags[54] |= 4;
		propertyFlags[55] |= 2;
		propertyFlags[56] |= 2;
		propertyFlags[37] |= 32;
		propertyFlags[57] |= 32;
		propertyFlags[58] |= 48;
		propertyFlags[59] |= 48;
		propertyFlags[60] |= 48;
		propertyFlags[46] |= 48;
		propertyFlags[47] |= 48;
		propertyFlags[48] |= 48;
		propertyFlags[43] |= 48;
		propertyFlags[49] |= 48;
		propertyFlags[39] |= 48;
		propertyFlags[40] |= 48;
		propertyFlags[41] |= 48;
		propertyFlags[42] |= 48;
		propertyFlags[44] |= 48;
		propertyFlags[45] |= 48;
		propertyFlags[38] |= 48;
		// Each mask is derived once from the filled table. Changing a property's group above
		// changes which branch of interpolate handles it.
		scalarMaskA = toLongMask(1);
		nanAwareMask = toLongMask(8);
		longMask = toLongMask(2);
		floatMask = toLongMask(4);
		booleanMask = toLongMask(32);
		referenceMask = toLongMask(16);
		intFlagOne = toIntMask(1);
		intFlagEight = toIntMask(8);
		intFlagTwo = toIntMask(2);
		intFlagFour = toIntMask(4);
		intFlagThirtyTwo = toIntMask(32);
		intFlagSixteen = toIntMask(16);
		defaultValues = new StyleValues();
	}
}
