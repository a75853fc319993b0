/*
 * Static helpers for Compose screens: modifier and padding builders, animation and flow factories
 * driven by default bit masks, a span encoder that turns styled text into a clip, a recursive
 * view-to-window matrix walk, and a baseline profile installer. The larger screens are built from
 * the smaller helpers here: hostsScreen can open up to three confirmDialog calls, confirmDialog
 * and logsContent both end in renderSlotLayout, and the placeholders use paddingAll and
 * paddingValuesOrZero. installProfile and writeLastUpdateTime share one stamp file in the files
 * directory. A non-forced install is skipped when the stored long equals the package's last update
 * time, and the stamp is rewritten only after a profile write succeeds. Inside installProfile the
 * parse, metadata merge, serialize and write steps run in that order and pass their results
 * through fields of one DeviceProfileWriter, which the later steps clear.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.channels.BufferOverflow;
import androidx.compose.animation.core.Animatable;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Static helpers for the Compose screens, modifiers and profile installation. Most methods taking
 * Composer share one shape. They build dirty from changed and branch on composer.N, with composer.Q on
 * the other arm. At the end they store a restart lambda in composer.r().d, built from the original
 * changed, when composer.r() is non-null.
 */
public abstract class UiHelpers2 {
    public static ImageVector lazyHolder;
    /**
     * Each of these eight constants is one instance created at class load, so every reader of a
     * field gets the same object. The positive set fills every component with
     * Float.POSITIVE_INFINITY and the negative set below uses Float.NEGATIVE_INFINITY, for one to
     * four components.
     */
    public static final AnimationVector1D POSITIVE_INFINITY_1D = new AnimationVector1D(Float.POSITIVE_INFINITY);
    public static final AnimationVector2D POSITIVE_INFINITY_2D = new AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector3D POSITIVE_INFINITY_3D = new AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);
    public static final AnimationVector4D POSITIVE_INFINITY_4D = new AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector1D NEGATIVE_INFINITY_1D = new AnimationVector1D(Float.NEGATIVE_INFINITY);
    public static final AnimationVector2D NEGATIVE_INFINITY_2D = new AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector3D NEGATIVE_INFINITY_3D = new AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);
    public static final AnimationVector4D NEGATIVE_INFINITY_4D = new AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final ColorSchemeKeyTokens CONTAINER_COLOR;
    public static final ColorSchemeKeyTokens DISABLED_CONTAINER_COLOR;
    public static final ColorSchemeKeyTokens DISABLED_LABEL_COLOR;
    public static final float DEFAULT_OPACITY;
    public static final ColorSchemeKeyTokens LABEL_COLOR;
    public static final TypographyKeyTokens LABEL_FONT;
    public static final ShapeRole SHAPE_TOKEN;
    public static final Symbol NO_VALUE;
    public static final Symbol NONE;
    public static final Symbol PENDING;

    static {
        CONTAINER_COLOR = ColorSchemeKeyTokens.SecondaryContainer;
        DISABLED_CONTAINER_COLOR = ColorSchemeKeyTokens.OnSurface;
        // Copies the field assigned just above, so both disabled tokens are
        // ColorSchemeKeyTokens.OnSurface. Java rejects reading a blank final before it is
        // definitely assigned, so this assignment must stay after that one.
        DISABLED_LABEL_COLOR = DISABLED_CONTAINER_COLOR;
        DEFAULT_OPACITY = 1.0F;
        LABEL_COLOR = ColorSchemeKeyTokens.OnSecondaryContainer;
        LABEL_FONT = TypographyKeyTokens.LabelLarge;
        SHAPE_TOKEN = new ShapeRole(11);
        // Each of the three marker fields holds its own Symbol, built once from its name string
        // when the class loads.
        NO_VALUE = new Symbol("NO_VALUE");
        NONE = new Symbol("NONE");
        PENDING = new Symbol("PENDING");
    }

    /**
     * Only the fourth constructor argument gets f, the slot paddingValuesOf names bottom, and the
     * other three are 0. Example: bottomInsets(16) gives (0, 0, 0, 16).
     */
    public static PaddingValuesImpl bottomInsets(float f) {
        return new PaddingValuesImpl(0.0F, 0.0F, 0.0F, f);
    }

    // The array length must be a power of two.
    public static final void setAtWrappedIndex(Object[] array, long index, Object value) {
        // The cast to int happens before masking, and & binds more loosely than -, so the slot is
        // (int) index & (length - 1). Example: length 8 and index 13 give 13 & 7 = 5, and index -1
        // gives 7, so negative indexes also land inside the array.
        array[(int) index & array.length - 1] = value;
    }

    public static final Modifier modifyWith(Modifier modifier, ShrunkSuspendFunction2 block) {
        // Builds a CallbackNodeElement around block and hands it to modifier.c, the same call that
        // every Modifier helper in this class ends with.
        return modifier.c(new CallbackNodeElement(block));
    }

    public static final Modifier withDelay(Modifier modifier, long cycleMs, ShapeSpec delayFn) {
        // cycleMs and delayFn go into the SolidBackgroundElement unchanged. No range check is made
        // here, so zero or negative values reach the element as given.
        return modifier.c(new SolidBackgroundElement(cycleMs, delayFn));
    }

    public static final float calculateStartPadding(PaddingValues floatProvider, LayoutDirection layoutDirection) {
        // Start and end read opposite members of floatProvider. For Ltr, start comes from
        // floatProvider.b and end from floatProvider.a, and for any other direction the two swap,
        // so one direction always reads both members, one for each edge.
        if (layoutDirection == LayoutDirection.Ltr) {
            return floatProvider.b(layoutDirection);
        }
        return floatProvider.a(layoutDirection);
    }

    public static final float calculateEndPadding(PaddingValues floatProvider, LayoutDirection layoutDirection) {
        // Mirror of calculateStartPadding. A change to the mapping in one method must be made in
        // the other too, or start and end can end up reading the same member.
        if (layoutDirection == LayoutDirection.Ltr) {
            return floatProvider.a(layoutDirection);
        }
        return floatProvider.b(layoutDirection);
    }

    public static void checkRadix(int i) {
        // Accepts 2 through 36 inclusive, so 1 and 37 both throw; the message prints the allowed
        // range through IndexRange(2, 36).
        if (2 > i || i >= 37) {
            throw new IllegalArgumentException("radix " + i + " was not in valid range " + new IndexRange(2, 36));
        }
    }

    public static Modifier appendSelectable(Modifier modifier, InteractionSource interactionSource, Indication indication, boolean z, AccessibilityRole role,
            ActionFunction block, int i) {
        // Bit 4 of i forces z to true and bit 16 forces role to null. No other bit of i is read,
        // so interactionSource, indication and block have no default and are used as passed.
        boolean z2 = (i & 4) != 0 ? true : z;
        AccessibilityRole roleValue = (i & 16) != 0 ? null : role;
        Modifier t;
        // Both branches build the same ClickableModifierElement and differ only in whether indication is passed.
        if (indication != null) {
            t = new ClickableModifierElement(interactionSource, indication, false, z2, null, roleValue, block);
        } else if (indication == null) {
            t = new ClickableModifierElement(interactionSource, null, false, z2, null, roleValue, block);
        } else {
            EmptyModifier modifierCompanion = EmptyModifierAlias.a;
            t = interactionSource != null
                    ? IndicationModifier.a(modifierCompanion, interactionSource, indication)
                            .c(new ClickableModifierElement(interactionSource, null, false, z2, null, roleValue, block))
                    : ModifierHelpers.t(modifierCompanion, new IndicationClickable(indication, z2, roleValue, block));
        }
        return modifier.c(t);
    }

    public static Modifier appendSemantics(Modifier modifier, boolean z, String str, AccessibilityRole role, ActionFunction block, int i) {
        // Unlike appendSelectable, the element gets null for both the interaction source and the
        // indication, and true as its third argument. Bits 1, 2 and 4 of i default z to true, str
        // to null and role to null, in that order. Example: i = 6 keeps z and clears str and role.
        return modifier.c(new ClickableModifierElement(null, null, true, (i & 1) != 0 ? true : z, (i & 2) != 0 ? null : str,
                (i & 4) != 0 ? null : role, block));
    }

    public static final boolean charsEqualIgnoreCase(char c, char c2, boolean z) {
        // Identical chars match whether or not z is set, so z only matters for chars that differ.
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        // Upper-casing both chars and then lower-casing both results catches pairs whose
        // upper-case forms differ but whose lower-case forms meet. Comparing in only one case
        // would miss such pairs.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final kotlinx.coroutines.flow.Flow fuseSharedFlow(SharedFlow flow, kotlin.coroutines.CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The flow is returned as is only when capacity is 0 or -3 and onBufferOverflow is
        // SUSPEND. Any other capacity, or any other overflow policy, gets a
        // ChannelFlowOperatorImpl wrapper. Example: capacity 64 with SUSPEND is wrapped, and so is
        // capacity 0 with DROP_OLDEST.
        if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
            return new kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl(flow, context, capacity, onBufferOverflow);
        }
        return flow;
    }

    public static InfiniteRepeatableSpec infiniteRepeatableSpec(AnimationSpec animation, RepeatMode repeatMode, int defaults) {
        // Bit 2 of defaults replaces repeatMode with RepeatMode.Restart. Bit 1 is not read, so
        // animation is always used as passed.
        RepeatMode mode = (defaults & 2) != 0 ? RepeatMode.Restart : repeatMode;
        return new InfiniteRepeatableSpec(animation, mode);
    }

    public static final boolean isNavigationKey(KeyEvent keyEvent) {
        // ScreenHelpers.K turns the event into a long, which KeyCodes.a tests against four
        // constants. The result is true when any one of them matches and false for every other
        // key.
        long type = ScreenHelpers.K(keyEvent);
        return KeyCodes.a(type, KeyCodes.h) || KeyCodes.a(type, KeyCodes.r) || KeyCodes.a(type, KeyCodes.E) || KeyCodes.a(type, KeyCodes.q);
    }

    public static boolean isWhitespaceOrSpace(char c) {
        // isWhitespace excludes non-breaking spaces such as U+00A0, and isSpaceChar excludes
        // control whitespace such as tab and newline, so combining them with or accepts both
        // groups.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final Modifier appendPointerInput(Modifier modifier, ScopedSlotContent block) {
        return modifier.c(new LayoutBlockElement(block));
    }

    public static void writeLastUpdateTime(PackageInfo packageInfo, File filesDir) {
        // installProfile reads the same file name for its stamp check. Both names must stay
        // identical, or the installer never sees its own stamp and rewrites the profile on every
        // run.
        File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        // Opening the stream truncates any earlier stamp. An IOException while opening or writing
        // is caught and dropped, so this method never throws for file errors; a failed stamp only
        // makes the next installProfile call do the full write again.
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            // Writes exactly eight bytes, the big-endian long that installProfile later reads back
            // with readLong and compares with packageInfo.lastUpdateTime.
            dataOutputStream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException unused) {
        }
    }

    public static final Modifier appendPaddingValues(Modifier modifier, PaddingValues values) {
        return modifier.c(new PaddingValuesElement(values));
    }

    public static final Modifier paddingAll(Modifier modifier, float f) {
        // All four constructor arguments get f. Example: paddingAll(modifier, 24) gives 24 on each
        // side, as used by emptyLogsPlaceholder and errorPlaceholder.
        return modifier.c(new RtlAwarePaddingElement(f, f, f, f));
    }

    public static final Modifier paddingHorizontalVertical(Modifier modifier, float f, float f2) {
        // f fills the first and third constructor slots and f2 the second and fourth, the
        // positions that paddingValuesOf names start/end and top/bottom.
        return modifier.c(new RtlAwarePaddingElement(f, f2, f, f2));
    }

    public static Modifier paddingHorizontalVerticalOrZero(Modifier modifier, float f, float f2, int i) {
        // Bit 1 of i zeroes f and bit 2 zeroes f2 before delegating. Example: i = 3 passes 0 for
        // both, whatever f and f2 were.
        return paddingHorizontalVertical(modifier, (i & 1) != 0 ? 0.0F : f, (i & 2) != 0 ? 0.0F : f2);
    }

    public static final Modifier paddingValues(Modifier modifier, float f, float f2, float f3, float f4) {
        return modifier.c(new RtlAwarePaddingElement(f, f2, f3, f4));
    }

    public static Modifier paddingValuesOrZero(Modifier modifier, float f, float f2, float f3, float f4, int i) {
        // Bits 1, 2, 4 and 8 of i zero f, f2, f3 and f4 respectively. Example: i = 13 (8 + 4 + 1)
        // with (0, 12, 0, 0) zeroes the first, third and fourth values and keeps only f2 = 12,
        // which is how the placeholders put 12 above a title.
        return paddingValues(modifier, (i & 1) != 0 ? 0.0F : f, (i & 2) != 0 ? 0.0F : f2, (i & 4) != 0 ? 0.0F : f3,
                (i & 8) != 0 ? 0.0F : f4);
    }

    public static int roundToIntOrThrow(float f) {
        // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2. Infinities saturate to
        // Integer.MAX_VALUE or Integer.MIN_VALUE rather than failing; only NaN takes the error
        // path.
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        ErrorReporter.failRequirement("Cannot round NaN value.");
        return 0;
    }

    public static long roundToLongOrThrow(double d) {
        // Same rule as roundToIntOrThrow, applied to doubles: Math.round(double) rounds halves up
        // and clamps to the long range, and only NaN is rejected.
        if (!Double.isNaN(d)) {
            return Math.round(d);
        }
        ErrorReporter.failRequirement("Cannot round NaN value.");
        return 0L;
    }

    public static IntState newZeroState() {
        return new IntState(0);
    }

    public static SpringSpec newAnimationSpec(float f, float f2, Object obj, int i) {
        // Each set bit of i swaps one argument for a default: bit 1 gives damping 1.0, bit 2 gives
        // stiffness 1500 and bit 4 gives a null threshold. Example: i = 3 with f = 0.5 and f2 =
        // 200 ignores both and builds SpringSpec(1.0, 1500, obj).
        float dampingRatio = (i & 1) != 0 ? 1.0F : f;
        float stiffness = (i & 2) != 0 ? 1500.0F : f2;
        Object visibilityThreshold = (i & 4) != 0 ? null : obj;
        return new SpringSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    public static final void renderSlotLayout(ActionFunction screens, ComposableLambdaHolder initScreen, Modifier modifier, ShrunkSuspendFunction2 dismissButton,
            ShrunkSuspendFunction2 icon, ShrunkSuspendFunction2 title, ShrunkSuspendFunction2 text, ShapeSpec shape, long containerColor, long iconColor, long titleColor,
            long textColor, DialogProperties properties, Composer composer, int changed, int defaults) {
        // dirty holds three-bit slots at bits 3k + 1 to 3k + 3, one per parameter in order from
        // screens (k = 0) through shape (k = 7), plus two higher slots at 0x6000000 and
        // 0x30000000. Bit 0 stands apart from all the slots.
        composer.Y(94478519);
        int dirty;
        // For each slot, the code adds 4 when the composer.h or composer.f test is true and 2 when
        // it is false, but only when changed has no bit in that slot. A caller that already filled
        // a slot keeps its own value.
        if ((changed & 6) == 0) {
            dirty = (composer.h(screens) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(initScreen) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier = modifier;
        // A defaulted modifier gets 0x180, both bits of its slot, without composer.f being called
        // on the passed value. dismissButton and icon below follow the same rule.
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        int dismissDefault = defaults & 8;
        ShrunkSuspendFunction2 currentDismiss = dismissButton;
        if (dismissDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.h(dismissButton) ? 2048 : 1024;
        }
        int iconDefault = defaults & 0x10;
        ShrunkSuspendFunction2 currentIcon = icon;
        if (iconDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.h(icon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(title) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(text) ? 1048576 : 524288;
        }
        ShapeSpec currentShape = shape;
        if ((0xc00000 & changed) == 0) {
            // When bit 0x80 of defaults is set, the composer.f test is skipped and the slot gets
            // 4194304, its lower value, because the passed shape will be replaced from the theme.
            dirty |= (defaults & 0x80) == 0 && composer.f(shape) ? 8388608 : 4194304;
        }
        // The two highest slots receive only their lower values, 0x2000000 and 0x10000000, when
        // changed leaves them empty; no argument is tested for them.
        if ((0x6000000 & changed) == 0) {
            dirty |= 0x2000000;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= 0x10000000;
        }
        DialogProperties currentProperties;
        // 0x12492493 keeps bit 0 and the lower bit of all ten slots. The comparison with 306783378
        // (0x12492492) is false only when bit 0 is clear and every slot has its lower bit set.
        // Example: every slot at 2 gives exactly 0x12492492 and false, while slot 0 at 4 lacks bit
        // 1 and gives true.
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.S();
            int finalDirty;
            // Caller values, including the colours and properties, are kept only when bit 0 of
            // changed is set and composer.x() returns false. Every other composed pass resolves
            // the defaults below.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                // 0xfe3fffff clears bits 22 to 24, the shape slot, when shape was defaulted, and
                // 0x81ffffff clears bits 25 to 30, the two highest slots. The forwarded flags
                // therefore carry nothing for those arguments.
                finalDirty = ((defaults & 0x80) != 0 ? dirty & 0xfe3fffff : dirty) & 0x81ffffff;
                currentProperties = properties;
            } else {
                // Bit 4 of defaults swaps in EmptyModifierAlias.a and bit 8 nulls dismissButton.
                // resolvedIcon starts as null and takes currentIcon only when bit 0x10 is clear.
                currentModifier = modifierDefault != 0 ? EmptyModifierAlias.a : currentModifier;
                ShrunkSuspendFunction2 resolvedIcon = null;
                if (dismissDefault != 0) {
                    currentDismiss = null;
                }
                if (iconDefault == 0) {
                    resolvedIcon = currentIcon;
                }
                if ((defaults & 0x80) != 0) {
                    // The theme shape replaces the caller's shape and its slot bits are cleared,
                    // as the kept-values branch does for the same defaults bit.
                    currentShape = ThemeShapeLookup.a(EffectHelpers.x, composer);
                    dirty &= 0xfe3fffff;
                }
                // On this path the four colours and properties are always replaced from the theme
                // and a new DialogProperties, whatever the caller passed. Caller values survive only on the
                // branch above.
                containerColor = ThemeColorLookup.e(EffectHelpers.w, composer);
                iconColor = ThemeColorLookup.e(EffectHelpers.C, composer);
                titleColor = ThemeColorLookup.e(EffectHelpers.y, composer);
                textColor = ThemeColorLookup.e(EffectHelpers.A, composer);
                currentProperties = new DialogProperties();
                // Only the two highest slots are cleared here, because the shape slot was already
                // cleared above when shape was defaulted.
                finalDirty = dirty & 0x81ffffff;
                currentIcon = resolvedIcon;
            }
            composer.q();
            // The forwarded flags lose bit 0 and bit 31 through 0x7ffffffe, and 3456 is passed as
            // a fixed second word.
            AlertDialogAlias.c(screens, initScreen, currentModifier, currentDismiss, currentIcon, title, text, currentShape,
                    containerColor, iconColor, titleColor, textColor, currentProperties, composer,
                    finalDirty & 0x7ffffffe, 3456);
        } else {
            // On this branch nothing is resolved: currentModifier, currentDismiss, currentIcon and
            // currentShape keep the passed values and reach the restart scope as they are.
            composer.Q();
            currentProperties = properties;
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // After a composed pass, the restart receives the resolved values, including the theme
            // colours and the new DialogProperties. It also gets the original changed and
            // defaults, so the next run resolves the same bits again.
            restartScope.block = new DialogSlotLayoutRestart(screens, initScreen, currentModifier, currentDismiss, currentIcon, title, text,
                    currentShape, containerColor, iconColor, titleColor, textColor, currentProperties, changed,
                    defaults, 1);
        }
    }

    public static final ClipEntry toAnnotatedClip(AnnotatedText qcVar) {
        // Null input gives a null result, not an empty clip.
        if (qcVar == null) {
            return null;
        }
        List annotations = qcVar.spanStyles;
        EmptyList emptyList = EmptyList.INSTANCE;
        // A null span list is treated as EmptyList. Text without spans skips the whole encoding
        // block and goes into the clip as the plain CharSequence.
        List list = annotations == null ? emptyList : annotations;
        CharSequence text = qcVar.text;
        if (!list.isEmpty()) {
            SpannableString spannableString = new SpannableString(text);
            SpanEncoder marshaller = new SpanEncoder();
            // This first Parcel is recycled at the top of the first loop pass before anything is
            // written to it. Each range then gets a fresh Parcel, so one span's payload never
            // holds another span's fields.
            marshaller.f = Parcel.obtain();
            if (annotations == null) {
                annotations = emptyList;
            }
            int size = annotations.size();
            for (int i = 0; i < size; i++) {
                // Each range carries a TypeStyle plus start and end offsets. The offsets go
                // unchanged to setSpan, so they must lie within text.
                AnnotatedText.Range pc = (AnnotatedText.Range) annotations.get(i);
                TypeStyle spanStyle = (TypeStyle) pc.item;
                int i2 = pc.start;
                int i3 = pc.end;
                ((Parcel) marshaller.f).recycle();
                marshaller.f = Parcel.obtain();
                long j = spanStyle.background;
                long j2 = spanStyle.letterSpacing;
                long j3 = spanStyle.fontSize;
                long b = spanStyle.color;
                long unspecifiedColor = ColorValue.UNSPECIFIED;
                // A field is written only when it differs from its unset marker: ColorValue.UNSPECIFIED for tags 1
                // and 10, TextUnitUtils.c for tags 2 and 7, and null for the object fields. A reader must
                // treat a missing tag as unset. The tag numbers and the field order below make up
                // the payload format.
                if (!ColorValue.same(b, unspecifiedColor)) {
                    marshaller.i((byte) 1);
                    long b2 = spanStyle.color;
                    ((Parcel) marshaller.f).writeLong(b2);
                }
                long j5 = TextUnitUtils.c;
                if (!TextUnitUtils.a(j3, j5)) {
                    marshaller.i((byte) 2);
                    marshaller.k(j3);
                }
                FontWeightRef ld0Var = spanStyle.fontWeight;
                if (ld0Var != null) {
                    marshaller.i((byte) 3);
                    int weight = ld0Var.weight;
                    ((Parcel) marshaller.f).writeInt(weight);
                }
                int jd0Var = spanStyle.fontStyle;
                // Tag 4 is written only for a non-zero fontStyle, and its payload byte is 1 only
                // when fontStyle equals 1. Example: fontStyle 2 writes tag 4 followed by 0.
                if (jd0Var != 0) {
                    int i4 = jd0Var;
                    marshaller.i((byte) 4);
                    marshaller.i(i4 == 0 || i4 != 1 ? (byte) 0 : (byte) 1);
                }
                if (!TextUnitUtils.a(j2, j5)) {
                    marshaller.i((byte) 7);
                    marshaller.k(j2);
                }
                if (!ColorValue.same(j, unspecifiedColor)) {
                    marshaller.i((byte) 10);
                    ((Parcel) marshaller.f).writeLong(j);
                }
                int ph2Var = spanStyle.textDecoration;
                // A non-zero textDecoration is written as a raw int after tag 11; zero writes
                // nothing.
                if (ph2Var != 0) {
                    marshaller.i((byte) 11);
                    int i6 = ph2Var;
                    ((Parcel) marshaller.f).writeInt(i6);
                }
                // Flag 0 is Base64.DEFAULT, which wraps long output into lines, so the annotation
                // value can contain newline characters.
                String br = Base64.encodeToString(((Parcel) marshaller.f).marshall(), 0);
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The annotation key is the same fixed
                // string for every span, and only the Base64 value differs.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", br), i2, i3, 33);
            }
            text = spannableString;
        }
        // The clip label is "plain text" whether or not any annotations were added. When spans
        // exist, text is the SpannableString that carries them.
        ClipData newPlainText = ClipData.newPlainText("plain text", text);
        return new ClipEntry(newPlainText);
    }

    public static Animatable animatableOf(float f) {
        return new Animatable(Float.valueOf(f), ModifierHelpers.B0, Float.valueOf(0.01F), 8);
    }

    public static void mapViewToWindowMatrix(View view, float[] viewToWindowMatrix, float[] tempA,
            int[] tempLocation) {
        // The recursion climbs to the highest View ancestor first and applies that ancestor's
        // steps before returning, so the matrix is built from the root down to view. tempA and
        // tempLocation are passed unchanged to every level.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            mapViewToWindowMatrix((View) parent, viewToWindowMatrix, tempA, tempLocation);
            // For a view inside a View parent, EffectHelpers.i first gets the negated scroll
            // offsets and then getLeft and getTop. The root branch below uses the same sequence,
            // with getLocationInWindow in place of left and top.
            EffectHelpers.i(viewToWindowMatrix, -(float) view.getScrollX(), -(float) view.getScrollY(), tempA);
            EffectHelpers.i(viewToWindowMatrix, view.getLeft(), view.getTop(), tempA);
        } else {
            // At the top of the chain, getLocationInWindow fills tempLocation, so the window
            // offset of the outermost View enters the matrix once, at the start.
            view.getLocationInWindow(tempLocation);
            EffectHelpers.i(viewToWindowMatrix, -(float) view.getScrollX(), -(float) view.getScrollY(), tempA);
            EffectHelpers.i(viewToWindowMatrix, tempLocation[0], tempLocation[1], tempA);
        }
        Matrix matrix = view.getMatrix();
        // The view's own matrix is applied last and only when it is not the identity. It goes
        // through ComposeStatics.y into tempA and then through EffectHelpers.w together with
        // viewToWindowMatrix.
        if (!matrix.isIdentity()) {
            ComposeStatics.y(matrix, tempA);
            EffectHelpers.w(viewToWindowMatrix, tempA);
        }
    }

    public static final void logsPane(LogsUiState state, ActionFunction onRefresh, Modifier modifier, Composer composer, int changed) {
        composer.Y(131554910);
        // All three composer tests run unconditionally and are ORed onto changed. A slot the
        // caller already filled can therefore end up holding both 2 and 4.
        int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.h(onRefresh) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128);
        // 0x93 keeps bit 0 and the lower bits of slots 0, 1 and 2. The flag is false only at 146,
        // which means bit 0 is clear and all three lower bits are present.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            long textColor = ((ThemeBase) composer.j(MaterialThemeLocal.b)).a.q;
            boolean colorChanged = composer.e(textColor);
            Object cachedStyle = composer.K();
            // The style is rebuilt only when composer.e(textColor) is true or the slot still holds
            // ComposerSentinels.EMPTY; otherwise the stored ek2 is reused.
            if (colorChanged || cachedStyle == ComposerSentinels.EMPTY) {
                cachedStyle = TypeStyle.copyOf(TypeStyle.MONOSPACE, textColor, 0L, null, null, 0L, 0L, null, 16777214);
                composer.g0(cachedStyle);
            }
            TypeStyle textStyle = (TypeStyle) cachedStyle;
            // modifier gets SizeModifierAliases.a appended before it reaches AtomicHelper.c. The
            // pane content is a CommandTabPane built from onRefresh, state and the cached style.
            AtomicHelper.c(modifier.c(SizeModifierAliases.a), LayoutConstantsAlias.g, ComposeStatics.t(-1532036556, new CommandTabPane(onRefresh, state, textStyle, 0), composer),
                    composer, 3120, 4);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // ThreeArgRestart receives the original changed, not dirty, so the next pass runs
            // every slot test again.
            restartScope.block = new ThreeArgRestart(state, onRefresh, modifier, changed, 10);
        }
    }

    public static TweenSpec newTweenSpec(int durationMillis, int defaults, Easing easing) {
        // Bit 1 selects 300 ms and bit 4 selects Easings.DEFAULT. The delay has no parameter of
        // its own: it is 90 ms unless bit 2 forces it to 0. Example: defaults 7 gives
        // TweenSpec(300, 0, Easings.DEFAULT), whatever durationMillis and easing were.
        int duration = (defaults & 1) != 0 ? 300 : durationMillis;
        int delayMillis = (defaults & 2) != 0 ? 0 : 90;
        Easing curve = (defaults & 4) != 0 ? Easings.DEFAULT : easing;
        return new TweenSpec(duration, delayMillis, curve);
    }

    public static final void refreshableContent(SelectionMenuState state, ComposableLambdaHolder content, Composer composer, int changed) {
        composer.Y(-614342087);
        // Only state's slot is tested here. content's slot keeps whatever changed supplied, and
        // the 0x13 check reads it as given.
        int dirty = (composer.h(state) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            composer.W(-1009319487);
            // The gesture chain takes state.k and four objects built from state; content and the
            // fixed flags 48 go to BoxAndSaveableUtils.h.
            BoxAndSaveableUtils.h(ModifierAndProfileUtils.J(ModifierHelpers.K(new ClearSelectionOnTap(state, null, 13)), state.k, new ContextMenuOpener(state, null, 5), null, new SelectionContextMenuCheck(state, 3)),
                    content, composer, 48);
            composer.p(false);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new RefreshableContentRestart(state, content, changed, 0);
        }
    }

    /**
     * Installs the bundled baseline profile for this package and reports each outcome with a
     * numeric code, through diagnostics or writer.b. Every exit path reaches ProfileVerifier.c except the two
     * early returns guarded by writer.f. ProfileVerifier.c receives true only when the write succeeded and
     * forceWriteProfile was set.
     */
    public static void installProfile(Context context, Executor executor, InstallDiagnostics diagnostics,
            boolean forceWriteProfile) {
        // Package name, apk name, application info and assets come from the application context,
        // while getPackageManager and getFilesDir are called on context itself.
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        AssetManager assets = applicationContext.getAssets();
        String apkName = new File(applicationInfo.sourceDir).getName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // A package that cannot be found is reported as code 7 and ends the run before any
            // file is touched.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            diagnostics.f(7, e);
            ProfileVerifier.c(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // forceWriteProfile bypasses the stamp check entirely, so a forced call always goes on to
        // the write steps.
        if (!forceWriteProfile) {
            // Skip when a profile was already written for this package update.
            File stampFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean upToDate = false;
            if (stampFile.exists()) {
                try (DataInputStream stream = new DataInputStream(new FileInputStream(stampFile))) {
                    // The stamp matches only when its eight bytes equal
                    // packageInfo.lastUpdateTime. An empty or short file throws EOFException,
                    // which is an IOException, and counts as not up to date.
                    upToDate = stream.readLong() == packageInfo.lastUpdateTime;
                } catch (IOException e) {
                    upToDate = false;
                }
                if (upToDate) {
                    // Code 2 is reported only when the stamp matched. A missing or stale stamp
                    // reports nothing and falls through to the install.
                    diagnostics.f(2, null);
                }
            }
            if (upToDate) {
                Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                ProfileVerifier.c(context, false);
                return;
            }
        }
        Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
        byte[] magic = ModifierAndProfileUtils.t;
        // The device profile path is built from the package name as a child of
        // /data/misc/profiles/cur/0 and ends in primary.prof.
        File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        DeviceProfileWriter writer = new DeviceProfileWriter(assets, executor, diagnostics, apkName, profileFile);
        byte[] desiredVersion = writer.c;
        // A null writer.c stops the install here: code 3 is reported with Build.VERSION.SDK_INT as
        // its second value, and no file is opened.
        if (desiredVersion == null) {
            writer.b(3, Build.VERSION.SDK_INT);
            ProfileVerifier.c(context, false);
            return;
        }
        boolean writable;
        // An existing file must be writable and a missing one must be creatable. createNewFile
        // returns false when the file appeared in between, and that also counts as not writable.
        if (profileFile.exists()) {
            writable = profileFile.canWrite();
        } else {
            try {
                writable = profileFile.createNewFile();
            } catch (IOException e) {
                writable = false;
            }
        }
        if (!writable) {
            writer.b(4, null);
            ProfileVerifier.c(context, false);
            return;
        }
        // writer.f is set only after the target has been found writable. The serialize and write
        // steps below stop early when writer.f is false.
        writer.f = true;

        // Read the baseline profile from the assets.
        FileInputStream stream;
        try {
            // A failure to open the asset is reported by type: code 6 for FileNotFoundException
            // and code 7 for any other IOException. In both cases stream stays null and this step
            // leaves writer.g unset.
            stream = writer.a(assets, "dexopt/baseline.prof");
        } catch (FileNotFoundException e) {
            diagnostics.f(6, e);
            stream = null;
        } catch (IOException e) {
            diagnostics.f(7, e);
            stream = null;
        }
        if (stream != null) {
            DexProfileData[] profiles;
            try {
                // The first four bytes must equal ModifierAndProfileUtils.t, and the next four go to ModifierAndProfileUtils.H together
                // with writer.e. A mismatch throws IllegalStateException, reported as code 8;
                // stream errors are code 7. Both leave writer.g null, so nothing is written.
                if (!Arrays.equals(magic, StreamAndAnimationUtils.L(stream, 4))) {
                    throw new IllegalStateException("Invalid magic");
                }
                profiles = ModifierAndProfileUtils.H(stream, StreamAndAnimationUtils.L(stream, 4), writer.e);
            } catch (IOException e) {
                diagnostics.f(7, e);
                profiles = null;
            } catch (IllegalStateException e) {
                diagnostics.f(8, e);
                profiles = null;
            } finally {
                try {
                    // The stream is closed in finally, even after a magic failure. A close error
                    // adds a separate code 7 report but does not discard profiles that were
                    // already parsed.
                    stream.close();
                } catch (IOException e) {
                    diagnostics.f(7, e);
                }
            }
            // writer.g receives the parsed profiles, or null after any parse failure.
            writer.g = profiles;
        }

        // Merge the profile metadata on the platform versions that need it.
        DexProfileData[] profiles = writer.g;
        if (profiles != null) {
            int sdk = Build.VERSION.SDK_INT;
            // The metadata merge runs only on SDK 24, 25 and 31 or higher; other versions keep the
            // profiles exactly as parsed. Example: SDK 28 skips this block and SDK 33 enters it.
            if (sdk >= 31 || sdk == 24 || sdk == 25) {
                DeviceProfileWriter transcoded;
                // Try-with-resources accepts a null resource. When writer.a returns null, the
                // merge is skipped without an exception and writer.g keeps the parsed profiles.
                try (FileInputStream metadataStream = writer.a(assets, "dexopt/baseline.profm")) {
                    if (metadataStream != null) {
                        // The metadata asset has its own magic, ModifierAndProfileUtils.u, which
                        // is checked the same way as the profile magic.
                        if (!Arrays.equals(ModifierAndProfileUtils.u, StreamAndAnimationUtils.L(metadataStream, 4))) {
                            throw new IllegalStateException("Invalid magic");
                        }
                        // ModifierAndProfileUtils.E gets the next four bytes, desiredVersion and
                        // the already parsed profiles. Its result replaces writer.g only when the
                        // call returns normally.
                        writer.g = ModifierAndProfileUtils.E(metadataStream, StreamAndAnimationUtils.L(metadataStream, 4), desiredVersion, profiles);
                        transcoded = writer;
                    } else {
                        transcoded = null;
                    }
                } catch (FileNotFoundException e) {
                    // FileNotFoundException is code 9 and any other IOException is code 7; both
                    // keep the unmerged profiles in writer.g. An IllegalStateException instead
                    // clears writer.g, so nothing is written.
                    diagnostics.f(9, e);
                    transcoded = null;
                } catch (IOException e) {
                    diagnostics.f(7, e);
                    transcoded = null;
                } catch (IllegalStateException e) {
                    writer.g = null;
                    diagnostics.f(8, e);
                    transcoded = null;
                }
                // transcoded is either writer itself or null, so writer refers to the same object
                // afterwards in every case.
                if (transcoded != null) {
                    writer = transcoded;
                }
            }
        }

        // Serialize the profile in the device's format.
        InstallDiagnostics callback = writer.b;
        DexProfileData[] data = writer.g;
        byte[] version = writer.c;
        // This step needs both parsed data and a version. If either is null the step is skipped
        // and writer.h stays null, which the write step turns into success = false.
        if (data != null && version != null) {
            if (!writer.f) {
                ErrorReporter.illegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                return;
            }
            try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                // The output starts with the same magic the input had, then the version bytes,
                // then the body from ModifierAndProfileUtils.P. When ModifierAndProfileUtils.P returns false, code 5 is reported and
                // writer.h stays null.
                out.write(magic);
                out.write(version);
                if (!ModifierAndProfileUtils.P(out, version, data)) {
                    callback.f(5, null);
                } else {
                    writer.h = out.toByteArray();
                }
            } catch (IOException e) {
                callback.f(7, e);
            } catch (IllegalStateException e) {
                callback.f(8, e);
            }
            // writer.g is dropped once serialization has run, whatever the outcome.
            writer.g = null;
        }

        // Write the serialized profile under a file lock.
        byte[] serialized = writer.h;
        boolean success;
        if (serialized == null) {
            success = false;
        } else {
            if (!writer.f) {
                ErrorReporter.illegalState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                return;
            }
            // tryLock does not wait: it returns null when the lock cannot be taken, and the check
            // below turns that null into an IOException, reported as code 7.
            try (InputStream in = new ByteArrayInputStream(serialized);
                    FileOutputStream out = new FileOutputStream(writer.d);
                    FileChannel channel = out.getChannel();
                    FileLock lock = channel.tryLock()) {
                if (lock == null || !lock.isValid()) {
                    throw new IOException("Unable to acquire a lock on the underlying file channel.");
                }
                // The bytes are copied in 512-byte chunks until read returns -1 or 0. The source
                // is an in-memory array, so the loop ends as soon as that array is used up.
                byte[] buffer = new byte[512];
                while (true) {
                    int read = in.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                // Code 1 marks a completed write, and this is the only path that sets success to
                // true.
                writer.b(1, null);
                success = true;
            } catch (FileNotFoundException e) {
                writer.b(6, e);
                success = false;
            } catch (IOException e) {
                writer.b(7, e);
                success = false;
            } finally {
                // This finally block clears writer.h and writer.g whether the write succeeded or
                // failed.
                writer.h = null;
                writer.g = null;
            }
        }
        if (success) {
            // The stamp is written only after a successful write, so a failed attempt never marks
            // this package update as done.
            writeLastUpdateTime(packageInfo, filesDir);
        }
        ProfileVerifier.c(context, success && forceWriteProfile);
    }

    public static final void renderStatusBadge(TextFieldSelectionState status, ComposableLambdaHolder onClick, Composer composer, int changed) {
        composer.Y(1533506138);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // changed's own slot values win; the composer tests run only for slots that changed left
        // at zero.
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        // 0x13 covers bit 0 and the lower bits of slots 0 and 1, so the flag is false only at 18.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            composer.W(-885604480);
            // When status.k() is false, plain EmptyModifierAlias.a is passed instead of the ModifierAndProfileUtils.J chain. Only
            // onClick's slot, dirty & 0x70, is forwarded.
            BoxAndSaveableUtils.h(!status.k() ? EmptyModifierAlias.a
                    : ModifierAndProfileUtils.J(ModifierHelpers.K(new SelectionTapHandler(status, null, 0)), status.x, new ContextMenuOpener(status, null, 6),
                            new CloseSelectionToolbarAction(status, null, 0), new SelectionEnabledCheck(status, 2)),
                    onClick, composer, dirty & 0x70);
            composer.p(false);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // StatusBadgeRestart receives the original changed together with both arguments.
            restartScope.block = new StatusBadgeRestart(status, onClick, changed, 0);
        }
    }

    public static final int clampUnitFloatInto(float f, float[] fArr, int idx) {
        // f is clamped to [0, 1]. If the clamp moved it by more than 1.05e-6, the slot gets NaN
        // and the method returns 0; otherwise the clamped value is stored and 1 is returned.
        // Example: 1.0000005 stores 1.0 and returns 1, 1.5 stores NaN and returns 0, and
        // -0.0000005 stores 0.0 and returns 1.
        float value = 0.0F;
        // A NaN input fails the f < 0 test and is copied into value. The later difference is also
        // NaN, which compares false, so NaN is stored and 0 is returned.
        if (!(f < 0.0F)) {
            value = f;
        }
        if (value > 1.0F) {
            value = 1.0F;
        }
        if (Math.abs(value - f) > 1.05e-06F) {
            value = Float.NaN;
        }
        // fArr[idx] is written on every call, including the NaN case, so idx must be a valid index
        // or an ArrayIndexOutOfBoundsException is thrown.
        fArr[idx] = value;
        return !Float.isNaN(value) ? 1 : 0;
    }

    public static final void provideLocal(ProvidedValue provided, ShrunkSuspendFunction2 content, Composer composer, int changed) {
        composer.Y(-149765515);
        // startProvider and endProviders bracket the content call. There is no dirty check and no
        // composer.N branch, so content.h runs on every pass.
        composer.startProvider(provided);
        // changed >> 3 & 0xe moves content's slot (bits 4 to 6) down to slot 0 for the lambda.
        // Example: changed 0x30 gives 6 and changed 0x20 gives 4.
        content.h(composer, changed >> 3 & 0xe);
        composer.endProviders();
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new ProvideLocalsRestart(provided, content, changed, 2);
        }
    }

    public static final void provideLocals(ProvidedValue[] provided, ShrunkSuspendFunction2 content, Composer composer, int changed) {
        composer.Y(415205898);
        // Works like provideLocal but with the array form startProviders. The restart uses the
        // same ProvideLocalsRestart class, told apart by the trailing 1 instead of 2.
        composer.startProviders(provided);
        content.h(composer, changed >> 3 & 0xe);
        composer.endProviders();
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new ProvideLocalsRestart(provided, content, changed, 1);
        }
    }

    public static final void outlinedSection(Modifier modifier, PaddingValues contentPadding, ComposableLambdaHolder content, Composer composer,
            int changed, int defaults) {
        composer.Y(932677956);
        int modifierDefault = defaults & 1;
        int dirty;
        // Bit 1 of defaults replaces modifier with EmptyModifierAlias.a, and bit 2 replaces contentPadding with
        // 20 on every side. Defaulted slots get both bits, which the 0x93 test treats like the
        // lower value.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int paddingDefault = defaults & 2;
        if (paddingDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentPadding) ? 32 : 16;
        }
        // 0x93 covers bit 0 and the lower bits of slots 0, 1 and 2. content's slot (bits 7 to 9)
        // is never tested through composer, so it reaches this check only through changed.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                // modifier and contentPadding are overwritten here, so the restart scope below
                // stores the substituted values. defaults still carries the same bits, which
                // substitute them again on the next run.
                modifier = EmptyModifierAlias.a;
            }
            if (paddingDefault != 0) {
                // 20 on all four sides, built as a new object on every composed pass with the
                // padding bit set.
                contentPadding = new PaddingValuesImpl(20.0F, 20.0F, 20.0F, 20.0F);
            }
            Modifier filledModifier = modifier.c(SizeModifierAliases.a);
            LocalKey theme = MaterialThemeLocal.b;
            // Card colours come from CardAndProgressDefaults.o with two theme colours and 12. The
            // border is 1.0 wide in a SolidColor of a third theme colour.
            CardColors colors = CardAndProgressDefaults.o(((ThemeBase) composer.j(theme)).a.F, ((ThemeBase) composer.j(theme)).a.q, composer, 12);
            ThemeShape shape = ((ThemeBase) composer.j(theme)).c.d;
            long borderColor = ((ThemeBase) composer.j(theme)).a.B;
            BorderStroke border = new BorderStroke(1.0F, new SolidColor(borderColor));
            // 196608 is 0x30000, both bits of slot 5, and 0 is the second word. The content lambda
            // wraps contentPadding and content in an OutlinedSectionCardContent.
            CardAndTooltipHelpers.d(filledModifier, shape, colors, CardAndProgressDefaults.p(62), border,
                    ComposeStatics.t(-1154146890, new OutlinedSectionCardContent(contentPadding, 7, content), composer), composer, 196608, 0);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new OutlinedSectionRestart(modifier, contentPadding, content, changed, defaults, 1);
        }
    }

    /**
     * Builds a DialogWrapper once and keeps it across recompositions, rebuilding it when the keys below
     * change. Its layout gets the parent composition and the current content before the instance
     * is stored.
     */
    public static final void androidViewHost(ActionFunction factory, DialogProperties update, ComposableLambdaHolder content, Composer composer, int changed) {
        composer.Y(826668973);
        // The factory and update tests are ORed onto changed, so a slot the caller already set can
        // hold both bits. content's slot is never computed here.
        int dirty = changed | (composer.h(factory) ? 4 : 2) | (composer.f(update) ? 32 : 16);
        // 0x93 also reads slot 2, content's slot, which only changed can fill.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            ScopeBase density = (ScopeBase) composer.j(as.h);
            LayoutDirection layoutDirection = (LayoutDirection) composer.j(as.n);
            CompositionContext parentComposition = EffectHelpers.z(composer);
            SnapshotMutableState currentContent = ScreenHelpers.b0(content, composer);
            Object[] noInputs = new Object[0];
            Object cachedIdFactory = composer.K();
            Dispatcher empty = ComposerSentinels.EMPTY;
            if (cachedIdFactory == empty) {
                // The RandomUuidFactory is stored once and reused on every later pass, because it
                // is created only when the slot holds ComposerSentinels.EMPTY.
                cachedIdFactory = new RandomUuidFactory(7);
                composer.g0(cachedIdFactory);
            }
            // No inputs are passed, so the UUID comes from the cached RandomUuidFactory factory and is the same
            // on every pass at this call site.
            UUID uuid = (UUID) BoxAndSaveableUtils.K(noInputs, (ActionFunction) cachedIdFactory, composer, 48);
            int propertiesKey = update.g;
            boolean hostChanged = composer.f(view) | composer.f(density);
            // update.g, view and density decide recreation. layoutDirection is not in this key and
            // reaches the DialogWrapper only through the update effect below.
            boolean recreate = composer.d(propertiesKey) | hostChanged | composer.f(null);
            Object cachedDialog = composer.K();
            if (recreate || cachedDialog == empty) {
                DialogWrapper newDialog = new DialogWrapper(factory, update, view, layoutDirection, density, uuid);
                DialogContentBlock body = new DialogContentBlock(currentContent, 0);
                ComposableLambdaHolder bodyLambda = new ComposableLambdaHolder(-1338939603, true, body);
                // These four steps configure newDialog.k before composer.g0 stores the wrapper, so
                // any later pass that reuses the stored wrapper finds its layout already set up. s
                // is set to true before e() runs.
                DialogContentLayout dialogLayout = newDialog.k;
                dialogLayout.setParentCompositionContext(parentComposition);
                dialogLayout.o.setValue(bodyLambda);
                dialogLayout.s = true;
                dialogLayout.e();
                composer.g0(newDialog);
                cachedDialog = newDialog;
            }
            DialogWrapper dialog = (DialogWrapper) cachedDialog;
            boolean dialogChanged = composer.h(dialog);
            Object disposeEffect = composer.K();
            // The DialogShowEffect is rebuilt whenever composer.h(dialog) is true, so a recreated
            // wrapper gets a new effect object bound to it.
            if (dialogChanged || disposeEffect == empty) {
                disposeEffect = new DialogShowEffect(dialog, 0);
                composer.g0(disposeEffect);
            }
            EffectHelpers.c(dialog, (ShrunkLambdaFunction) disposeEffect, composer);
            // (dirty & 0xe) == 4 and (dirty & 0x70) == 32 hold only when the slot holds exactly
            // the upper value. A slot holding 6, a caller's 2 ORed with a true test, does not
            // count. layoutDirection enters the key by its ordinal through composer.d.
            boolean updateNeeded = composer.h(dialog) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32
                    | composer.d(layoutDirection.ordinal());
            Object updateEffect = composer.K();
            if (updateNeeded || updateEffect == empty) {
                DialogUpdateAction updater = new DialogUpdateAction(dialog, factory, update, layoutDirection, 0);
                composer.g0(updater);
                updateEffect = updater;
            }
            EffectHelpers.h((ActionFunction) updateEffect, composer);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // The restart uses ThreeArgRestart with the trailing 2 and receives the original
            // changed.
            restartScope.block = new ThreeArgRestart(factory, update, content, changed, 2);
        }
    }

    public static final void layoutWithScope(Modifier modifier, ShrunkSuspendFunction2 block, Composer composer, int changed) {
        composer.Y(1090521195);
        // Both tests run unconditionally and are ORed onto changed. 0x13 then covers bit 0 and the
        // lower bits of the modifier and block slots.
        int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.h(block) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Object cachedPolicy = composer.K();
            // The measure policy is DefaultMeasurePolicies.b, stored once. It is never rebuilt,
            // because only an EMPTY slot triggers the store.
            if (cachedPolicy == ComposerSentinels.EMPTY) {
                cachedPolicy = DefaultMeasurePolicies.b;
                composer.g0(cachedPolicy);
            }
            LayoutPolicy measurePolicy = (LayoutPolicy) cachedPolicy;
            // Long.hashCode folds the long from composer.T into an int by XORing its high and low
            // halves.
            int compositeKey = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            Modifier materialized = ModifierHelpers.F(composer, modifier);
            // The shifts reduce to block's own slot: contentFlags >> 6 & 0xe equals dirty >> 3 &
            // 0xe, because the other terms fall outside the kept bits. Example: a block slot of 32
            // gives 0x20 >> 3 = 4 for the lambda.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            // composer.a0 is followed by exactly one of two calls, composer.k with
            // LayoutNodeFactoryAlias.T or composer.j0, chosen by composer.S, and composer.p(true)
            // comes after the content. Every node-emitting method in this class uses this bracket.
            composer.a0();
            if (composer.S) {
                composer.k(LayoutNodeFactoryAlias.T);
            } else {
                composer.j0();
            }
            // Every node-emitting method here runs the setters in the same order: measure policy,
            // locals, composite key, NodeUpdaterShortcuts.j, then the materialized modifier.
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.E, composer, measurePolicy);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.D, composer, locals);
            Integer keyValue = compositeKey;
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.F, composer, keyValue);
            NodeUpdaterShortcuts.j(composer);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.C, composer, materialized);
            block.h(composer, contentFlags >> 6 & 0xe);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new LayoutWithScopeRestart(modifier, block, changed, 0);
        }
    }

    public static final void confirmDialog(String title, String message, String confirmLabel, ActionFunction onConfirm,
            ActionFunction onDismiss, Composer composer, int changed) {
        composer.Y(1517839324);
        // All five tests are computed unconditionally. 0x2493 covers bit 0 and the lower bits of
        // the five slots, and the flag is false only at 9362 (0x2492).
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(message) ? 32 : 16)
                | (composer.f(confirmLabel) ? 256 : 128) | (composer.h(onConfirm) ? 2048 : 1024)
                | (composer.h(onDismiss) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The fixed part of the flags word, 0x1b0c30, fills slots 1, 3, 5 and 6 of
            // renderSlotLayout with 6, so that method never tests initScreen, dismissButton, title
            // or text itself. Within that method only onDismiss's slot and the shape test still
            // vary.
            ThemeShape shape = ((ThemeBase) composer.j(MaterialThemeLocal.b)).c.e;
            // defaults 16148 has bits 4 and 16 set: the null modifier becomes EmptyModifierAlias.a and the icon
            // stays null. Bits 8 and 128 are clear, so the dismiss lambda and this shape are kept.
            // The flags word moves onDismiss's slot (bits 13-15) down to slot 0, so a slot value
            // of 16384 becomes 4. The 0L colours are replaced from the theme.
            renderSlotLayout(onDismiss, ComposeStatics.t(1363571748, new ConfirmButtonContent(onConfirm, confirmLabel, 0), composer), null,
                    ComposeStatics.t(1790126246, new SingleActionLambda(onDismiss, 11), composer), null,
                    ComposeStatics.t(-2078286552, new DialogTextSlot(title, 5), composer), ComposeStatics.t(282474345, new DialogTextSlot(message, 6), composer),
                    shape, 0L, 0L, 0L, 0L, null, composer, dirty >> 12 & 0xe | 0x1b0c30, 16148);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // ConfirmDialogRestart receives the five arguments and the original changed.
            restartScope.block = new ConfirmDialogRestart(title, message, confirmLabel, onConfirm, onDismiss, changed);
        }
    }

    public static final void toggleRow(String title, String summary, boolean checked, ShrunkLambdaFunction onCheckedChange,
            Modifier modifier, boolean enabled, Composer composer, int changed) {
        composer.Y(552306236);
        // Slot 4, the modifier's, is filled with 0x6000 outright, so modifier is never tested.
        // 0x12493 covers bit 0 and the lower bits of slots 0 to 5, and the flag is false only at
        // 74898 (0x12492).
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(summary) ? 32 : 16)
                | (composer.g(checked) ? 256 : 128) | (composer.h(onCheckedChange) ? 2048 : 1024) | 0x6000
                | (composer.g(enabled) ? 131072 : 65536);
        Modifier currentModifier;
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            FillModifierType fillWidth = SizeModifierAliases.a;
            LocalKey theme = MaterialThemeLocal.b;
            SurfaceAlias.a(fillWidth, ((ThemeBase) composer.j(theme)).c.c, ((ThemeBase) composer.j(theme)).a.I,
                    ((ThemeBase) composer.j(theme)).a.q, 0.0F, 0.0F, null,
                    ComposeStatics.t(1336596567, new ToggleRowContent(checked, enabled, onCheckedChange, title, summary, 0), composer),
                    composer, 12582912, 112);
            // After a composed pass the restart scope receives EmptyModifierAlias.a as the modifier; after a
            // skipped pass it receives the caller's modifier.
            currentModifier = EmptyModifierAlias.a;
        } else {
            composer.Q();
            currentModifier = modifier;
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new ToggleRowRestart(title, summary, checked, onCheckedChange, currentModifier, enabled, changed);
        }
    }

    public static final void statusChip(boolean active, Composer composer, int changed) {
        composer.Y(56211808);
        // Mask 3 covers bit 0 and the lower bit of slot 0, so the flag is false only when dirty &
        // 3 is 2.
        int dirty = (composer.g(active) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            StatusColorPair colors;
            // active reads member b of the StatusColors local and inactive reads member a. Each
            // branch opens its own composer.W group with a distinct key.
            if (active) {
                composer.W(-431183410);
                colors = ((StatusColors) composer.j(LocalStatusColors.c)).b;
                composer.p(false);
            } else {
                composer.W(-431125874);
                colors = ((StatusColors) composer.j(LocalStatusColors.c)).a;
                composer.p(false);
            }
            long containerColor = colors.c;
            long contentColor = colors.d;
            ThemeShape shape = ((ThemeBase) composer.j(MaterialThemeLocal.b)).c.e;
            Object cachedSemantics = composer.K();
            // The semantics object is built once and kept. It is not rebuilt when active changes,
            // because only an EMPTY slot triggers creation.
            if (cachedSemantics == ComposerSentinels.EMPTY) {
                cachedSemantics = new LiveRegionSemantics(27, (byte) 0);
                composer.g0(cachedSemantics);
            }
            ShrunkLambdaFunction semantics = (ShrunkLambdaFunction) cachedSemantics;
            SurfaceAlias.a(SemanticsShortcuts.b(EmptyModifierAlias.a, false, semantics), shape, containerColor, contentColor, 0.0F, 0.0F, null,
                    ComposeStatics.t(-1871246021, new StatusChipLambda(active, 4, (byte) 0), composer), composer, 12582912, 112);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // The restart reuses StatusChipLambda, the class also used for the chip content, but
            // through the two-argument constructor taking changed and active.
            restartScope.block = new StatusChipLambda(changed, active);
        }
    }

    public static final void noCommandPlaceholder(int changed, Composer composer) {
        composer.Y(1645914408);
        // This method has no parameter slots, and changed feeds composer.N directly: changed 0
        // gives false as the second argument and any non-zero value gives true.
        if (composer.N(changed & 1, changed != 0)) {
            FillModifierType fillSize = SizeModifierAliases.c;
            HorizontalAlignmentType centerHorizontally = LayoutConstantsAlias.r;
            ColumnLayoutPolicy column = ColumnPolicyAlias.a(ModifierHelpers.g, centerHorizontally, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            Modifier materialized = ModifierHelpers.F(composer, fillSize);
            composer.a0();
            if (composer.S) {
                composer.k(LayoutNodeFactoryAlias.T);
            } else {
                composer.j0();
            }
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.E, composer, column);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.D, composer, locals);
            Integer keyValue = compositeKey;
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.F, composer, keyValue);
            NodeUpdaterShortcuts.j(composer);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.C, composer, materialized);
            ImageVector icon = ComposeStatics.q();
            EmptyModifier base = EmptyModifierAlias.a;
            // The icon gets size 48 and no content description.
            Modifier iconModifier = SizeModifierAliases.h(base, 48.0F);
            LocalKey theme = MaterialThemeLocal.b;
            IconComposables.a(icon, null, iconModifier, ((ThemeBase) composer.j(theme)).a.s, composer, 432, 0);
            // Both strings are looked up by resource id through StringResourceHelpers.G on every
            // composed pass.
            String title = StringResourceHelpers.G(com.zapret2.app.R.string.logs_no_command, composer);
            // Mask 13 (8 + 4 + 1) zeroes every value except the 12 passed second. The body below
            // gets 4 on the same side in the same way.
            Modifier titleModifier = paddingValuesOrZero(base, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            TypeStyle titleStyle = ((ThemeBase) composer.j(theme)).b.h;
            TextComponents.text(title, titleModifier, ((ThemeBase) composer.j(theme)).a.q, 0L, 0L, 0L, 0, false, 0, 0, titleStyle,
                    composer, 48, 0, 131064);
            String body = StringResourceHelpers.G(com.zapret2.app.R.string.logs_no_command_body, composer);
            Modifier bodyModifier = paddingValuesOrZero(base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            TypeStyle bodyStyle = ((ThemeBase) composer.j(theme)).b.k;
            TextComponents.text(body, bodyModifier, ((ThemeBase) composer.j(theme)).a.s, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle,
                    composer, 48, 0, 131064);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // LogsScreenRestart with code 11; logsScreen uses the same class with 13.
            restartScope.block = new LogsScreenRestart(changed, 11);
        }
    }

    public static final void logsToolbarMenu(boolean primaryEnabled, boolean secondaryEnabled,
            boolean tertiaryEnabled, boolean extraEnabled, ActionFunction onPrimary, ActionFunction onSecondary, ActionFunction onExtra,
            boolean visible, Composer composer, int changed) {
        composer.Y(-1963398877);
        // All eight slots are computed unconditionally. 0x492493 keeps bit 0 and their lower bits,
        // and the flag is false only at 4793490 (0x492492).
        int dirty = changed | (composer.g(primaryEnabled) ? 4 : 2) | (composer.g(secondaryEnabled) ? 32 : 16)
                | (composer.g(tertiaryEnabled) ? 256 : 128) | (composer.g(extraEnabled) ? 2048 : 1024)
                | (composer.h(onPrimary) ? 16384 : 8192) | (composer.h(onSecondary) ? 131072 : 65536)
                | (composer.h(onExtra) ? 1048576 : 524288) | (composer.g(visible) ? 8388608 : 4194304);
        if (composer.N(dirty & 1, (0x492493 & dirty) != 4793490)) {
            StatusColorPair colors = ((StatusColors) composer.j(LocalStatusColors.c)).a;
            // Only visible's slot is forwarded: dirty >> 21 & 0xe moves bits 22 to 24 down to slot
            // 0, so a true test (8388608) becomes 4, and 0x180 fills slot 2. The menu content
            // always uses member a of the StatusColors local.
            CardAndTooltipHelpers.a(visible, null, ComposeStatics.t(-637567488, new LogsToolbarMenuContent(onPrimary, primaryEnabled, onSecondary,
                    secondaryEnabled, tertiaryEnabled, extraEnabled, colors, onExtra), composer), composer,
                    dirty >> 21 & 0xe | 0x180);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new LogsToolbarMenuRestart(primaryEnabled, secondaryEnabled, tertiaryEnabled, extraEnabled, onPrimary,
                    onSecondary, onExtra, visible, changed);
        }
    }

    public static final void hostsScreen(ActionFunction onBack, Composer composer, int changed) {
        composer.Y(219826603);
        // 0x1b0 fills slots 1 and 2 with both bits even though only onBack has a slot of its own.
        // The 0x93 test therefore comes down to bit 0 and onBack's lower bit.
        int dirty = changed | (composer.h(onBack) ? 4 : 2) | 0x1b0;
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            composer.W(799974874);
            composer.X(1890788296);
            StoreOwner owner = LocalStoreOwnerAccess.current(composer);
            if (owner == null) {
                ErrorReporter.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactoryHolder factory = ViewModelFactories.createFactory(owner, composer);
            composer.X(1729797275);
            // Owners that implement DefaultExtrasProvider supply their own creation extras, and
            // all other owners use CreationExtrasDefaults.empty.
            CreationExtrasData extras = owner instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) owner).defaultExtras() : CreationExtrasDefaults.empty;
            // ViewModelLookup.obtain receives the class, owner, factory and extras, and the cast
            // below expects a HostsEditorViewModel back.
            BaseViewModel created = ViewModelLookup.obtain(HostsEditorViewModel.class, owner, factory, extras, composer);
            composer.p(false);
            composer.p(false);
            HostsEditorViewModel viewModel = (HostsEditorViewModel) created;
            composer.p(false);
            StateFlow stateFlow = viewModel.uiState;
            ObservableState stateHolder;
            // A null uiState takes its own composer.W group with a distinct key and no collection
            // call.
            if (stateFlow == null) {
                composer.W(-970507847);
                composer.p(false);
                stateHolder = null;
            } else {
                composer.W(799977288);
                stateHolder = ComposeShortcuts.f(stateFlow, composer);
                composer.p(false);
            }
            HostsEditorUiState state;
            if (stateHolder != null) {
                state = (HostsEditorUiState) stateHolder.getValue();
            } else {
                state = null;
            }
            // A null flow and a null current value both fall back to a fresh HostsEditorUiState built
            // with mask 127.
            if (state == null) {
                state = new HostsEditorUiState(null, false, null, null, 127);
            }
            HostsOperation operation = state.operation;
            String text = state.text;
            Object cachedHost = composer.K();
            Dispatcher empty = ComposerSentinels.EMPTY;
            if (cachedHost == empty) {
                // The SnackbarHostState is created once and stored, and later passes reuse the
                // same instance.
                cachedHost = new SnackbarHostState();
                composer.g0(cachedHost);
            }
            SnackbarHostState snackbarHost = (SnackbarHostState) cachedHost;
            Object[] reloadInputs = new Object[0];
            Object reloadInit = composer.K();
            if (reloadInit == empty) {
                // Each dialog flag has its own init object and an empty input array, so the three
                // flags are independent of one another and of state.
                reloadInit = new HostsDialogStateInit(19);
                composer.g0(reloadInit);
            }
            SnapshotMutableState showReloadDialog = (SnapshotMutableState) BoxAndSaveableUtils.K(reloadInputs, (ActionFunction) reloadInit, composer, 48);
            Object[] resetInputs = new Object[0];
            Object resetInit = composer.K();
            if (resetInit == empty) {
                resetInit = new HostsDialogStateInit(20);
                composer.g0(resetInit);
            }
            SnapshotMutableState showResetDialog = (SnapshotMutableState) BoxAndSaveableUtils.K(resetInputs, (ActionFunction) resetInit, composer, 48);
            Object[] discardInputs = new Object[0];
            Object discardInit = composer.K();
            if (discardInit == empty) {
                discardInit = new HostsDialogStateInit(21);
                composer.g0(discardInit);
            }
            SnapshotMutableState showDiscardDialog = (SnapshotMutableState) BoxAndSaveableUtils.K(discardInputs, (ActionFunction) discardInit, composer, 48);
            boolean unsaved = state.hasUnsavedChanges;
            // hasText is the negation of StringUtils.isBlank(text), the same test the line counter
            // below uses for its zero case.
            boolean hasText = !StringUtils.isBlank(text);
            boolean textChanged = composer.f(text);
            Object cachedLineCount = composer.K();
            // The count is cached by text: it is recomputed only when composer.f(text) is true or
            // the slot is still EMPTY.
            if (textChanged || cachedLineCount == empty) {
                int count;
                // Blank text counts as zero lines. Otherwise every line from xx0 is counted, and a
                // count that wraps below zero goes to AtomicHelper.V().
                if (StringUtils.isBlank(text)) {
                    count = 0;
                } else {
                    LineIterator lines = new LineIterator(text);
                    count = 0;
                    while (lines.hasNext()) {
                        lines.next();
                        if (++count < 0) {
                            AtomicHelper.V();
                            throw null;
                        }
                    }
                }
                cachedLineCount = count;
                composer.g0(cachedLineCount);
            }
            int lineCount = ((Number) cachedLineCount).intValue();
            LocalKey theme = MaterialThemeLocal.b;
            long textColor = ((ThemeBase) composer.j(theme)).a.q;
            boolean colorChanged = composer.e(textColor);
            Object cachedStyle = composer.K();
            if (colorChanged || cachedStyle == empty) {
                // The cached monospace style is the same one logsPane and logsContent build, keyed
                // only by the theme colour.
                cachedStyle = TypeStyle.copyOf(TypeStyle.MONOSPACE, textColor, 0L, null, null, 0L, 0L, null, 16777214);
                composer.g0(cachedStyle);
            }
            TypeStyle textStyle = (TypeStyle) cachedStyle;
            boolean loadKeyChanged = composer.h(viewModel);
            Object loadEffect = composer.K();
            if (loadKeyChanged || loadEffect == empty) {
                // The load effect is recreated when composer.h(viewModel) is true, and
                // EffectHelpers.e receives viewModel as its key.
                loadEffect = new HostsLoadEffect(viewModel, null, 0);
                composer.g0(loadEffect);
            }
            EffectHelpers.e((ShrunkSuspendFunction2) loadEffect, composer, viewModel);
            Boolean resultKey = state.lastResult;
            Boolean unsavedKey = unsaved;
            // EffectHelpers.g keys the dialog effect by operation, lastResult and unsaved. The
            // effect object itself is rebuilt when state, unsaved or any of the three dialog flags
            // differ.
            boolean stateKeyChanged = composer.h(state) | composer.g(unsaved) | composer.f(showReloadDialog)
                    | composer.f(showDiscardDialog) | composer.f(showResetDialog);
            Object stateEffect = composer.K();
            if (stateKeyChanged || stateEffect == empty) {
                stateEffect = new HostsDialogEffect(state, unsaved, showReloadDialog, showDiscardDialog, showResetDialog, null);
                composer.g0(stateEffect);
            }
            EffectHelpers.g(operation, resultKey, unsavedKey, (ShrunkSuspendFunction2) stateEffect, composer);
            ErrorMessage events = state.message;
            boolean eventKeyChanged = composer.h(viewModel);
            Object eventHandler = composer.K();
            if (eventKeyChanged || eventHandler == empty) {
                eventHandler = new HostsEditorConsumeMessageAction(viewModel, 1);
                composer.g0(eventHandler);
            }
            // Messages from state.message go to the cached snackbar host, together with a consume
            // action bound to viewModel.
            AtomicHelper.b(events, snackbarHost, (ActionFunction) eventHandler, composer, 48);
            // The back handler is installed only when LocalInspectionMode reads false. The other
            // branch opens an empty composer.W group with its own key.
            if (!(Boolean) composer.j(LocalInspectionMode.a)) {
                composer.W(-969068268);
                boolean backKeyChanged = composer.h(state) | composer.f(showDiscardDialog);
                Object backHandler = composer.K();
                if (backKeyChanged || backHandler == empty) {
                    backHandler = new HostsEditorDialogAction(state, 21, showDiscardDialog);
                    composer.g0(backHandler);
                }
                // ScreenShortcuts.d receives unsaved as its first argument and, as its handler, a
                // HostsEditorDialogAction built with code 21 and showDiscardDialog.
                ScreenShortcuts.d(unsaved, (ActionFunction) backHandler, composer, 0, 0);
                composer.p(false);
            } else {
                composer.W(-968942377);
                composer.p(false);
            }
            // The reload dialog needs three things at once: its flag, state.isEditable() and
            // unsaved changes. While unsaved is false the flag can stay true and no dialog is
            // shown.
            if ((Boolean) showReloadDialog.getValue() && state.isEditable() && unsaved) {
                composer.W(-968855949);
                String title = StringResourceHelpers.G(com.zapret2.app.R.string.hosts_reload_title, composer);
                String body = StringResourceHelpers.G(com.zapret2.app.R.string.hosts_reload_body, composer);
                String action = StringResourceHelpers.G(com.zapret2.app.R.string.action_reload, composer);
                boolean confirmKeyChanged = composer.f(showReloadDialog) | composer.h(viewModel);
                Object confirmHandler = composer.K();
                if (confirmKeyChanged || confirmHandler == empty) {
                    confirmHandler = new HostsEditorDialogAction(viewModel, 22, showReloadDialog);
                    composer.g0(confirmHandler);
                }
                ActionFunction onConfirm = (ActionFunction) confirmHandler;
                boolean dismissKeyChanged = composer.f(showReloadDialog);
                Object dismissHandler = composer.K();
                if (dismissKeyChanged || dismissHandler == empty) {
                    dismissHandler = new FlagStateAction(showReloadDialog, 11);
                    composer.g0(dismissHandler);
                }
                confirmDialog(title, body, action, onConfirm, (ActionFunction) dismissHandler, composer, 0);
                composer.p(false);
            } else {
                composer.W(-968421577);
                composer.p(false);
            }
            // The discard dialog needs its flag, no running operation and unsaved changes.
            if ((Boolean) showDiscardDialog.getValue() && operation == null && unsaved) {
                composer.W(-968333661);
                String title = StringResourceHelpers.G(com.zapret2.app.R.string.hosts_discard_title, composer);
                String body = StringResourceHelpers.G(com.zapret2.app.R.string.hosts_discard_body, composer);
                String action = StringResourceHelpers.G(com.zapret2.app.R.string.action_discard, composer);
                boolean confirmKeyChanged = composer.f(showDiscardDialog) | composer.h(viewModel)
                        | (dirty & 0xe) == 4;
                Object confirmHandler = composer.K();
                if (confirmKeyChanged || confirmHandler == empty) {
                    confirmHandler = new DiscardConfirmAction(viewModel, onBack, showDiscardDialog, 9);
                    composer.g0(confirmHandler);
                }
                ActionFunction onConfirm = (ActionFunction) confirmHandler;
                boolean dismissKeyChanged = composer.f(showDiscardDialog);
                Object dismissHandler = composer.K();
                if (dismissKeyChanged || dismissHandler == empty) {
                    dismissHandler = new FlagStateAction(showDiscardDialog, 12);
                    composer.g0(dismissHandler);
                }
                confirmDialog(title, body, action, onConfirm, (ActionFunction) dismissHandler, composer, 0);
                composer.p(false);
            } else {
                composer.W(-967883913);
                composer.p(false);
            }
            // Reset is shown even with no unsaved changes. unsaved only picks the body string and
            // joins the confirm action's key, because HostsResetConfirmAction captures it.
            if ((Boolean) showResetDialog.getValue() && state.isEditable()) {
                composer.W(-967811063);
                String title = StringResourceHelpers.G(com.zapret2.app.R.string.hosts_reset_title, composer);
                String body = StringResourceHelpers.G(unsaved ? com.zapret2.app.R.string.hosts_reset_body_unsaved
                        : com.zapret2.app.R.string.hosts_reset_body, composer);
                String action = StringResourceHelpers.G(com.zapret2.app.R.string.action_reset, composer);
                boolean confirmKeyChanged = composer.f(showResetDialog) | composer.h(viewModel)
                        | composer.g(unsaved);
                Object confirmHandler = composer.K();
                if (confirmKeyChanged || confirmHandler == empty) {
                    confirmHandler = new HostsResetConfirmAction(viewModel, unsaved, showResetDialog);
                    composer.g0(confirmHandler);
                }
                ActionFunction onConfirm = (ActionFunction) confirmHandler;
                boolean dismissKeyChanged = composer.f(showResetDialog);
                Object dismissHandler = composer.K();
                if (dismissKeyChanged || dismissHandler == empty) {
                    dismissHandler = new FlagStateAction(showResetDialog, 10);
                    composer.g0(dismissHandler);
                }
                confirmDialog(title, body, action, onConfirm, (ActionFunction) dismissHandler, composer, 0);
                composer.p(false);
            } else {
                composer.W(-967121065);
                composer.p(false);
            }
            FillModifierType fillSize = SizeModifierAliases.c;
            // The root node uses the BoxShortcuts.d policy with LayoutConstantsAlias.f and false.
            // It holds the scaffold first and the progress overlay after it.
            LayoutPolicy boxPolicy = BoxShortcuts.d(LayoutConstantsAlias.f, false);
            int compositeKey = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            Modifier materialized = ModifierHelpers.F(composer, fillSize);
            composer.a0();
            if (composer.S) {
                composer.k(LayoutNodeFactoryAlias.T);
            } else {
                composer.j0();
            }
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.E, composer, boxPolicy);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.D, composer, locals);
            Integer keyValue = compositeKey;
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.F, composer, keyValue);
            NodeUpdaterShortcuts.j(composer);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.C, composer, materialized);
            // The scaffold's content lambda captures state, unsaved, hasText, viewModel, the
            // cached style, the reload and reset flags and the cached line count.
            // showDiscardDialog is not passed in.
            ScreenHelpers.l(ScreenShortcuts.v(), null, null, ComposeStatics.t(2064822495, new SnackbarHostSlot(snackbarHost, 4), composer), null, 0,
                    ((ThemeBase) composer.j(theme)).a.n, 0L, null,
                    ComposeStatics.t(1203838262, new HostsEditorContent(state, unsaved, hasText, viewModel, textStyle, showReloadDialog,
                            showResetDialog, lineCount, 0), composer),
                    composer, 805309440, 438);
            int operationCase;
            // With no operation the message falls back to hosts_saving, but operation != null then
            // passes false to ProgressOverlayUtils.l.
            if (operation == null) {
                operationCase = -1;
            } else {
                // HostsScreenSwitchMaps.OPERATION_ORDER maps the enum ordinal to a case number: 1
                // shows hosts_loading, 2 hosts_resetting and 3 hosts_saving. Any other value
                // reaches ErrorReporter.noWhenBranchMatched.
                operationCase = HostsScreenSwitchMaps.OPERATION_ORDER[operation.ordinal()];
            }
            int progressMessage;
            if (operationCase != -1) {
                if (operationCase == 1) {
                    progressMessage = com.zapret2.app.R.string.hosts_loading;
                } else if (operationCase == 2) {
                    progressMessage = com.zapret2.app.R.string.hosts_resetting;
                } else {
                    if (operationCase != 3) {
                        ErrorReporter.noWhenBranchMatched();
                        return;
                    }
                    progressMessage = com.zapret2.app.R.string.hosts_saving;
                }
            } else {
                progressMessage = com.zapret2.app.R.string.hosts_saving;
            }
            // The overlay is composed on every pass, and operation != null decides its boolean
            // argument. The message string is looked up even when that boolean is false.
            ProgressOverlayUtils.l(StringResourceHelpers.G(progressMessage, composer), operation != null, null, composer, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // The restart is a SingleActionLambda with code 12, separate from the code-11 instance
            // that confirmDialog builds for the dismiss button.
            restartScope.block = new SingleActionLambda(onBack, changed, 12);
        }
    }

    public static final void setBooleanState(SnapshotMutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void logsActions(boolean vertical, boolean primaryEnabled, boolean secondaryEnabled,
            boolean tertiaryEnabled, ActionFunction onPrimary, ActionFunction onSecondary, ActionFunction onTertiary, ActionFunction onExtra, Composer composer,
            int changed) {
        NodeSetter setModifier = LayoutConstantsAlias.C;
        NodeSetter setCompositeKey = LayoutConstantsAlias.F;
        NodeSetter setLocals = LayoutConstantsAlias.D;
        NodeSetter setMeasurePolicy = LayoutConstantsAlias.E;
        composer.Y(-1637235504);
        // contentFlags is the fixed value 6 for the buttons lambda in both branches; it is not
        // derived from dirty.
        Integer contentFlags = 6;
        int dirty = changed | (composer.g(vertical) ? 4 : 2) | (composer.g(primaryEnabled) ? 32 : 16)
                | (composer.g(secondaryEnabled) ? 256 : 128) | (composer.g(tertiaryEnabled) ? 2048 : 1024)
                | (composer.h(onPrimary) ? 16384 : 8192) | (composer.h(onSecondary) ? 131072 : 65536)
                | (composer.h(onTertiary) ? 1048576 : 524288) | (composer.h(onExtra) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and the lower bits of the eight slots, and the flag is false only
        // at 4793490.
        if (composer.N(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // The buttons lambda is built once before the branch and used by both layouts, so
            // changing vertical swaps only the container around it.
            ComposableLambdaHolder buttons = ComposeStatics.t(-323424337, new LogsActionsLambda(vertical, onPrimary, primaryEnabled, onSecondary,
                    secondaryEnabled, onTertiary, onExtra, tertiaryEnabled), composer);
            ActionFunction nodeFactory = LayoutNodeFactoryAlias.T;
            // Vertical uses ColumnPolicyAlias.a with LayoutConstantsAlias.q and flags 6; horizontal uses RowShortcuts.a with LayoutConstantsAlias.p and flags
            // 54. Each branch opens its own W group with a distinct key.
            if (vertical) {
                composer.W(-1231481902);
                FillModifierType fillWidth = SizeModifierAliases.a;
                ColumnLayoutPolicy column = ColumnPolicyAlias.a(Arrangement.spacedBy(8.0F), LayoutConstantsAlias.q, composer, 6);
                int compositeKey = Long.hashCode(composer.T);
                LocalMap locals = composer.l();
                Modifier materialized = ModifierHelpers.F(composer, fillWidth);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                NodeUpdaterShortcuts.k(setMeasurePolicy, composer, column);
                NodeUpdaterShortcuts.k(setLocals, composer, locals);
                NodeUpdaterShortcuts.k(setCompositeKey, composer, compositeKey);
                NodeUpdaterShortcuts.j(composer);
                NodeUpdaterShortcuts.k(setModifier, composer, materialized);
                buttons.h(composer, contentFlags);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(-1231283192);
                FillModifierType fillWidth = SizeModifierAliases.a;
                RowPolicyType row = RowShortcuts.a(Arrangement.spacedBy(8.0F), LayoutConstantsAlias.p, composer, 54);
                int compositeKey = Long.hashCode(composer.T);
                LocalMap locals = composer.l();
                Modifier materialized = ModifierHelpers.F(composer, fillWidth);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                NodeUpdaterShortcuts.k(setMeasurePolicy, composer, row);
                NodeUpdaterShortcuts.k(setLocals, composer, locals);
                NodeUpdaterShortcuts.k(setCompositeKey, composer, compositeKey);
                NodeUpdaterShortcuts.j(composer);
                NodeUpdaterShortcuts.k(setModifier, composer, materialized);
                buttons.h(composer, contentFlags);
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // The restart uses the nine-argument LogsActionsLambda with the original changed,
            // unlike the eight-argument form built for the content.
            restartScope.block = new LogsActionsLambda(vertical, primaryEnabled, secondaryEnabled, tertiaryEnabled, onPrimary,
                    onSecondary, onTertiary, onExtra, changed);
        }
    }

    public static final void emptyLogsPlaceholder(boolean filtered, boolean warningsOnly, Composer composer,
            int changed) {
        composer.Y(381930523);
        // 0x13 covers bit 0 and the lower bits of both slots, and the flag is false only at 18.
        int dirty = changed | (composer.g(filtered) ? 4 : 2) | (composer.g(warningsOnly) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier padded = paddingAll(SizeModifierAliases.c, 24.0F);
            HorizontalAlignmentType centerHorizontally = LayoutConstantsAlias.r;
            ColumnLayoutPolicy column = ColumnPolicyAlias.a(ModifierHelpers.g, centerHorizontally, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            Modifier materialized = ModifierHelpers.F(composer, padded);
            composer.a0();
            if (composer.S) {
                composer.k(LayoutNodeFactoryAlias.T);
            } else {
                composer.j0();
            }
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.E, composer, column);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.D, composer, locals);
            Integer keyValue = compositeKey;
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.F, composer, keyValue);
            NodeUpdaterShortcuts.j(composer);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.C, composer, materialized);
            // The icon depends on warningsOnly alone, while the texts give filtered priority. With
            // both flags set, the screen shows the warning icon with the no-matches title and the
            // try-again body.
            ImageVector icon = warningsOnly ? WarningIcon.e() : ScreenHelpers.I();
            EmptyModifier base = EmptyModifierAlias.a;
            Modifier iconModifier = SizeModifierAliases.h(base, 48.0F);
            LocalKey theme = MaterialThemeLocal.b;
            IconComposables.a(icon, null, iconModifier, ((ThemeBase) composer.j(theme)).a.s, composer, 432, 0);
            // Each string lookup passes its own key to StringShortcuts.i, so each of the three
            // cases uses a distinct group.
            String title = filtered
                    ? StringShortcuts.i(composer, -1141971271, com.zapret2.app.R.string.logs_no_matches, composer, false)
                    : warningsOnly
                            ? StringShortcuts.i(composer, -1141969062, com.zapret2.app.R.string.logs_no_warnings, composer, false)
                            : StringShortcuts.i(composer, -1141966957, com.zapret2.app.R.string.logs_none, composer, false);
            Modifier titleModifier = paddingValuesOrZero(base, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            TypeStyle titleStyle = ((ThemeBase) composer.j(theme)).b.h;
            TextComponents.text(title, titleModifier, ((ThemeBase) composer.j(theme)).a.q, 0L, 0L, 0L, 0, false, 0, 0, titleStyle,
                    composer, 48, 0, 131064);
            String body = filtered
                    ? StringShortcuts.i(composer, -1141956961, com.zapret2.app.R.string.logs_filter_try_again, composer, false)
                    : warningsOnly
                            ? StringShortcuts.i(composer, -1141954561, com.zapret2.app.R.string.logs_no_warnings_body, composer,
                                    false)
                            : StringShortcuts.i(composer, -1141952296, com.zapret2.app.R.string.logs_none_body, composer, false);
            Modifier bodyModifier = paddingValuesOrZero(base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            TypeStyle bodyStyle = ((ThemeBase) composer.j(theme)).b.k;
            TextComponents.text(body, bodyModifier, ((ThemeBase) composer.j(theme)).a.s, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle,
                    composer, 48, 0, 131064);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // EmptyLogsPlaceholderRestart takes changed first and then both flags.
            restartScope.block = new EmptyLogsPlaceholderRestart(changed, filtered, warningsOnly);
        }
    }

    public static final void errorPlaceholder(String title, String message, Composer composer, int changed) {
        composer.Y(-821930008);
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(message) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier padded = paddingAll(SizeModifierAliases.c, 24.0F);
            HorizontalAlignmentType centerHorizontally = LayoutConstantsAlias.r;
            ColumnLayoutPolicy column = ColumnPolicyAlias.a(ModifierHelpers.g, centerHorizontally, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            Modifier materialized = ModifierHelpers.F(composer, padded);
            composer.a0();
            if (composer.S) {
                composer.k(LayoutNodeFactoryAlias.T);
            } else {
                composer.j0();
            }
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.E, composer, column);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.D, composer, locals);
            Integer keyValue = compositeKey;
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.F, composer, keyValue);
            NodeUpdaterShortcuts.j(composer);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.C, composer, materialized);
            ImageVector icon = WarningIcon.e();
            EmptyModifier base = EmptyModifierAlias.a;
            Modifier iconModifier = SizeModifierAliases.h(base, 48.0F);
            LocalKey theme = MaterialThemeLocal.b;
            // The icon and the title share theme member a.w, while the message uses a.s, as the
            // other placeholders' bodies do.
            IconComposables.a(icon, null, iconModifier, ((ThemeBase) composer.j(theme)).a.w, composer, 432, 0);
            Modifier titleModifier = paddingValuesOrZero(base, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            TypeStyle titleStyle = ((ThemeBase) composer.j(theme)).b.h;
            // The title's flags are its own slot, dirty & 0xe, plus 0x30. The message below uses
            // dirty >> 3 & 0xe, which moves its bits 4 to 6 down, so a changed message (32) is
            // forwarded as 4.
            TextComponents.text(title, titleModifier, ((ThemeBase) composer.j(theme)).a.w, 0L, 0L, 0L, 0, false, 0, 0, titleStyle,
                    composer, dirty & 0xe | 0x30, 0, 131064);
            // The message modifier gets its 4 top padding first and then goes through
            // SizeModifierAliases.m with 560.
            Modifier messageModifier = SizeModifierAliases.m(paddingValuesOrZero(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 560.0F);
            TypeStyle messageStyle = ((ThemeBase) composer.j(theme)).b.k;
            TextComponents.text(message, messageModifier, ((ThemeBase) composer.j(theme)).a.s, 0L, 0L, 0L, 0, false, 0, 0,
                    messageStyle, composer, dirty >> 3 & 0xe | 0x30, 0, 131064);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new LogsScreenLambda(title, message, changed, 28);
        }
    }

    public static final void logsContent(LogsUiState state, boolean following, ShrunkLambdaFunction onFilterChange,
            ActionFunction onToggleAutoScroll, ActionFunction onCopy, ActionFunction onShare, ActionFunction onRefresh, ActionFunction onClear, Modifier modifier,
            Composer composer, int changed) {
        composer.Y(275141822);
        // All nine slots are computed. 0x2492493 keeps bit 0 and their lower bits, and the flag is
        // false only at 38347922 (0x2492492).
        int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.g(following) ? 32 : 16)
                | (composer.h(onFilterChange) ? 256 : 128) | (composer.h(onToggleAutoScroll) ? 2048 : 1024)
                | (composer.h(onCopy) ? 16384 : 8192) | (composer.h(onShare) ? 131072 : 65536)
                | (composer.h(onRefresh) ? 1048576 : 524288) | (composer.h(onClear) ? 8388608 : 4194304)
                | (composer.f(modifier) ? 67108864 : 33554432);
        if (composer.N(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ScrollableState listState = ListStateAlias.a(composer);
            // state.activeTab is the only input passed to BoxAndSaveableUtils.K together with the
            // clear-dialog init.
            Object[] keys = {state.activeTab};
            boolean busy = state.copyBlocked;
            String logText = state.logOutput;
            boolean autoScroll = state.autoScroll;
            String filter = state.filter;
            Object dialogInit = composer.K();
            Dispatcher empty = ComposerSentinels.EMPTY;
            if (dialogInit == empty) {
                dialogInit = new LogsDialogStateInit(3);
                composer.g0(dialogInit);
            }
            SnapshotMutableState showClearDialog = (SnapshotMutableState) BoxAndSaveableUtils.K(keys, (ActionFunction) dialogInit, composer, 48);
            String autoScrollLabel = StringResourceHelpers.G(com.zapret2.app.R.string.cd_auto_scroll, composer);
            String autoScrollState = StringResourceHelpers.G(autoScroll ? com.zapret2.app.R.string.state_enabled
                    : com.zapret2.app.R.string.state_disabled, composer);
            LoadStatus loadState = state.logStatus;
            boolean loading = loadState == LoadStatus.LOADING;
            boolean failed = loadState == LoadStatus.ERROR;
            long textColor = ((ThemeBase) composer.j(MaterialThemeLocal.b)).a.q;
            boolean colorChanged = composer.e(textColor);
            Object cachedStyle = composer.K();
            if (colorChanged || cachedStyle == empty) {
                cachedStyle = TypeStyle.copyOf(TypeStyle.MONOSPACE, textColor, 0L, null, null, 0L, 0L, null, 16777214);
                composer.g0(cachedStyle);
            }
            TypeStyle textStyle = (TypeStyle) cachedStyle;
            boolean linesKeyChanged = composer.f(logText) | composer.f(filter);
            Object cachedLines = composer.K();
            // Visible lines are cached by logText and filter. With an empty filter, the whole
            // result of StringUtils.lines is kept; otherwise only the lines that
            // StringUtils.contains accepts with filter and true are kept.
            if (linesKeyChanged || cachedLines == empty) {
                Iterable lines = StringUtils.lines(logText);
                if (filter.length() > 0) {
                    ArrayList matches = new ArrayList<>();
                    for (Object line : lines) {
                        if (StringUtils.contains((String) line, filter, true)) {
                            matches.add(line);
                        }
                    }
                    cachedLines = matches;
                } else {
                    cachedLines = lines;
                }
                composer.g0(cachedLines);
            }
            List visibleLines = (List) cachedLines;
            // blank is true for no lines, or for exactly one line that StringUtils.isBlank
            // accepts. Two blank lines count as not blank.
            boolean blank = visibleLines.isEmpty()
                    || visibleLines.size() == 1 && StringUtils.isBlank((CharSequence) CollectionUtils.single(visibleLines));
            Boolean busyKey = busy;
            int stateFlags = dirty & 0xe;
            // stateFlags == 4 holds only when state's slot is exactly 4, so a caller's 2 ORed with
            // a true test does not count. EffectHelpers.e keys the effect by busy.
            boolean busyKeyChanged = stateFlags == 4 | composer.f(showClearDialog);
            Object busyEffect = composer.K();
            if (busyKeyChanged || busyEffect == empty) {
                busyEffect = new LogsCopyBlockedEffect(state, showClearDialog, null, 6);
                composer.g0(busyEffect);
            }
            EffectHelpers.e((ShrunkSuspendFunction2) busyEffect, composer, busyKey);
            Integer lineCount = visibleLines.size();
            Boolean autoScrollKey = autoScroll;
            Boolean followingKey = following;
            // The scroll effect object is rebuilt when anything it captures changes, while
            // EffectHelpers.g keys its run by line count, autoScroll and following.
            boolean scrollKeyChanged = stateFlags == 4 | composer.h(visibleLines) | composer.g(loading)
                    | (dirty & 0x70) == 32 | composer.f(listState);
            Object scrollEffect = composer.K();
            if (scrollKeyChanged || scrollEffect == empty) {
                scrollEffect = new LogsAutoScrollEffect(state, visibleLines, loading, following, listState, null);
                composer.g0(scrollEffect);
            }
            EffectHelpers.g(lineCount, autoScrollKey, followingKey, (ShrunkSuspendFunction2) scrollEffect, composer);
            AtomicHelper.c(modifier.c(SizeModifierAliases.a), LayoutConstantsAlias.g,
                    ComposeStatics.t(-1891656812, new LogTabBody(state, onCopy, onShare, onRefresh, showClearDialog, onFilterChange,
                            onToggleAutoScroll, autoScrollLabel, autoScrollState, loading, failed, blank, listState,
                            visibleLines, textStyle), composer),
                    composer, 3120, 4);
            // The clear dialog needs its flag and no copy block. While busy, the flag can stay set
            // and nothing is shown; the busy effect also receives showClearDialog.
            if ((Boolean) showClearDialog.getValue() && !busy) {
                composer.W(1960274828);
                // renderSlotLayout below gets 1797168 (0x1b6c30), which fills slots 1, 3, 4, 5 and
                // 6 with 6. Combined with the defaulted modifier and shape, only the dismiss
                // handler's slot is tested inside that method.
                boolean dismissKeyChanged = composer.f(showClearDialog);
                Object dismissHandler = composer.K();
                if (dismissKeyChanged || dismissHandler == empty) {
                    dismissHandler = new FlagStateAction(showClearDialog, 15);
                    composer.g0(dismissHandler);
                }
                // defaults 16260 sets 4 and 128 but not 16. The modifier becomes EmptyModifierAlias.a and the
                // shape comes from the theme, while EffectHelpers.m is kept as the icon.
                renderSlotLayout((ActionFunction) dismissHandler,
                        ComposeStatics.t(-162981871, new LogsScreenLambda(showClearDialog, 27, onClear), composer), null,
                        ComposeStatics.t(2057752271, new DialogContentBlock(showClearDialog, 3), composer), EffectHelpers.m, EffectHelpers.n, EffectHelpers.o, null, 0L, 0L, 0L,
                        0L, null, composer, 1797168, 16260);
                composer.p(false);
            } else {
                composer.W(1961404964);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            // The restart receives all nine arguments and the original changed.
            restartScope.block = new LogsContentRestart(state, following, onFilterChange, onToggleAutoScroll, onCopy, onShare,
                    onRefresh, onClear, modifier, changed);
        }
    }

    public static final void logsScreen(int changed, Composer composer) {
        composer.Y(-845005763);
        // 0x36 fills slots 0 and 1 with 6, so dirty & 0x13 is always 18 or 19. The flag is
        // therefore true exactly when bit 0 of changed is set.
        int dirty = changed | 0x36;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            composer.W(-301714100);
            composer.X(1890788296);
            StoreOwner owner = LocalStoreOwnerAccess.current(composer);
            if (owner == null) {
                ErrorReporter.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactoryHolder factory = ViewModelFactories.createFactory(owner, composer);
            composer.X(1729797275);
            CreationExtrasData extras = owner instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) owner).defaultExtras() : CreationExtrasDefaults.empty;
            BaseViewModel created = ViewModelLookup.obtain(LogsViewModel.class, owner, factory, extras, composer);
            composer.p(false);
            composer.p(false);
            LogsViewModel viewModel = (LogsViewModel) created;
            composer.p(false);
            StateFlow stateFlow = viewModel.uiState;
            ObservableState stateHolder;
            if (stateFlow == null) {
                composer.W(-763127673);
                composer.p(false);
                stateHolder = null;
            } else {
                composer.W(-301711686);
                stateHolder = ComposeShortcuts.f(stateFlow, composer);
                composer.p(false);
            }
            LogsUiState current;
            if (stateHolder != null) {
                current = (LogsUiState) stateHolder.getValue();
            } else {
                current = null;
            }
            // A null flow or a null value falls back to a new LogsUiState, so the screen composes
            // before the view model publishes anything.
            LogsUiState state = current == null ? new LogsUiState() : current;
            Object cachedHost = composer.K();
            Dispatcher empty = ComposerSentinels.EMPTY;
            if (cachedHost == empty) {
                cachedHost = new SnackbarHostState();
                composer.g0(cachedHost);
            }
            SnackbarHostState snackbarHost = (SnackbarHostState) cachedHost;
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // The value read from LogsWideLayoutLocal.a is cast to Boolean and unboxed, so a null
            // provided value would throw NullPointerException here.
            boolean localFlag = (Boolean) composer.j(LogsWideLayoutLocal.a);
            String commandClipLabel = StringResourceHelpers.G(com.zapret2.app.R.string.logs_clip_command, composer);
            String logsClipLabel = StringResourceHelpers.G(com.zapret2.app.R.string.logs_clip_logs, composer);
            String shareChooserTitle = StringResourceHelpers.G(com.zapret2.app.R.string.logs_share_chooser, composer);
            boolean lifecycleKeyChanged = composer.h(viewModel);
            Object lifecycleHandler = composer.K();
            if (lifecycleKeyChanged || lifecycleHandler == empty) {
                lifecycleHandler = new LogsLifecycleHandler(viewModel, 1);
                composer.g0(lifecycleHandler);
            }
            // LifecycleObserverEffect.b receives viewModel as its key and a LogsLifecycleHandler
            // built for it. The handler is rebuilt when composer.h(viewModel) is true.
            LifecycleObserverEffect.b(viewModel, null, (ShrunkLambdaFunction) lifecycleHandler, composer, 0);
            ErrorMessage events = state.message;
            boolean eventKeyChanged = composer.h(viewModel);
            Object eventHandler = composer.K();
            if (eventKeyChanged || eventHandler == empty) {
                eventHandler = new ConsumeLogsMessageAction(viewModel, 1);
                composer.g0(eventHandler);
            }
            AtomicHelper.b(events, snackbarHost, (ActionFunction) eventHandler, composer, 48);
            Modifier scaffoldModifier = ScreenShortcuts.v();
            long background = ((ThemeBase) composer.j(MaterialThemeLocal.b)).a.n;
            // The screen body captures state, viewModel, the two clip labels, the chooser title,
            // localFlag and context. 805309440 and 438 are fixed flag words for ScreenHelpers.l.
            ScreenHelpers.l(scaffoldModifier, null, null, ComposeStatics.t(262002999, new SnackbarHostSlot(snackbarHost, 5), composer), null, 0,
                    background, 0L, null,
                    ComposeStatics.t(-1930375410, new LogsScreenBody(state, viewModel, commandClipLabel, localFlag, logsClipLabel, context,
                            shareChooserTitle), composer),
                    composer, 805309440, 438);
        } else {
            composer.Q();
        }
        RecomposeScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.block = new LogsScreenRestart(changed, 13);
        }
    }

    public static SharedFlowImpl mutableSharedFlow(int extraBufferCapacity, int defaults, BufferOverflow onBufferOverflow) {
        int replay;
        // Bit 1 of defaults gives replay 0; otherwise replay is 1, since replay has no parameter
        // of its own.
        if ((defaults & 1) != 0) {
            replay = 0;
        } else {
            replay = 1;
        }
        // Bit 2 zeroes extraBufferCapacity and bit 4 forces SUSPEND.
        if ((defaults & 2) != 0) {
            extraBufferCapacity = 0;
        }
        int overflowDefault = defaults & 4;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (overflowDefault != 0) {
            onBufferOverflow = suspend;
        }
        if (extraBufferCapacity >= 0) {
            // Any policy other than SUSPEND needs a positive replay or extra capacity. Example:
            // defaults 3 with DROP_OLDEST leaves both at 0 and throws IllegalArgumentException.
            if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != suspend) {
                String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                        + onBufferOverflow;
                throw new IllegalArgumentException(message.toString());
            }
            int capacity = extraBufferCapacity + replay;
            // The sum can overflow: extraBufferCapacity = Integer.MAX_VALUE with replay 1 wraps
            // negative, and that result is replaced by Integer.MAX_VALUE.
            int bufferCapacity = capacity < 0 ? Integer.MAX_VALUE : capacity;
            return new SharedFlowImpl(replay, bufferCapacity, onBufferOverflow);
        }
        // Negative extraBufferCapacity ends here, and ThrowHelper.throwIllegalArgument gets the
        // message with the value appended.
        ThrowHelper.throwIllegalArgument(StringShortcuts.j("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity));
        return null;
    }

    public static final MutableStateFlow newStateFlow(Object value) {
        // A null value is stored as EffectHelpers.N, so the held value is never null.
        return StateFlowKt.MutableStateFlow(value);
    }

    public static PaddingValuesImpl horizontalPaddingOf(int defaults) {
        float horizontal;
        // Bit 1 gives 0; otherwise 12 goes into the first and third slots. Top and bottom are
        // always 0.
        if ((defaults & 1) != 0) {
            horizontal = 0.0F;
        } else {
            horizontal = 12.0F;
        }
        return new PaddingValuesImpl(horizontal, 0.0F, horizontal, 0.0F);
    }

    public static final PaddingValuesImpl paddingValuesOf(float start, float top, float end, float bottom) {
        return new PaddingValuesImpl(start, top, end, bottom);
    }
}
