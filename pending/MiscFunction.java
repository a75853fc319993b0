/*
 * Holds a set of small stateless one-argument functions chosen by the caseId fixed at
 * construction. Each case casts the argument to its own type and then either computes a value from
 * it, acts on it and returns jp2.a, or returns a constant. Some cases read only the argument's
 * type or nothing at all. Any caseId not listed reaches the default branch, which casts the
 * argument to bi1 and returns false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

public final class MiscFunction implements ShrunkLambdaFunction {
    public final int caseId;
    public MiscFunction(final int caseId) {
        this.caseId = caseId;
    }
    @Override
    public final Object i(final Object t) {
        switch (caseId) {
            case 6: {
                final oc0 display = (oc0) t;
                // Returns TRUE for any argument that passes the cast.
                final Class viewClass = b6.K0;
                return Boolean.TRUE;
            }
            case 4: {
                // The cast unboxes the argument, so a null throws; any other int yields NaN.
                final int intValue = (int) t;
                return Float.NaN;
            }
            case 0: {
                final ql1 loadStates = (ql1) t;
                // True unless loadStates is non-null and its a equals 2, so a null argument yields
                // true.
                return !(loadStates != null && loadStates.a == 2);
            }
            case 3: {
                ql1 loadStates = (ql1) t;
                return true;
            }
            case 1: {
                ShrunkNodeCallback receiver = (ShrunkNodeCallback) t;
                b41 marker = IncreaseSemanticsBounds.a;
                return jp2.a;
            }
            case 5: {
                return true;
            }
            case 2: {
                Float aFloat = (Float) t;
                return aFloat / 2f;
            }
            case 7: {
                g42 value = (g42) t;
                return hv.C(value);
            }
            case 8: {
                yk1 viewErrorModifier = (yk1) t;
                return viewErrorModifier;
            }
            case 9: {
                ur composer = (ur) t;
                // Both composition locals are read through B; only the Context from b supplies the
                // returned Resources.
                composer.B(AndroidCompositionLocals_androidKt.a);
                return ((Context) composer.B(AndroidCompositionLocals_androidKt.b)).getResources();
            }
            case 10: {
                g42 g = (g42) t;
                return hv.C(g);
            }
            case 11: {
                ShrunkNodeCallback n = (ShrunkNodeCallback) t;
                wr0[] properties = l42.a;
                // Sets k42.y to jp2.a on the callback; case 12 does the same for k42.x.
                n.a(k42.y, jp2.a);
                return jp2.a;
            }
            case 12: {
                ShrunkNodeCallback n = (ShrunkNodeCallback) t;
                wr0[] properties = l42.a;
                n.a(k42.x, jp2.a);
                return jp2.a;
            }
            case 13: {
                mc mc = (mc) t;
                // True for any value that is not a th1, null included, since instanceof is false
                // for null.
                return !(mc instanceof th1);
            }
            case 14: {
                ShrunkNodeCallback n = (ShrunkNodeCallback) t;
                cs defaultValue = ud.a;
                return jp2.a;
            }
            case 15: {
                Integer number = (Integer) t;
                // Integer division truncates toward zero, so 25 gives 2 and -25 gives -2; case 16
                // negates first, so 25 gives -2.
                return number / 12;
            }
            case 16: {
                Integer number = (Integer) t;
                return -number / 12;
            }
            case 17: {
                int intValue = (int) t;
                // Negation happens before the division, so 25 gives -2 here and case 18 gives 2.
                return -intValue / 10;
            }
            case 18:  {
                int intValue = (int) t;
                return intValue / 10;
            }
            case 19: {
                eg egScope = (eg) t;
                StringResourceHelpers.A(egScope);
                return jp2.a;
            }
            case 20: {
                eg egScope = (eg) t;
                egScope.V0();
                return jp2.a;
            }
            case 21: {
                s01 innerDrawLayer = (s01) t;
                long drawerHeightSpec = innerDrawLayer.a().M();
                // The high 32 bits of M() become the value for ScreenShortcuts.d, and
                // ScreenShortcuts.c is set to 0.
                innerDrawLayer.c(ScreenShortcuts.d,(int) (drawerHeightSpec >> 32));
                innerDrawLayer.c(ScreenShortcuts.c, 0.0f);
                return jp2.a;
            }
            case 22: {
                pj2 input = (pj2) t;
                int i = rg.a;
                return jp2.a;
            }
            case 23: {
                Long lValue = (Long) t;
                return lValue;
            }
            case 24: {
                nt0 target = (nt0) t;
                target.a();
                return jp2.a;
            }
            case 25: {
                byte b = (byte) t;
                // Masking with 255 maps the signed byte to 0 to 255, so it prints as two lowercase
                // hex digits; -1 becomes ff and 10 becomes 0a.
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(b & 255)}, 1));
            }
            case 26: {
                ur composer = (ur) t;
                final PackageManager packageManager = ((Context) composer.B(
                        AndroidCompositionLocals_androidKt.b)).getPackageManager();
                // Without the leanback system feature, qj.a is touched and pj.c is returned; with
                // it, sj.b is returned.
                if (!packageManager.hasSystemFeature("android.software.leanback")) {
                    qj.a.getClass();
                    return pj.c;
                }
                return sj.b;
            }
            case 27: {
                ShrunkNodeCallback n = (ShrunkNodeCallback) t;
                l42.j(n, 0);
                return jp2.a;
            }
            case 28: {
                ShrunkNodeCallback n = (ShrunkNodeCallback) t;
                return jp2.a;
            }
            default: {
                sn2 node = (sn2) t;
                bi1 element = (bi1) node;
                // element.t is cleared before ot.D runs on the element, and the case then reports
                // false.
                element.t = false;
                ot.D(element);
                return false;
            }
        }
    }
}
