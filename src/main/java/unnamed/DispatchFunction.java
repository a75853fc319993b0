/*
 * Bundles many unrelated one-argument functions into one class: the kind fixed at construction
 * picks a branch of invoke, which casts its argument to the type that branch expects. Branches 0
 * to 5 and 8 nudge layout nodes or a host view, but only while they are attached. Branch 11 lists
 * the text-processing activities this app may start, and 12, 16 and 17 cut strings. Branch 18
 * fills a keyframe animation, and 24 to 28 rebuild text values from saved lists. Any kind outside
 * 0 to 28 builds a font weight from an integer.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements LambdaFunction {
    /**
     * selects the branch of invoke and never changes after construction.
     */
    public final int kind;

    public DispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object i;
        switch ((int) this.kind) {
            case 0:
                LayoutNode node = (LayoutNode) obj;
                // detached nodes are ignored, so calling this after a node leaves the tree does
                // nothing.
                if (node.isAttached()) {
                    LayoutNode.requestRemeasureDefault(node, false, 7);
                }
                i = Unit.INSTANCE;
                return i;
            case 1:
                LayoutNode node2 = (LayoutNode) obj;
                if (node2.isAttached()) {
                    node2.invalidateLayers();
                }
                i = Unit.INSTANCE;
                return i;
            // kinds 2 and 3 behave identically, as do kinds 4 and 5.
            case 2:
                LayoutNode node3 = (LayoutNode) obj;
                if (node3.isAttached()) {
                    node3.requestRelayout(false);
                }
                i = Unit.INSTANCE;
                return i;
            case 3:
                LayoutNode node4 = (LayoutNode) obj;
                if (node4.isAttached()) {
                    node4.requestRelayout(false);
                }
                i = Unit.INSTANCE;
                return i;
            case 4:
                LayoutNode node5 = (LayoutNode) obj;
                if (node5.isAttached()) {
                    node5.requestLookaheadRelayout(false);
                }
                i = Unit.INSTANCE;
                return i;
            case 5:
                LayoutNode node6 = (LayoutNode) obj;
                if (node6.isAttached()) {
                    node6.requestLookaheadRelayout(false);
                }
                i = Unit.INSTANCE;
                return i;
            case 6:
                obj.getClass();
                // true whenever the job is not active.
                i = Boolean.valueOf(!((Job) obj).isActive());
                return i;
            case 7:
                android.view.View updateScope = (android.view.View) obj;
                DispatchFunction dispatchFunction = DefaultFunctions.EMPTY;
                i = Unit.INSTANCE;
                return i;
            case 8:
                ComposeBaseView hostView = (ComposeBaseView) obj;
                // the refresh happens only while the view is attached to a window.
                if (hostView.isAttachedToWindow()) {
                    hostView.refresh();
                }
                i = Unit.INSTANCE;
                return i;
            case 9:
                ((String) obj).getClass();
                i = Unit.INSTANCE;
                return i;
            case 10:
                ((PresetEntry) obj).getClass();
                // kinds 10, 13, 14 and 15 ignore the value after its null check and return a fixed
                // label for each entry type.
                i = "preset";
                return i;
            case 11:
                Context context = (Context) obj;
                // asks the package manager for every activity that handles the text-processing
                // action for plain text.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                int size = queryIntentActivities.size();
                ArrayList arrayList = new ArrayList(size);
                int size2 = queryIntentActivities.size();
                // entries from this app's own package are always kept. Others are kept only if
                // exported and, when they declare a permission, only if checkSelfPermission
                // returns 0, the granted value. For example, a foreign unexported activity is
                // dropped, while a foreign exported one with no permission is kept.
                for (int i2 = 0; i2 < size2; i2++) {
                    Object obj2 = queryIntentActivities.get(i2);
                    ResolveInfo resolveInfo = (ResolveInfo) obj2;
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo2 = resolveInfo.activityInfo;
                        if (!activityInfo2.exported) {
                            continue;
                        }
                        String str = activityInfo2.permission;
                        if (str != null && context.checkSelfPermission(str) != 0) {
                            continue;
                        }
                    }
                    arrayList.add(obj2);
                }
                i = arrayList;
                return i;
            case 12:
                RegexMatch match = (RegexMatch) obj;
                match.getClass();
                // returns the first capture group, so the match must have at least one group.
                return (String) ((GroupValueList) match.groupValues()).get(1);
            case 13:
                ((ProfileScope) obj).getClass();
                i = "profile";
                return i;
            case 14:
                ((StrategyEntry) obj).getClass();
                i = "strategy";
                return i;
            case 15:
                ((ProfileListEntry) obj).getClass();
                i = "list-entry";
                return i;
            case 16:
                String str2 = (String) obj;
                str2.getClass();
                // keeps what follows the first "--".
                return StringUtils.substringAfter(str2, "--");
            case 17:
                String str3 = (String) obj;
                str3.getClass();
                // an argument of the form --lua-desync=name:rest reduces to name: the prefix is
                // cut off first, then everything from the first colon.
                return StringUtils.substringBefore(StringUtils.substringAfter(str3, "--lua-desync="), ':');
            case 18:
                KeyframesConfig config = (KeyframesConfig) obj;
                // a 6000 ms cycle of four quarter turns. Each 90-degree step takes 300 ms and is
                // then held for 1200 ms: 90 is reached by 300 and held until 1500, and 180 is
                // reached at 1800. Only the first keyframe gets an explicit easing.
                config.durationMillis = 6000;
                config.at(Float.valueOf(90.0f), 300).easing = Easings.defaultEasing;
                config.at(Float.valueOf(90.0f), 1500);
                config.at(Float.valueOf(180.0f), 1800);
                config.at(Float.valueOf(180.0f), 3000);
                config.at(Float.valueOf(270.0f), 3300);
                config.at(Float.valueOf(270.0f), 4500);
                config.at(Float.valueOf(360.0f), 4800);
                config.at(Float.valueOf(360.0f), 6000);
                i = Unit.INSTANCE;
                return i;
            case 19:
                SemanticsSetters.setProgressRange((NodeCallback) obj, ProgressBarRangeInfo.ZERO);
                i = Unit.INSTANCE;
                return i;
            case 20:
                CreationExtrasData factoryContext = (CreationExtrasData) obj;
                return new DefaultStateHolder();
            case 21:
                Throwable th = (Throwable) obj;
                th.getClass();
                // unwraps one level and returns null when there is no cause.
                return th.getCause();
            case 22:
                Map map = (Map) obj;
                return new SaveableStateHolder(map);
            case 23:
                return obj;
            case 24:
                List styleList = (List) obj;
                Object first = styleList.get(0);
                LambdaFunction restoreStyle = (LambdaFunction) Savers.spanStyleSaver.restore;
                // each of the four slots holds either a saved style or FALSE or null for absent.
                // Absent slots become null and present ones go through spanStyleSaver's restore.
                // The four results go to LinkStyles in list order.
                TypeStyle style = CommonUtils.areEqual(first, Boolean.FALSE) || first == null ? null : (TypeStyle) restoreStyle.invoke(first);
                Object second = styleList.get(1);
                TypeStyle focusedStyle = CommonUtils.areEqual(second, Boolean.FALSE) || second == null ? null : (TypeStyle) restoreStyle.invoke(second);
                Object third = styleList.get(2);
                TypeStyle hoveredStyle = CommonUtils.areEqual(third, Boolean.FALSE) || third == null ? null : (TypeStyle) restoreStyle.invoke(third);
                Object fourth = styleList.get(3);
                TypeStyle pressedStyle = CommonUtils.areEqual(fourth, Boolean.FALSE) || fourth == null ? null : (TypeStyle) restoreStyle.invoke(fourth);
                return new LinkStyles(style, focusedStyle, hoveredStyle, pressedStyle);
            case 25:
                List annotatedList = (List) obj;
                Object spans = annotatedList.get(1);
                // index 1 holds the saved spans, where FALSE or null means none, and index 0 holds
                // the text, which must be non-null.
                List restoredSpans = CommonUtils.areEqual(spans, Boolean.FALSE) || spans == null ? null : (List) ((LambdaFunction) Savers.annotationsSaver.restore).invoke(spans);
                String text = (String) annotatedList.get(0);
                text.getClass();
                return new AnnotatedText(restoredSpans, text);
            case 26:
                return new DecorationMask(((Integer) obj).intValue());
            case 27:
                // a two-element list of numbers, read as floats in order.
                return new TextTransformValue(((Number) ((List) obj).get(0)).floatValue(), ((Number) ((List) obj).get(1)).floatValue());
            case 28:
                List list = (List) obj;
                Object p2 = list.get(0);
                CommonUtils.areEqual(p2, Boolean.FALSE);
                // each entry is restored through textUnitSaver and must yield a non-null unit,
                // because getClass throws otherwise. The two packed values go to TextIndentValue
                // in list order.
                TextUnit textUnit = (TextUnit) (p2 == null ? null : (TextUnit) Savers.textUnitSaver.restore.invoke(p2));
                textUnit.getClass();
                long j = textUnit.packedValue;
                Object p3 = list.get(1);
                CommonUtils.areEqual(p3, Boolean.FALSE);
                TextUnit textUnit2 = (TextUnit) (p3 != null ? (TextUnit) Savers.textUnitSaver.restore.invoke(p3) : null);
                textUnit2.getClass();
                return new TextIndentValue(j, textUnit2.packedValue);
            default:
                Object obj3 = FontWeightRef.DEFAULT;
                // reached for every kind other than 0 to 28.
                return new FontWeightRef(((Integer) obj).intValue());
        }
    }
}
