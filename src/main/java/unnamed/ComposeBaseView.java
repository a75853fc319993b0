package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.zapret2.app.R;
import java.util.List;
import java.util.Map;

/**
 * Base of views whose content is composed: subclasses give Content(changed, composer). The view
 * holds an AndroidOwner child with the root layout node; createComposition() composes Content
 * into that tree (a LayoutNodeApplier over the root) on the main Recomposer, and later state
 * changes recompose it. The composition is made on attach when the subclass asks for it, and
 * disposed on detach. The content gets the host's locals: the context, the configuration (a state
 * that configuration changes update), the owner view, the density and layout direction, the
 * lifecycle of its activity, and a saveable-state registry whose values outlive a detach and
 * re-attach of this view. The window's insets reach the content through a WindowInsetsHolder,
 * this view's insets listener (a WindowInsetsApplier) and insets-animation callback.
 */
public abstract class ComposeBaseView extends ViewGroup {
    private AndroidOwner owner;
    private Composition composition;
    private MutableState configuration;
    private SaveableStateRegistry registry;
    private HostLifecycle lifecycle;
    /** What the registry held when the last composition was disposed: restored by the next one. */
    private Map<String, List<Object>> savedState;
    /** Locals of the composition that opened this view (a dialog's caller), or null. */
    private LocalMap parentLocals;
    private final WindowInsetsHolder insets = new WindowInsetsHolder();

    public ComposeBaseView(Context context) {
        super(context);
        // Content may draw outside this view's bounds and over its padding.
        setClipChildren(false);
        setClipToPadding(false);
        WindowInsetsApplier applier = new WindowInsetsApplier(this, insets);
        // The tag tells the insets-animation emulation that this view has its own listener.
        setTag(R.id.tag_on_apply_window_listener, applier);
        setOnApplyWindowInsetsListener(applier);
        WindowInsetsHelper.setAnimationCallback(this, insets);
    }

    /** The composed content of this view. */
    public abstract void Content(int changed, Composer composer);

    /** Whether the composition should be created as soon as the view is attached. */
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    /** The owner view the content is composed into, or null before the first composition. */
    public AndroidOwner getComposeViewContext$ui() {
        return owner;
    }

    public final Composition getComposition() {
        return composition;
    }

    /** Creates the composition now if there is none (it composes Content at once). */
    public final void createComposition() {
        // A live composition is kept; a disposed one is replaced, with a new configuration state,
        // registry and lifecycle.
        if (composition != null && !composition.isDisposed()) {
            return;
        }
        // The owner is made once and kept across dispose and re-attach; each new composition gets
        // a new applier over the same root node.
        if (owner == null) {
            owner = new AndroidOwner(getContext());
            addView(owner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        composition = new Composition(new LayoutNodeApplier(owner.root), Recomposer.getMain());
        // Locals are set before setContent, which composes Content at once and reads them.
        composition.setParentLocals(hostLocals());
        composition.setContent(new kotlin.jvm.functions.Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object composer, Object changed) {
                Content(((Integer) changed).intValue(), (Composer) composer);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * Makes the content see the locals of the composition that opens this view (a dialog or popup
     * sees its caller's theme and the like); the host's own locals are laid over them. Takes
     * effect at the next createComposition.
     */
    public final void setParentLocals(LocalMap locals) {
        this.parentLocals = locals;
    }

    /** The locals this view provides to its content. */
    private LocalMap hostLocals() {
        Context context = getContext();
        // This is a copy, so the state holds the configuration of this moment.
        // onConfigurationChanged stores a new copy, which content reading LocalConfiguration then
        // sees.
        configuration = SnapshotStates.mutableStateOf(new Configuration(getResources().getConfiguration()));
        // The registry restores what the last disposed composition saved; clearing savedState
        // keeps those values from being restored a second time.
        registry = new SaveableStateRegistry(savedState, null);
        savedState = null;
        // A view is attached in the traversal after its activity resumed.
        lifecycle = HostLifecycle.follow(context, isAttachedToWindow()
                ? androidx.lifecycle.Lifecycle.State.RESUMED : androidx.lifecycle.Lifecycle.State.CREATED);
        // Host values are added after the parent's, so for the same local the host's holder wins.
        LocalMap base = parentLocals != null ? parentLocals : LocalMap.EMPTY;
        return base
                .with(AndroidCompositionLocals_androidKt.LocalContext, new StaticValueHolder(context))
                .with(AndroidCompositionLocals_androidKt.LocalConfiguration, new DynamicValueHolder(configuration))
                .with(AndroidCompositionLocals_androidKt.LocalView, new StaticValueHolder(owner))
                .with(LocalKeys.DENSITY, new StaticValueHolder(owner.getDensity()))
                .with(LocalKeys.LAYOUT_DIRECTION, new StaticValueHolder(owner.getLayoutDirectionValue()))
                .with(SaveableStateRegistry.LOCAL, new StaticValueHolder(registry))
                .with(WindowInsetsHolder.LOCAL, new StaticValueHolder(insets))
                .with(AndroidCompositionLocals_androidKt.LocalLifecycleOwner, new StaticValueHolder(lifecycle));
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until the first composition.
        if (configuration != null) {
            configuration.setValue(new Configuration(newConfig));
        }
    }

    /** Disposes the composition; the layout tree is emptied. */
    public final void disposeComposition() {
        // Saved before the composition is disposed; the next hostLocals hands this map to the new
        // registry.
        if (registry != null) {
            savedState = registry.performSave();
            registry = null;
        }
        if (lifecycle != null) {
            lifecycle.release();
            lifecycle = null;
        }
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }

    /** Lays out and draws the hosted content again. */
    public final void refresh() {
        requestLayout();
        invalidate();
    }

    public final boolean getHasComposition() {
        return composition != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getShouldCreateCompositionOnAttachedToWindow()) {
            createComposition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A later re-attach creates a new composition, when the subclass asks for one, and that
        // composition restores what was saved here.
        disposeComposition();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // There is no child before the first composition, so this view measures as a plain
        // ViewGroup.
        if (owner == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The owner is measured inside the padding and the padding is added back. Example: exactly
        // 400px wide with 16px padding on each side gives the owner exactly 368px and this view
        // 368 + 32 = 400.
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        owner.measure(getChildMeasureSpec(widthMeasureSpec, horizontal, ViewGroup.LayoutParams.MATCH_PARENT),
                getChildMeasureSpec(heightMeasureSpec, vertical, ViewGroup.LayoutParams.MATCH_PARENT));
        setMeasuredDimension(resolveSize(owner.getMeasuredWidth() + horizontal, widthMeasureSpec),
                resolveSize(owner.getMeasuredHeight() + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (owner != null) {
            // Child coordinates are relative to this view, so the owner spans the padded interior.
            owner.layout(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Presses in the content show without the tap delay used by scrolling containers.
        return false;
    }
}
