package unnamed;

/**
 * An infinite transition: a group of animations (TransitionAnimation) that run on the same frame
 * clock from one start time. startTime is Long.MIN_VALUE until the first frame; running tells
 * whether any animation has not finished; refreshing is set when an animation was added or got new
 * values, so the frame loop picks it up.
 */
public final class TransitionGroup {
    public final String label;
    public long startTime = Long.MIN_VALUE;
    public final ObjectVector animations = new ObjectVector();
    public final MutableState running = SnapshotStates.mutableStateOf(Boolean.FALSE);
    public final MutableState refreshing = SnapshotStates.mutableStateOf(Boolean.FALSE);

    public TransitionGroup(String label) {
        this.label = label;
    }

    public void addAnimation(TransitionAnimation animation) {
        animations.add(animation);
        refreshing.setValue(Boolean.TRUE);
    }

    public void removeAnimation(TransitionAnimation animation) {
        animations.remove(animation);
    }

    public boolean isRunning() {
        return (Boolean) running.getValue();
    }

    @Override
    public String toString() {
        return "InfiniteTransition(" + label + ", " + animations.size + " animations)";
    }
}
