/*
 * Holds one state flow shared by all subclasses, created when the class loads with
 * InitialState(0).
 */
package unnamed;

public abstract class SharedFlowBase implements FlowSource {
    public static final kotlinx.coroutines.flow.MutableStateFlow sharedState = StateFactory.create(new InitialState(0));
}
