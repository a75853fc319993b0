/*
 * A single LambdaFunction whose behaviour is picked by the mode field: apply switches on it to run
 * one of thirty small actions, such as setting node types, checking node state, rewriting regex
 * matches, reading names and type labels, halving a float or notifying observers. The two-argument
 * constructor takes the mode as given, and the DispatchOwner form selects 29, which reaches the
 * default branch. Each case casts its argument first, so an argument of the wrong type fails with
 * ClassCastException even where the value is not used.
 */
package unnamed;

import java.util.List;

public final class ServiceActionDispatcher implements LambdaFunction {
    public final int mode;

    // The argument is ignored; this form always selects case 21.
    public ServiceActionDispatcher(int ignored) {
        this.mode = 21;
    }

    @Override
    public final Object apply(Object obj) {
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.mode) {
            case 0: {
                NodeCallback drawScope = (NodeCallback) obj;
                drawScope.set(NodeKeys.FLAG_KEY, unit);
                return unit;
            }
            case 1: {
                Constants applyObserver = (Constants) obj;
                // Values that are not UiNode pass through; only a UiNode marked deactivated is
                // reported through ThrowHelper.throwIllegalState.
                UiNode uiNode = applyObserver instanceof UiNode ? (UiNode) applyObserver : null;
                if (uiNode != null) {
                    if (uiNode.deactivated) {
                        ThrowHelper.throwIllegalState("Apply is called on deactivated node " + uiNode);
                    }
                }
                return unit;
            }
            case 2: {
                // Gives true for every ChainItem except a SkippedItem; a null argument also gives
                // true, since instanceof is false for null.
                return Boolean.valueOf(!(((ChainItem) obj) instanceof SkippedItem));
            }
            case 3: {
                NodeCallback node = (NodeCallback) obj;
                NodeProperties.setType(node, 0);
                return unit;
            }
            case 4: {
                NodeCallback node = (NodeCallback) obj;
                NodeProperties.setType(node, 0);
                return unit;
            }
            case 5: {
                NodeCallback node = (NodeCallback) obj;
                NodeProperties.setType(node, 0);
                return unit;
            }
            case 6: {
                TreeNode node = (TreeNode) obj;
                return node instanceof BoundTreeNode ? (BoundTreeNode) node : null;
            }
            case 7: {
                ListEntry entry = (ListEntry) obj;
                // The path is the entry name behind a "lists/" prefix; a name of "work" gives the
                // path "lists/work".
                return new ProfileListEntry(entry.name, "lists/" + entry.name);
            }
            case 8: {
                NodeProperties.mark((NodeCallback) obj);
                return unit;
            }
            case 9: {
                // Cases 9 to 11 rebuild the text from capture groups 1 and 2, or from group 1 and
                // a space in case 10, then append a fixed marker; the rest of the match is left
                // out, and a null group appears as the text "null".
                RegexMatch match = (RegexMatch) obj;
                Object first = ((GroupList) match.groups()).get(1);
                return "" + first + ((GroupList) match.groups()).get(2) + "[REDACTED_SECRET]";
            }
            case 10: {
                RegexMatch match = (RegexMatch) obj;
                return ((GroupList) match.groups()).get(1) + " [REDACTED_SECRET]";
            }
            case 11: {
                RegexMatch match = (RegexMatch) obj;
                Object first = ((GroupList) match.groups()).get(1);
                return "" + first + ((GroupList) match.groups()).get(2) + "[REDACTED_PRIVATE]";
            }
            case 12: {
                return ValueConverters.convert(obj);
            }
            // Cases 13 to 16 and 25 to 26 come in pairs: the first returns the object's name, the
            // second a fixed type label for the same kind of object.
            case 13: {
                DnsService dnsService = (DnsService) obj;
                return dnsService.name;
            }
            case 14: {
                DnsService dnsService = (DnsService) obj;
                return "dns_service";
            }
            case 15: {
                DirectService directService = (DirectService) obj;
                return directService.name;
            }
            case 16: {
                DirectService directService = (DirectService) obj;
                return "direct_service";
            }
            case 17: {
                NodeCallback node = (NodeCallback) obj;
                return unit;
            }
            case 18: {
                DataKey applyDataKey = (DataKey) obj;
                return Boolean.TRUE;
            }
            case 19: {
                // Halves the value, so 3.0 becomes 1.5; a null argument throws
                // NullPointerException on unboxing.
                return Float.valueOf(((Float) obj).floatValue() * 0.5F);
            }
            case 20: {
                BoundsInfo beyondBoundsInfo = (BoundsInfo) obj;
                return unit;
            }
            case 21: {
                return ((DeferredValue) obj).resolve();
            }
            case 22: {
                // Forward the value to every registered observer while holding the registry lock.
                synchronized (SnapshotRegistry.lock) {
                    // Observers are called one after another in list order while the lock is held,
                    // so all of them run on this thread before apply returns.
                    List observers = SnapshotRegistry.observers;
                    int size = observers.size();
                    for (int i = 0; i < size; i++) {
                        ((LambdaFunction) observers.get(i)).apply(obj);
                    }
                }
                return unit;
            }
            case 23: {
                NodeCallback node = (NodeCallback) obj;
                NodeProperties.setType(node, 0);
                return unit;
            }
            case 24: {
                NodeCallback node = (NodeCallback) obj;
                NodeProperties.setType(node, 0);
                return unit;
            }
            case 25: {
                HostList hostList = (HostList) obj;
                return hostList.name;
            }
            case 26: {
                HostList hostList = (HostList) obj;
                return "hostlist";
            }
            case 27: {
                NodeCallback node = (NodeCallback) obj;
                NodeProperties.setType(node, 0);
                return unit;
            }
            case 28: {
                NodeCallback node = (NodeCallback) obj;
                NodeProperties.setType(node, 0);
                return unit;
            }
            default: {
                ItemMarker marker = (ItemMarker) obj;
                return Boolean.TRUE;
            }
        }
    }

    public ServiceActionDispatcher(int mode, byte tag) {
        this.mode = mode;
    }

    public ServiceActionDispatcher(DispatchOwner owner) {
        this.mode = 29;
    }
}
