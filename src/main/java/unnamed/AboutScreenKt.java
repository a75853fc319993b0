/*
 * Renders the About and strategy screens, their dialogs and link rows, and supplies helpers for
 * cached vector icons, scroll modifiers, color-space compatibility, packed-size math, Android
 * matrix conversion and thread-context save/restore. The composables share one pattern: they fold
 * per-parameter change checks into a dirty bitmask, run or skip the body through shouldExecute,
 * and give the scope from endRestartGroup a block that can re-invoke them. Lambdas handed to
 * layouts go through rememberLambda, which keeps one holder per slot and invalidates the scopes
 * that read it when the block changes. updateThreadContext and restoreThreadContext work as a
 * pair: the value returned by the first must be passed to the second.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.internal.Symbol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zapret2.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AboutScreenKt {
    /**
     * Lazily filled by codeIcon; null until the first call builds the vector, after which every
     * call returns this instance.
     */
    public static ImageVector codeIconCache;
    /**
     * Lazily filled by contentCopyIcon in the same way as codeIconCache.
     */
    public static ImageVector contentCopyIconCache;
    
    public static final TypographyRole titleStyle = TypographyRole.TitleMedium;
    public static final TypographyRole headlineStyle = TypographyRole.DisplaySmall;
    /**
     * Assigned once in the static initializer, to 152.
     */
    public static final float itemSize;
    
    /**
     * Composable holders built once in the static initializer with the tracked flag false.
     * rememberLambda invalidates readers only for tracked holders, so these are fixed content
     * blocks.
     */
    public static final ComposableLambdaHolder aboutContent;
    public static final ComposableLambdaHolder titleContent;
    public static final ComposableLambdaHolder confirmContent;
    public static final ComposableLambdaHolder dismissContent;
    public static final ComposableLambdaHolder iconContent;
    public static final ComposableLambdaHolder labelContent;
    public static final ComposableLambdaHolder leadingContent;
    public static final ComposableLambdaHolder trailingContent;
    public static final ComposableLambdaHolder placeholderContent;
    
    
    
    
    public static final StackTraceElement[] emptyStackTrace;
    public static final ShapeToken cornerShape;
    public static final float smallSpacing;
    public static final float iconSize;
    public static final StackTraceElement[] emptyTrace;
    /**
     * Sentinel returned by updateThreadContext when the context has no thread elements.
     * restoreThreadContext compares against it by identity to do nothing.
     */
    public static final Symbol noThreadElements;
    /**
     * Fold functions used by the thread-context helpers. countAll counts elements, findOne locates
     * the single element, and updateState fills a ThreadStateRecord.
     */
    public static final ContextFoldFunction countAll;
    public static final ContextFoldFunction findOne;
    public static final ContextFoldFunction updateState;

    static {
        itemSize = 152.0f;
        
        // Each holder pairs a fixed key with one block instance chosen by a variant index. The
        // keys identify the holder, not a value to compute with.
        AboutScreenLambda aboutBlock = new AboutScreenLambda(5);
        aboutContent = new ComposableLambdaHolder(210148896, false, aboutBlock);
        SingletonComposableLambda titleBlock = new SingletonComposableLambda(15);
        titleContent = new ComposableLambdaHolder(1856752463, false, titleBlock);
        SingletonComposableBlock confirmBlock = new SingletonComposableBlock(5);
        confirmContent = new ComposableLambdaHolder(-1451002194, false, confirmBlock);
        SingletonComposableLambda dismissBlock = new SingletonComposableLambda(16);
        dismissContent = new ComposableLambdaHolder(-336497892, false, dismissBlock);
        SingletonComposableBlock iconBlock = new SingletonComposableBlock(6);
        iconContent = new ComposableLambdaHolder(-1110291986, false, iconBlock);
        SingletonComposableBlock labelBlock = new SingletonComposableBlock(7);
        labelContent = new ComposableLambdaHolder(-53708521, false, labelBlock);
        SingletonComposableBlock leadingBlock = new SingletonComposableBlock(8);
        leadingContent = new ComposableLambdaHolder(1151368208, false, leadingBlock);
        SingletonComposableBlock trailingBlock = new SingletonComposableBlock(9);
        trailingContent = new ComposableLambdaHolder(-499610269, false, trailingBlock);
        SingletonComposableContent placeholderBlock = new SingletonComposableContent(20);
        placeholderContent = new ComposableLambdaHolder(641200809, false, placeholderBlock);
        
        
        
        
        emptyStackTrace = new StackTraceElement[0];
        cornerShape = ShapeToken.CornerFull;
        smallSpacing = 8.0f;
        iconSize = 24.0f;
        emptyTrace = new StackTraceElement[0];
        // The name string only labels the sentinel; identity is what matters, so it must not be
        // recreated elsewhere.
        noThreadElements = new Symbol("NO_THREAD_ELEMENTS");
        countAll = new ContextFoldFunction(24);
        findOne = new ContextFoldFunction(25);
        updateState = new ContextFoldFunction(26);
    }

    /**
     * Counts the context's thread elements by folding countAll over the context, starting from
     * boxed 0. updateThreadContext calls it when it was not given a precomputed count.
     */
    public static final Object threadContextElements(ContextElementSet context) {
        Integer initial = 0;
        Object count = context.foldWith(countAll, initial);
        // Throws NullPointerException if the fold returned null, so callers never receive a null
        // count.
        count.getClass();
        return count;
    }

    // The low six bits of a packed color hold its color space id.
    public static final long compatibleColor(long color) {
        // Masks off the space id. For example, a packed color ending in bits 010001 gives spaceId
        // 17.
        long spaceBits = 0x3fL & color;
        int spaceId = (int) spaceBits;
        // Ids up to 15 are passed through unchanged.
        if (spaceId <= 15) {
            return color;
        }
        // An unspecified space is always converted by ColorUtils.convertToSupported.
        if (spaceId == ColorSpaceTable.unspecified.id) {
            return ColorUtils.convertToSupported(color);
        }
        // In effect this branch is taken when the id is not oklab, or when running on API 34 or
        // higher. Otherwise, meaning oklab below 34, the color falls to the conversion at the end.
        if (spaceId != ColorSpaceTable.oklab.id && spaceId != ColorSpaceTable.oklab.id
                || Build.VERSION.SDK_INT >= 34) {
            // Oklab below API 36 is still converted, even on 34 and 35.
            if (spaceId == ColorSpaceTable.oklab.id && Build.VERSION.SDK_INT < 36) {
                return ColorUtils.convertToSupported(color);
            }
            // Subtraction binds tighter than the bitwise or, so the low six bits become spaceId
            // minus one. For example, id 17 becomes 16 while the upper bits are kept.
            return color & ~0x3fL | spaceBits - 1L;
        }
        return ColorUtils.convertToSupported(color);
    }

    /**
     * Colors in oklab or an unspecified space are first converted to sRGB by ColorValue.convert
     * and then passed to compatibleColor. Every other space goes straight to compatibleColor.
     */
    public static final long compatibleColorWithFallback(long color) {
        int spaceId = (int) (0x3fL & color);
        if (spaceId != ColorSpaceTable.oklab.id && spaceId != ColorSpaceTable.oklab.id
                && spaceId != ColorSpaceTable.unspecified.id) {
            return compatibleColor(color);
        }
        return compatibleColor(ColorValue.convert(color, ColorSpaceTable.srgb));
    }

    /**
     * Installs the context's thread elements and returns the state that restoreThreadContext needs
     * later. A null argument means the count is computed here first.
     */
    public static final Object updateThreadContext(ContextElementSet context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = threadContextElements(context);
        }
        // Reference comparison with the cached boxed zero. Integer.valueOf always returns the same
        // instance for 0, so a zero count, whether boxed here or by the fold, returns the
        // sentinel.
        if (countOrElement == Integer.valueOf(0)) {
            return noThreadElements;
        }
        // A count above zero allocates a record sized to that count. The updateState fold then
        // fills the record with each element's previous value.
        if (countOrElement instanceof Integer) {
            ThreadStateRecord state = new ThreadStateRecord(((Number) countOrElement).intValue(), context);
            return context.foldWith(updateState, state);
        }
        // A non-Integer argument is a single ThreadLocalElement, which updates the context
        // directly.
        return ((ThreadLocalElement) countOrElement).updateContext(context);
    }

    /**
     * Returns the modifier as given, adding no element.
     */
    public static final Modifier withDefaultElement(Modifier modifier) {
        return modifier;
    }

    /**
     * Bit 0 of changed and whether changed is non-zero feed shouldExecute. When it returns false
     * the group is skipped, and the summary box is not emitted again.
     */
    public static final void AboutHeader(int changed, Composer composer) {
        composer.startRestartGroup(1787836390);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            MaterialWidgets.paddedBox(null, null, GraphicsSupport.aboutSummaryContent, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Variant 0 of AboutScreenLambda re-invokes this header with the same changed flags
            // when the scope restarts.
            restartScope.updateBlock = new AboutScreenLambda(changed, 0);
        }
    }

    /**
     * Builds the About screen around a scaffold whose content receives an openLink callback. That
     * callback captures the Android context, a remembered coroutine scope, the message host and a
     * localized error string.
     */
    public static final void AboutScreen(int changed, Composer composer) {
        composer.startRestartGroup(-1958291816);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            String linkError = ComposeHelpers.stringResource(R.string.about_link_error, composer);
            // Remembered values are read in a fixed order each pass. ComposerSentinels.empty marks
            // a slot with nothing stored yet, so the message host and the scope are each created
            // once and then reused.
            Object remembered = composer.rememberedValue();
            Dispatcher empty = ComposerSentinels.empty;
            if (remembered == empty) {
                remembered = new MessageHostState();
                composer.updateRememberedValue(remembered);
            }
            MessageHostState messageHost = (MessageHostState) remembered;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ScopeFactory.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // A non-short-circuit | ensures all three change checks run on every pass, whatever
            // the earlier results.
            boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                    | composer.changedObject(linkError);
            Object rememberedAction = composer.rememberedValue();
            // The action is rebuilt when the context, scope or error text changed, or when nothing
            // has been stored yet, so it never holds stale captures.
            if (inputsChanged || rememberedAction == empty) {
                OpenLinkAction action = new OpenLinkAction(context, scope, messageHost, linkError, 0);
                composer.updateRememberedValue(action);
                rememberedAction = action;
            }
            LambdaFunction openLink = (LambdaFunction) rememberedAction;
            // The snackbar host lambda shares messageHost with the open-link action, so errors
            // raised by the action show in this scaffold. The container color is read from the
            // current theme.
            ScaffoldLayout.scaffold(null, null, null,
                    rememberLambda(-1809462562, new SnackbarHostLambda(messageHost, 0), composer), null, 0,
                    ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colors.containerColor, 0L, null,
                    rememberLambda(-508634393, new ContentLambda(1, openLink), composer), composer, 805309440, 439);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new AboutScreenLambda(changed, 1);
        }
    }

    /**
     * Wraps a new Android Canvas drawing into the bitmap obtained from the image by
     * Bitmaps.toBitmap.
     */
    public static final CanvasRenderer canvasFor(Image2 image) {
        Canvas canvas = Canvases.EMPTY;
        CanvasRenderer wrapper = new CanvasRenderer();
        wrapper.canvas = new Canvas(Bitmaps.toBitmap(image));
        return wrapper;
    }

    /**
     * Draws a clickable row with a tinted icon, a title and a subtitle. The accessibility
     * description is the about_open_link string formatted with the title.
     */
    public static final void LinkRow(String title, String subtitle, ImageVector icon, long tint, ActionFunction onClick,
            Composer composer, int changed) {
        composer.startRestartGroup(-381216167);
        // Each parameter takes a 3-bit slot, starting at bit 1: the slot gets the higher value (4,
        // 32, 256, ...) when changed and the lower one (2, 16, 128, ...) when not. shiftForSlot
        // gives the same positions.
        int dirty = changed | (composer.changedObject(title) ? 4 : 2) | (composer.changedObject(subtitle) ? 32 : 16)
                | (composer.changedObject(icon) ? 256 : 128) | (composer.changedLong(tint) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 keeps bit 0 plus the "unchanged" bit of each of the five slots. When every
        // argument is unchanged and bit 0 is clear, the masked value is 2+16+128+1024+8192 = 9362,
        // and the second argument to shouldExecute is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            String description = ComposeHelpers.stringResourceWithArgs(R.string.about_open_link, new Object[]{title},
                    composer);
            // The row is at least 48 high and padded 20 horizontally and 16 vertically. Its
            // content lambda is remembered, so the holder is reused and updated in place when
            // tint, icon or text change.
            MaterialWidgets.paddedBox(
                    MaterialWidgets.clickableModifier(SizeModifiers.minHeight(EmptyModifier.instance, 48.0f, 0.0f, 2),
                            false, description, new SemanticRole(0), onClick, 9),
                    new PaddingSpec(20.0f, 16.0f, 20.0f, 16.0f),
                    rememberLambda(-1639251451, new LinkRowContent(tint, icon, title, subtitle), composer), composer,
                    432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block receives the original changed flags, not dirty, so change checks
            // run afresh on restart.
            restartScope.updateBlock = new LinkRowRestart(title, subtitle, icon, tint, onClick, changed);
        }
    }

    /**
     * Shows an alert dialog titled with the argument name that lists options. Picking one calls
     * onSelect; dismissing calls onDismiss.
     */
    public static final void ArgumentOptionsDialog(String title, List options, ActionFunction onDismiss,
            LambdaFunction onSelect, Composer composer, int changed) {
        composer.startRestartGroup(646663239);
        int dirty = changed | (composer.changedObject(title) ? 4 : 2) | (composer.changedInstance(options) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        // 0x493 covers bit 0 and the four slots. The value 1170 (2+16+128+1024) means all four
        // arguments are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 6 & 0xe moves the onDismiss slot (bits 7 to 9) down to the first slot
            // position of alertDialog, whose first parameter is onDismiss.
            MaterialWidgets.alertDialog(onDismiss,
                    rememberLambda(133793935, new DialogButtonLambda(onDismiss, 14), composer), null, null, null,
                    rememberLambda(-955951213, new DialogTitleLambda(title, 9), composer),
                    rememberLambda(-1228387500, new OptionListContent(0, onSelect, options), composer), null, 0L, 0L,
                    0L, 0L, null, composer, dirty >> 6 & 0xe | 0x1b0030, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Variant 0 of ScopedLaunchBlock restarts this dialog; CategoryOptionsDialog uses
            // variant 1 with the same arguments.
            restartScope.updateBlock = new ScopedLaunchBlock(title, options, onDismiss, onSelect, changed, 0);
        }
    }

    /**
     * Passes enabled and content to ComposeHelpers.toggledContent.
     */
    public static final void ToggleSection(boolean enabled, Function2 content, Composer composer,
            int changed) {
        composer.startRestartGroup(-1437916225);
        // The flags for enabled and content fill slots 0 and 1. With both unchanged, bits 1 and 4
        // are set, which is the 18 tested below.
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // 0x7e keeps bits 1 to 6, forwarding exactly the two parameter slots and dropping bit
            // 0.
            ComposeHelpers.toggledContent(enabled, content, composer, dirty & 0x7e);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ToggleRestart(enabled, content, changed);
        }
    }

    /**
     * Draws one strategy entry on a surface colored from the theme's bar color, with callbacks for
     * toggling, opening, argument selection, editing, copying and more.
     */
    public static final void StrategyCard(StrategyEntry entry, int index, boolean expanded, LambdaFunction onToggle,
            ActionFunction onOpen, LambdaFunction onArgumentSelect, ActionFunction onEdit, ActionFunction onCopy,
            ActionFunction onMore, Composer composer, int changed) {
        composer.startRestartGroup(-1790311360);
        int dirty = changed | (composer.changedInstance(entry) ? 4 : 2) | (composer.changedInt(index) ? 32 : 16)
                | (composer.changedBoolean(expanded) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024)
                | (composer.changedInstance(onOpen) ? 16384 : 8192)
                | (composer.changedInstance(onArgumentSelect) ? 131072 : 65536)
                | (composer.changedInstance(onEdit) ? 1048576 : 524288)
                | (composer.changedInstance(onCopy) ? 8388608 : 4194304)
                | (composer.changedInstance(onMore) ? 67108864 : 33554432);
        // 0x2492493 masks bit 0 and the unchanged bit of all nine slots. 38347922 is the sum of
        // those unchanged bits, meaning every argument is unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            SurfaceWidgets.coloredSurface(null, null,
                    ColorUtils.rememberColorState(
                            ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colors.barColor, 0L, composer, 14),
                    null, null,
                    rememberLambda(802286130, new StrategyCardContent(entry, onToggle, expanded, onArgumentSelect,
                            onEdit, onOpen, onCopy, onMore, index), composer),
                    composer, 196608, 27);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new StrategyCardRestart(entry, index, expanded, onToggle, onOpen,
                    onArgumentSelect, onEdit, onCopy, onMore, changed);
        }
    }

    /**
     * Builds the strategy screen from StrategyViewModel state. It shows at most one
     * category-options dialog, one edit dialog and one argument-options dialog, then the scaffold
     * and a message banner over a full-size box.
     */
    public static final void StrategyScreen(int changed, Composer composer) {
        composer.startRestartGroup(-2023854617);
        // Or-ing 0x36 sets bits 1 and 4, so dirty & 0x13 is 18 or 19. The second argument to
        // shouldExecute is therefore true only when bit 0 of changed is set.
        int dirty = changed | 0x36;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(695903734);
            composer.startReplaceableGroup(1890788296);
            StoreOwner owner = LocalStoreOwnerAccess.current(composer);
            // Without a store owner the view model cannot be obtained. Preconditions.fail is
            // called and the method returns, with the groups opened above left unclosed.
            if (owner == null) {
                Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactoryHolder factory = ViewModelFactories.createFactory(owner, composer);
            composer.startReplaceableGroup(1729797275);
            // Creation extras come from the owner when it provides defaults; otherwise the empty
            // extras are used.
            CreationExtrasData extras = owner instanceof DefaultExtrasProvider
                    ? ((DefaultExtrasProvider) owner).defaultExtras()
                    : CreationExtrasDefaults.empty;
            BaseViewModel viewModel = ViewModelLookup.obtain(StrategyViewModel.class, owner, factory, extras, composer);
            // Each endGroup closes one of the three groups opened above, in reverse order of
            // opening.
            composer.endGroup(false);
            composer.endGroup(false);
            StrategyViewModel strategyViewModel = (StrategyViewModel) viewModel;
            composer.endGroup(false);
            StateFlow uiStateFlow = strategyViewModel.uiState;
            MutableState state;
            // A view model without a uiState flow gets an empty group, so the group structure
            // matches between the two branches.
            if (uiStateFlow == null) {
                composer.startReplaceGroup(98254109);
                composer.endGroup(false);
                state = null;
            } else {
                composer.startReplaceGroup(695906148);
                state = FlowStates.collectAsState(uiStateFlow, composer);
                composer.endGroup(false);
            }
            StrategyUiState value;
            if (state != null) {
                value = (StrategyUiState) state.getValue();
            } else {
                value = null;
            }
            // A missing or null state falls back to a fresh StrategyUiState, so the reads below
            // never start from a null state.
            StrategyUiState uiState = value == null ? new StrategyUiState() : value;
            ErrorMessage message = uiState.message;
            StrategyConfig config = uiState.config;
            Object remembered = composer.rememberedValue();
            Dispatcher empty = ComposerSentinels.empty;
            if (remembered == empty) {
                remembered = new MessageHostState();
                composer.updateRememberedValue(remembered);
            }
            MessageHostState messageHost = (MessageHostState) remembered;
            // Every callback below is remembered and rebuilt only when the view model instance
            // changes. Each wraps the view model with a variant index that selects which of its
            // methods it calls.
            boolean observeChanged = composer.changedInstance(strategyViewModel);
            Object rememberedObserver = composer.rememberedValue();
            if (observeChanged || rememberedObserver == empty) {
                rememberedObserver = new StrategyViewModelCallback(strategyViewModel, 0);
                composer.updateRememberedValue(rememberedObserver);
            }
            // Attaches the remembered observer callback to the view model through
            // LifecycleEffects.observe.
            LifecycleEffects.observe(strategyViewModel, null, (LambdaFunction) rememberedObserver, composer, 0);
            SnackbarEvent snackbarEvent = uiState.snackbarEvent;
            boolean snackbarChanged = composer.changedInstance(strategyViewModel);
            Object rememberedSnackbarAction = composer.rememberedValue();
            if (snackbarChanged || rememberedSnackbarAction == empty) {
                rememberedSnackbarAction = new StrategyViewModelAction(strategyViewModel, 1);
                composer.updateRememberedValue(rememberedSnackbarAction);
            }
            // Shows the current snackbar event through messageHost. The remembered action is
            // variant 1 of StrategyViewModelAction.
            SnackbarEffects.showEvent(snackbarEvent, messageHost, (ActionFunction) rememberedSnackbarAction, composer,
                    48);
            Number selectedIndex = uiState.selectedCategoryIndex;
            StrategyEntry selectedEntry;
            // The category dialog needs a selected index and a config, and the lookup at that
            // index must yield an entry. Any null along the way leaves selectedEntry null and no
            // dialog.
            if (selectedIndex != null) {
                int intValue = selectedIndex.intValue();
                if (config != null) {
                    selectedEntry = (StrategyEntry) CollectionUtils.getOrNull(intValue, config.entries);
                } else {
                    selectedEntry = null;
                }
            } else {
                selectedEntry = null;
            }
            // Both branches open a replace group with its own key, even when empty, so the slots
            // after this point line up whichever branch ran.
            if (selectedEntry != null) {
                composer.startReplaceGroup(98788984);
                String entryName = selectedEntry.name;
                List categoryOptions = uiState.categoryOptions;
                boolean dismissChanged = composer.changedInstance(strategyViewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new StrategyViewModelAction(strategyViewModel, 2);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ActionFunction onDismiss = (ActionFunction) rememberedDismiss;
                boolean selectChanged = composer.changedInstance(strategyViewModel);
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new StrategyViewModelCallback(strategyViewModel, 1);
                    composer.updateRememberedValue(rememberedSelect);
                }
                CategoryOptionsDialog(entryName, categoryOptions, onDismiss, (LambdaFunction) rememberedSelect,
                        composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(99037883);
                composer.endGroup(false);
            }
            Number editingIndex = uiState.editingCategoryIndex;
            StrategyEntry editingEntry;
            // The edit dialog follows the same rule as the category dialog, but uses
            // editingCategoryIndex.
            if (editingIndex != null) {
                int intValue = editingIndex.intValue();
                if (config != null) {
                    editingEntry = (StrategyEntry) CollectionUtils.getOrNull(intValue, config.entries);
                } else {
                    editingEntry = null;
                }
            } else {
                editingEntry = null;
            }
            if (editingEntry != null) {
                composer.startReplaceGroup(99177073);
                String editingText = uiState.editingText;
                boolean textChanged = composer.changedInstance(strategyViewModel);
                Object rememberedTextChange = composer.rememberedValue();
                if (textChanged || rememberedTextChange == empty) {
                    rememberedTextChange = new StrategyViewModelCallback(strategyViewModel, 2);
                    composer.updateRememberedValue(rememberedTextChange);
                }
                LambdaFunction onTextChange = (LambdaFunction) rememberedTextChange;
                boolean dismissChanged = composer.changedInstance(strategyViewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new StrategyViewModelAction(strategyViewModel, 3);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ActionFunction onDismiss = (ActionFunction) rememberedDismiss;
                boolean confirmChanged = composer.changedInstance(strategyViewModel);
                Object rememberedConfirm = composer.rememberedValue();
                if (confirmChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new StrategyViewModelAction(strategyViewModel, 4);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                EditArgumentDialog(editingText, onTextChange, onDismiss, (ActionFunction) rememberedConfirm, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(99432699);
                composer.endGroup(false);
            }
            ArgumentSelection selection = uiState.argumentSelection;
            StrategyEntry selectionEntry;
            // Resolving the argument takes two lookups: the entry by entryIndex, then the argument
            // string by argumentIndex within that entry's args. A null at either step hides the
            // dialog.
            if (selection != null && config != null) {
                ArrayList entries = config.entries;
                selectionEntry = (StrategyEntry) CollectionUtils.getOrNull(selection.entryIndex, entries);
            } else {
                selectionEntry = null;
            }
            String argument;
            if (selection != null && selectionEntry != null) {
                ArrayList arguments = selectionEntry.args;
                argument = (String) CollectionUtils.getOrNull(selection.argumentIndex, arguments);
            } else {
                argument = null;
            }
            if (selectionEntry != null && argument != null) {
                composer.startReplaceGroup(99749085);
                // Argument name without its value and without the leading dashes.
                String argumentName = StringUtils.removePrefix(StringUtils.substringBefore(argument, '='), "--");
                List argumentOptions = uiState.argumentOptions;
                boolean dismissChanged = composer.changedInstance(strategyViewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new StrategyViewModelAction(strategyViewModel, 5);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ActionFunction onDismiss = (ActionFunction) rememberedDismiss;
                boolean selectChanged = composer.changedInstance(strategyViewModel);
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new StrategyViewModelCallback(strategyViewModel, 3);
                    composer.updateRememberedValue(rememberedSelect);
                }
                ArgumentOptionsDialog(argumentName, argumentOptions, onDismiss, (LambdaFunction) rememberedSelect,
                        composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(100023931);
                composer.endGroup(false);
            }
            // Emits a layout node by hand: it fills the max size and uses a box measure policy
            // aligned top-start. While inserting, a new node is created; otherwise the existing
            // one is reused.
            FillModifier fillModifier = SizeModifiers.fillMaxSize;
            LayoutPolicy policy = BoxLayout.measurePolicy(LayoutConstants.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = CoreUtils.materialize(composer, fillModifier);
            LayoutNode.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            // Sets the measure policy, the composition locals, the compound key hash and the
            // modifier on the node, in that order. The scaffold below becomes the node's content.
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(LayoutConstants.setCompositeKey, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
            ScaffoldLayout.scaffold(null, null, null,
                    rememberLambda(1786524699, new SnackbarHostLambda(messageHost, 8), composer), null, 0, 0L, 0L,
                    null, rememberLambda(1802009522, new StrategyScreenContent(uiState, strategyViewModel), composer),
                    composer, 805309440, 503);
            ResourceErrorMessage messageText;
            // A message becomes a resource-based text with no format arguments;
            // ResourceTexts.resolve turns it into a string in the group below.
            if (message != null) {
                int textRes = message.resId;
                Object[] formatArgs = new Object[0];
                messageText = new ResourceErrorMessage(textRes, ArrayUtils.toList(formatArgs));
            } else {
                messageText = null;
            }
            String resolvedMessage;
            if (messageText == null) {
                composer.startReplaceGroup(-853759433);
                composer.endGroup(false);
                resolvedMessage = null;
            } else {
                composer.startReplaceGroup(942290698);
                resolvedMessage = ResourceTexts.resolve(messageText, 0, composer);
                composer.endGroup(false);
            }
            // The banner always receives a string, "" when there is no message. Its visibility
            // flag comes from whether a message exists, not from the text.
            UiExtras.messageBanner(resolvedMessage == null ? "" : resolvedMessage, message != null, null, composer, 0);
            // Closes the replace group opened at the start of the body. This endGroup is the only
            // one here called with true.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ScreenRestart(changed, 20);
        }
    }

    /**
     * Shows an alert dialog with a fixed title and an editable text field. onTextChange receives
     * each edit, and the confirm button gets both onConfirm and the current text.
     */
    public static final void EditArgumentDialog(String text, LambdaFunction onTextChange, ActionFunction onDismiss,
            ActionFunction onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(1602587700);
        int dirty = changed | (composer.changedObject(text) ? 4 : 2) | (composer.changedInstance(onTextChange) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128)
                | (composer.changedInstance(onConfirm) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            MaterialWidgets.alertDialog(onDismiss,
                    rememberLambda(616212204, new ConfirmButtonLambda(onConfirm, text, 1), composer), null,
                    rememberLambda(1291372330, new DialogButtonLambda(onDismiss, 15), composer), null,
                    MaterialWidgets.fixedDialogTitle,
                    rememberLambda(156628871, new EditTextContent(text, onTextChange), composer), null, 0L, 0L, 0L,
                    0L, null, composer, dirty >> 6 & 0xe | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // EditDialogRestart variant 5 re-invokes this dialog with the same four arguments and
            // the original changed flags.
            restartScope.updateBlock = new EditDialogRestart(changed, 5, text, onTextChange, onDismiss, onConfirm);
        }
    }

    /**
     * Works like ArgumentOptionsDialog but with its own group and lambda keys and variant 1 of the
     * option list content, so the two dialogs keep separate remembered holders.
     */
    public static final void CategoryOptionsDialog(String title, List options, ActionFunction onDismiss,
            LambdaFunction onSelect, Composer composer, int changed) {
        composer.startRestartGroup(1864688669);
        int dirty = changed | (composer.changedObject(title) ? 4 : 2) | (composer.changedInstance(options) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            MaterialWidgets.alertDialog(onDismiss,
                    rememberLambda(-110328731, new DialogButtonLambda(onDismiss, 16), composer), null, null, null,
                    rememberLambda(-979339927, new DialogTitleLambda(title, 10), composer),
                    rememberLambda(950890922, new OptionListContent(1, onSelect, options), composer), null, 0L, 0L,
                    0L, 0L, null, composer, dirty >> 6 & 0xe | 0x1b0030, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ScopedLaunchBlock(title, options, onDismiss, onSelect, changed, 1);
        }
    }

    /**
     * Shifts value into the 3-bit slot of a parameter, skipping bit 0. Slot 0 shifts by 1 and slot
     * 2 by 7; the slot wraps every ten, so slot 12 also shifts by 7.
     */
    public static final int shiftForSlot(int value, int slot) {
        return value << slot % 10 * 3 + 1;
    }

    /**
     * Fails through ErrorReporter when the scroll axis has an unbounded maximum, where
     * Integer.MAX_VALUE stands for infinity. The axis across the scroll direction is not checked.
     */
    public static final void checkScrollableConstraints(long constraints, ScrollAxis axis) {
        if (axis == ScrollAxis.Vertical) {
            if (Constraints.maxHeight(constraints) == Integer.MAX_VALUE) {
                ErrorReporter.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
        } else if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
            ErrorReporter.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            return;
        }
    }

    /**
     * Each of the next three helpers appends one callback element to the modifier chain; the
     * callback is held by that element.
     */
    public static final Modifier onLayoutCallback(Modifier modifier, LambdaFunction callback) {
        return modifier.then(new LayoutCallbackElement(callback));
    }

    public static final Modifier onPlacedCallback(Modifier modifier, LambdaFunction callback) {
        return modifier.then(new PlacementCallbackElement(callback));
    }

    public static final Modifier onDrawCallback(Modifier modifier, LambdaFunction callback) {
        return modifier.then(new DrawCallbackElement(callback));
    }

    /**
     * Returns the modifier unchanged; enabled and source are not read.
     */
    public static final Modifier interactionIf(Modifier modifier, boolean enabled, InteractionSourceHolder source) {
        return modifier;
    }

    /**
     * Builds the 24 by 24 "Filled.Code" vector on first use and caches it in codeIconCache. The
     * path draws a left-pointing and a right-pointing chevron as two closed shapes, filled solid
     * black.
     */
    public static final ImageVector codeIcon() {
        ImageVector imageVector = codeIconCache;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Code", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                false, 96);
        int fillType = PathFillTypes.nonZero;
        SolidColor solidColor = new SolidColor(ColorValue.BLACK);
        PathBuilder pathBuilder = new PathBuilder(5);
        pathBuilder.moveTo(9.4f, 16.6f);
        pathBuilder.lineTo(4.8f, 12.0f);
        pathBuilder.lineToRelative(4.6f, -4.6f);
        pathBuilder.lineTo(8.0f, 6.0f);
        pathBuilder.lineToRelative(-6.0f, 6.0f);
        pathBuilder.lineToRelative(6.0f, 6.0f);
        pathBuilder.lineToRelative(1.4f, -1.4f);
        pathBuilder.close();
        pathBuilder.moveTo(14.6f, 16.6f);
        pathBuilder.lineToRelative(4.6f, -4.6f);
        pathBuilder.lineToRelative(-4.6f, -4.6f);
        pathBuilder.lineTo(16.0f, 6.0f);
        pathBuilder.lineToRelative(6.0f, 6.0f);
        pathBuilder.lineToRelative(-6.0f, 6.0f);
        pathBuilder.lineToRelative(-1.4f, -1.4f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColor);
        return codeIconCache = imageVectorBuilder.build();
    }

    /**
     * Builds and caches the "Filled.ContentCopy" vector. The first closed shape is the back
     * sheet's L-shaped outline, and the next two form the front sheet's rounded rectangle and its
     * 8..19 by 7..21 inner rectangle.
     */
    public static final ImageVector contentCopyIcon() {
        ImageVector imageVector = contentCopyIconCache;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f,
                0L, 0, false, 96);
        int fillType = PathFillTypes.nonZero;
        SolidColor solidColor = new SolidColor(ColorValue.BLACK);
        PathBuilder pathBuilder = new PathBuilder(5);
        pathBuilder.moveTo(16.0f, 1.0f);
        pathBuilder.lineTo(4.0f, 1.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.verticalLineToRelative(14.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.lineTo(4.0f, 3.0f);
        pathBuilder.horizontalLineToRelative(12.0f);
        pathBuilder.lineTo(16.0f, 1.0f);
        pathBuilder.close();
        pathBuilder.moveTo(19.0f, 5.0f);
        pathBuilder.lineTo(8.0f, 5.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.verticalLineToRelative(14.0f);
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.horizontalLineToRelative(11.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.lineTo(21.0f, 7.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(19.0f, 21.0f);
        pathBuilder.lineTo(8.0f, 21.0f);
        pathBuilder.lineTo(8.0f, 7.0f);
        pathBuilder.horizontalLineToRelative(11.0f);
        pathBuilder.verticalLineToRelative(14.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColor);
        return contentCopyIconCache = imageVectorBuilder.build();
    }

    // Navigates to the route unless it is already current or can be reached by popping the back stack.
    public static final void navigateSingle(NavigationController controller, String route) {
        BackStackEntry current = controller.currentEntry();
        if (!CoreUtils.areEqual(current != null ? current.route : null, route)) {
            route.getClass();
            // Navigation happens when popping to an existing entry for the route fails, or when
            // the pop leaves the controller with no entries.
            if (!controller.popBackStackTo(route, false, false) || !controller.hasEntries()) {
                controller.navigate(route, new NavigateOptions(controller, 0));
                return;
            }
        }
    }

    /**
     * Returns the holder stored in the current slot, creating it with the given key and tracking
     * on first use.
     */
    public static final ComposableLambdaHolder rememberLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.empty) {
            remembered = new ComposableLambdaHolder(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        ComposableLambdaHolder holder = (ComposableLambdaHolder) remembered;
        // A block that compares unequal replaces the stored one. For tracked holders, the single
        // recorded scope and every scope in the list are invalidated through their owners, then
        // forgotten, so readers recompose with the new block and register again.
        if (!holder.block.equals(block)) {
            holder.block = block;
            if (holder.tracked) {
                RecomposeScope scope = holder.scope;
                if (scope != null) {
                    Composition owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }
                    holder.scope = null;
                }
                ArrayList scopes = holder.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        RecomposeScope item = (RecomposeScope) scopes.get(index);
                        Composition owner = item.owner;
                        if (owner != null) {
                            owner.invalidate(item, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return holder;
    }

    /**
     * Restores or creates a ScrollPosition through rememberSaveable with ScrollPosition.saver. The
     * initializer is remembered and recreated only when the changedInt check on 0 reports a
     * change.
     */
    public static final ScrollPosition rememberScrollPosition(Composer composer) {
        Object[] inputs = new Object[0];
        boolean initialChanged = composer.changedInt(0);
        Object remembered = composer.rememberedValue();
        if (initialChanged || remembered == ComposerSentinels.empty) {
            remembered = new StateInitializer(21);
            composer.updateRememberedValue(remembered);
        }
        ActionFunction init = (ActionFunction) remembered;
        return (ScrollPosition) SaveableState.rememberSaveable(inputs, ScrollPosition.saver, init, composer, 0);
    }

    /**
     * oldState must be the value returned by updateThreadContext for the same context. The
     * sentinel means nothing was installed.
     */
    public static final void restoreThreadContext(ContextElementSet context, Object oldState) {
        if (oldState != noThreadElements) {
            if (!(oldState instanceof ThreadStateRecord)) {
                // A single element is found again with the findOne fold and restored with
                // oldState. The getClass call throws if no element is found.
                Object element = context.foldWith(findOne, null);
                element.getClass();
                ((ThreadLocalElement) element).restoreContext(context, oldState);
                return;
            }
            ThreadStateRecord state = (ThreadStateRecord) oldState;
            ThreadLocalElement[] elements = state.elements;
            int index = elements.length - 1;
            // An empty elements array skips the loop. Otherwise indexes run from the last down to
            // 0, each element getting the value stored at the same index in state.values.
            if (index >= 0) {
                // Restore in reverse order of update.
                while (true) {
                    int next = index - 1;
                    ThreadLocalElement element = elements[index];
                    element.getClass();
                    element.restoreContext(context, state.values[index]);
                    if (next < 0) {
                        return;
                    }
                    index = next;
                }
            }
        }
    }

    /**
     * Chains a scrollable element and a scrolling layout element onto the modifier, both sharing
     * the same ScrollPosition. The scrollable element receives the position's interaction source
     * and the chosen axis.
     */
    public static Modifier scroll(Modifier modifier, ScrollPosition state, boolean vertical) {
        ScrollAxis verticalAxis = ScrollAxis.Vertical;
        ScrollAxis axis;
        if (vertical) {
            axis = verticalAxis;
        } else {
            axis = ScrollAxis.Horizontal;
        }
        InteractionSourceHolder source = state.interactionSource;
        EmptyModifier base = EmptyModifier.instance;
        return modifier.then(base
                )
                .then(new ScrollableElement(null, null, null, source, axis, state, true, true))
                .then(new ScrollingLayoutElement(state, vertical));
    }

    // Sets the matrix from a 4x4 array, then puts the array's first nine values back.
    public static final void setMatrixFrom4x4(Matrix matrix, float[] values) {
        float m0 = values[0];
        float m1 = values[1];
        float m2 = values[2];
        float m3 = values[3];
        float m4 = values[4];
        float m5 = values[5];
        float m6 = values[6];
        float m7 = values[7];
        float m8 = values[8];
        float m12 = values[12];
        float m13 = values[13];
        float m15 = values[15];
        // The first nine slots are overwritten temporarily because setValues reads only those
        // nine.
        values[0] = m0;
        values[1] = m4;
        values[2] = m12;
        values[3] = m1;
        values[4] = m5;
        values[5] = m13;
        values[6] = m3;
        values[7] = m7;
        values[8] = m15;
        matrix.setValues(values);
        // Restores the nine overwritten entries, so the caller's 4x4 array is unchanged after the
        // call.
        values[0] = m0;
        values[1] = m1;
        values[2] = m2;
        values[3] = m3;
        values[4] = m4;
        values[5] = m5;
        values[6] = m6;
        values[7] = m7;
        values[8] = m8;
    }

    // Expands the matrix's 3x3 values into a 4x4 array.
    public static final void copyMatrixTo4x4(Matrix matrix, float[] values) {
        matrix.getValues(values);
        float m0 = values[0];
        float m1 = values[1];
        float m2 = values[2];
        float m3 = values[3];
        float m4 = values[4];
        float m5 = values[5];
        float m6 = values[6];
        float m7 = values[7];
        float m8 = values[8];
        // The 3x3 row-major values go into the x, y and w rows and columns of a column-major 4x4.
        // The z column is set to identity, with values[10] = 1 and the other z entries 0.
        values[0] = m0;
        values[1] = m3;
        values[2] = 0.0f;
        values[3] = m6;
        values[4] = m1;
        values[5] = m4;
        values[6] = 0.0f;
        values[7] = m7;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = m2;
        values[13] = m5;
        values[14] = 0.0f;
        values[15] = m8;
    }

    // Subtracts the amount from both packed float halves, clamped at zero.
    public static final long shrinkBy(float amount, long size) {
        // The high 32 bits hold the first float and the low 32 bits the second. For example,
        // halves 10 and 3 shrunk by 4 become 6 and 0.
        float width = Math.max(0.0f, Float.intBitsToFloat((int) (size >> 32)) - amount);
        float height = Math.max(0.0f, Float.intBitsToFloat((int) (size & 0xffffffffL)) - amount);
        // Masking the low half to 32 bits stops sign extension of the int from overwriting the
        // high half.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}
