/*
 * Draws an icon from a vector image or from a painter, where a is the vector entry and it hands
 * its work to b, the painter entry. Each parameter gets a 3-bit slot in the changed and dirty
 * masks: source in bits 1-2, description in 4-6, modifier in 7-9 and tint in 10-12. a fills its
 * slots and passes them on, so b can reuse them instead of recomputing. Both store a restart
 * object holding their arguments, so the same call can be replayed.
 */
package unnamed;

public abstract class IconComposables {
    public static final Modifier a = SizeModifierAliases.h(EmptyModifierAlias.a, ComposeStatics.v);

    /**
     * Icon from source: VectorPainters.l turns it into a painter, which b then draws. Bits 2 and 3 of
     * defaults mean modifier and tint were omitted.
     */
    public static final void a(ImageVector source, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        composer.Y(-126890956);
        // The source slot is always filled, whatever changed holds: 4 when composer.f returns
        // true, otherwise 2.
        int dirty = (composer.f(source) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        // A defaulted modifier fills its whole slot with 0x180 without consulting the composer.
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // An omitted tint is reported as same here and read from ContentColorLocal.a later.
        int dirty2 = dirty | ((defaults & 8) == 0 && composer.e(tint) ? 2048 : 1024);
        Modifier resolvedModifier;
        // The second argument is false only when every slot holds its lower value and bit 0 is
        // clear: 2|16|128|1024 = 1170, which is what dirty2 & 0x493 then gives.
        if (composer.N(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 8) != 0) {
                    // A defaulted tint has its slot cleared even on this path, so b decides for
                    // itself whether the tint changed.
                    dirty2 &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = EmptyModifierAlias.a;
                }
                if ((defaults & 8) != 0) {
                    tint = ((ColorValue) composer.j(ContentColorLocal.a)).value;
                    dirty2 &= ~0x1c00;
                }
            }
            resolvedModifier = modifier;
            composer.q();
            // The painter slot is passed as zero with bit 8 set, so b fills it itself through
            // composer.h rather than composer.f; the other three slots pass through unchanged.
            b(VectorPainters.l(source, composer), contentDescription, resolvedModifier, tint, composer, dirty2 & 0x70 | 8 | dirty2 & 0x380 | dirty2 & 0x1c00);
        } else {
            composer.Q();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // resolvedModifier is stored rather than the raw argument, so a replay carries
            // EmptyModifierAlias.a when the modifier was defaulted.
            scope.block = new VectorIconRestart(source, contentDescription, resolvedModifier, tint, changed, defaults);
        }
    }

    public static final void b(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        composer.Y(-2142239481);
        int dirty;
        if ((changed & 6) == 0) {
            // A zero painter slot in changed means the caller reported nothing, so it is filled
            // here; bit 8 of changed picks composer.h over composer.f.
            dirty = (((changed & 8) == 0 ? composer.f(painter) : composer.h(painter)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.e(tint) ? 2048 : 1024;
        }
        int one = 1;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            // Worked cases for the tint slot. A cleared slot gives 0 ^ 0xc00 = 3072 > 2048, so
            // composer.e(tint) decides. Slot 1024 gives 2048, which is not greater, so the tint
            // counts as unchanged. Slot 2048 counts as changed through the second test.
            int tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.e(tint) || (dirty & 0xc00) == 2048 ? 1 : 0;
            Object filterValue = composer.K();
            Dispatcher empty = ComposerSentinels.EMPTY;
            // The filter is rebuilt only when the tint changed or the slot holds the EMPTY
            // sentinel, and g0 stores it for later passes.
            if (tintChanged != 0 || filterValue == empty) {
                // No color filter when the tint is the unspecified color
                filterValue = ColorValue.same(tint, ColorValue.UNSPECIFIED) ? null : new TintFilter(5, tint);
                composer.g0(filterValue);
            }
            TintFilter colorFilter = (TintFilter) filterValue;
            // semantics is built from this value while it still holds EmptyModifierAlias.a, before
            // the size fallback below may reassign it.
            Modifier sizeModifier = EmptyModifierAlias.a;
            Modifier semantics;
            if (contentDescription != null) {
                composer.W(-537002883);
                // The description counts as changed only when its slot holds 32.
                int descriptionChanged = (dirty & 0x70) != 32 ? 0 : one;
                Object semanticsBlock = composer.K();
                if (descriptionChanged != 0 || semanticsBlock == empty) {
                    semanticsBlock = new ContentDescriptionSemantics(contentDescription, 7);
                    composer.g0(semanticsBlock);
                }
                semantics = SemanticsShortcuts.b(sizeModifier, false, (ShrunkLambdaFunction) semanticsBlock);
                composer.p(false);
            } else {
                composer.W(-536844101);
                composer.p(false);
                semantics = sizeModifier;
            }
            // Fall back to the default size when the painter's size is unspecified or infinite
            if (!PackedSizeUtils.a(painter.e(), 9205357640488583168L)) {
                long size = painter.e();
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    sizeModifier = IconComposables.a;
                }
            } else {
                sizeModifier = IconComposables.a;
            }
            BoxShortcuts.a(ModifierAndProfileUtils.B(modifier.c(sizeModifier), painter, 0.0F, colorFilter, 22).c(semantics), composer, 0);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.block = new PainterIconRestart(painter, contentDescription, modifier, tint, changed);
        }
    }
}
