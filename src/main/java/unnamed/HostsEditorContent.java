/*
 * invoke accepts only kind 0. It adds the scaffold padding when it gets a PaddingSpec, then builds
 * a padded column that body fills. body derives two gates from the state: editable from
 * isEditable() and idle from the absence of a running operation. It combines them with the
 * unsaved, hasText and lineCount values fixed at construction to enable the buttons. Reload, Reset
 * and Save reach the view model or set the shared dialog flags, and each edit goes to updateText.
 */
package unnamed;

import com.zapret2.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The raw hosts editor's scaffold body (kind 0): the title, where the file applies, the line count
 * with the unsaved mark, the Reload / Reset / Save buttons (Reload asks first when there are
 * unsaved changes, Reset always asks), and the whole file in a multi-line field in the monospace
 * style whose edits become the view model's draft. The field is read-only while the file is not
 * read or an operation runs.
 */
public final class HostsEditorContent implements SlotContent {
    private final HostsEditorUiState state;
    private final boolean unsaved;
    /**
     * Only gates Save, together with editable and unsaved.
     */
    private final boolean hasText;
    private final HostsEditorViewModel viewModel;
    private final TypeStyle textStyle;
    private final SnapshotMutableState showReloadDialog;
    private final SnapshotMutableState showResetDialog;
    /**
     * Shown as passed in; nothing here counts the lines.
     */
    private final int lineCount;
    /**
     * Only 0 is handled; invoke throws for any other value.
     */
    private final int kind;

    public HostsEditorContent(HostsEditorUiState state, boolean unsaved, boolean hasText, HostsEditorViewModel viewModel, TypeStyle textStyle,
            SnapshotMutableState showReloadDialog, SnapshotMutableState showResetDialog, int lineCount, int kind) {
        this.state = state;
        this.unsaved = unsaved;
        this.hasText = hasText;
        this.viewModel = viewModel;
        this.textStyle = textStyle;
        this.showReloadDialog = showReloadDialog;
        this.showResetDialog = showResetDialog;
        this.lineCount = lineCount;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("HostsEditorContent kind " + kind);
        }
        Composer c = (Composer) composerArg;
        Modifier modifier = SizeModifiers.fillMaxSize;
        // Padding of any other type, null included, is ignored, so the column fills the whole
        // size.
        if (padding instanceof PaddingSpec) {
            modifier = SizeModifiers.padding(modifier, (PaddingSpec) padding);
        }
        ColumnLayout.column(SizeModifiers.padding(modifier, 16.0F), Arrangement.spacedBy(8.0F), HorizontalAlignment.START,
                (Function2) (inner, flags) -> {
                    body((Composer) inner);
                    return Unit.INSTANCE;
                }, c);
        return Unit.INSTANCE;
    }

    private void body(Composer c) {
        Typography2 type = ThemeLocals.current(c).typography;
        boolean editable = state.isEditable();
        ScreenWidgets.text(StringResources.get(R.string.hosts_editor_title, c), null, type.titleLarge, c);
        ScreenWidgets.text(StringResources.get(R.string.hosts_system_path, c), null, type.labelLarge, c);
        ScreenWidgets.text(StringResources.get(R.string.hosts_overlay_description, c), null, type.bodySmall, c);
        String count = StringResources.formatString(R.string.hosts_line_count, new Object[] {lineCount}, c);
        String unsavedMark = StringResources.get(R.string.hosts_unsaved, c);
        RowLayout.row(SizeModifiers.fillWidth, Arrangement.spacedBy(12.0F), VerticalAlignment.CENTER, (Function2) (inner, flags) -> {
            Composer row = (Composer) inner;
            ScreenWidgets.text(count, null, type.bodyMedium, row);
            // The replace group keeps the row's slots stable whether or not the unsaved mark
            // shows.
            row.startReplaceGroup(0x756b01);
            if (unsaved) {
                ScreenWidgets.text(unsavedMark, null, type.labelLarge, row);
            }
            row.endReplaceGroup();
            return Unit.INSTANCE;
        }, c);
        // Reload needs only that no operation runs, not an editable state, so it stays enabled
        // while the file is not read.
        boolean idle = state.operation == null;
        ActionFunction reload = () -> {
            // Only an editable file with unsaved changes raises the confirmation; otherwise, e.g.
            // with no changes, the view model reloads at once.
            if (editable && unsaved) {
                UiHelpers2.setBooleanState(showReloadDialog, true);
            } else {
                viewModel.reload();
            }
            return Unit.INSTANCE;
        };
        ActionFunction reset = () -> {
            // Reset never acts directly; it always only raises the dialog flag.
            UiHelpers2.setBooleanState(showResetDialog, true);
            return Unit.INSTANCE;
        };
        ActionFunction save = () -> {
            viewModel.save();
            return Unit.INSTANCE;
        };
        String reloadLabel = StringResources.get(R.string.action_reload, c);
        String resetLabel = StringResources.get(R.string.hosts_reset_overlay, c);
        String saveLabel = StringResources.get(R.string.action_save, c);
        RowLayout.row(SizeModifiers.fillWidth, Arrangement.spacedBy(8.0F), VerticalAlignment.CENTER, (Function2) (inner, flags) -> {
            Composer row = (Composer) inner;
            ScreenWidgets.textButton(reloadLabel, idle, reload, row);
            ScreenWidgets.textButton(resetLabel, editable, reset, row);
            // Save needs all three: an unsaved but empty text (hasText false) keeps it disabled.
            ScreenWidgets.filledButton(saveLabel, editable && unsaved && hasText, save, row);
            return Unit.INSTANCE;
        }, c);
        LambdaFunction onChange = text -> {
            // The field shows state.text, so typed text appears once the view model has taken it
            // into its state.
            viewModel.updateText((String) text);
            return Unit.INSTANCE;
        };
        ScrollPosition scroll = Scrolling.rememberScrollState(c);
        // A weight of 1 with fill set gives the text area the column's remaining height below the
        // buttons.
        Modifier area = ColumnScope.INSTANCE.weight(SizeModifiers.fillWidth, 1.0F, true)
                .then(new BackgroundElement(ThemeLocals.current(c).colors.surfaceContainerHighest, Shapes.DEFAULT));
        Modifier field = SizeModifiers.padding(Scrolling.verticalScroll(area, scroll, true), 8.0F);
        TextFields.stringField(state.text, onChange, field, textStyle, editable, false, false, Integer.MAX_VALUE, null, c, 0);
    }
}
