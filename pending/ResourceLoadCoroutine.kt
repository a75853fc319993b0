/*
 * Runs one of two suspend blocks chosen by kind. Kind 0 sends a RevisionStamp for version into a
 * StreamCollector's channel. Kind 1 loads a TextContent tab for a LogsViewModel and moves its
 * uiState through LOADING to READY or ERROR. invoke calls create to get a fresh instance bound to
 * the given scope and completion, then runs invokeSuspend on it. label records whether the body is
 * starting (0) or resuming after its single suspension point (1).
 */
package unnamed

/** Передаёт ревизию в поток коллектора либо загружает вкладку и обновляет состояние с учётом filterRevision. */
class ResourceLoadCoroutine : CoroutineLambda, Invokable2 {
    /**
     * 0 before the first run and 1 after the suspending call; any other value reaches the
     * resume-before-invoke report.
     */
    var label: Int = 0
    val kind: Int
    /**
     * Kind 0 receives the scope passed to create here; kind 1 holds the view model given to the
     * constructor.
     */
    var owner: Any? = null
    val target: Any?
    val version: Long

    constructor(viewModel: LogsViewModel, tab: TextContent, revision: Long, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 1
        this.owner = viewModel
        this.target = tab
        this.version = revision
    }

    constructor(collector: StreamCollector, revision: Long, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 0
        this.target = collector
        this.version = revision
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as ControllerProvider
        val completion = p2 as CoroutineContinuation
        return when (kind) {
            0 -> (create(completion, scope) as ResourceLoadCoroutine).invokeSuspend(unit)
            else -> (create(completion, scope) as ResourceLoadCoroutine).invokeSuspend(unit)
        }
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (kind) {
            // Kind 0 keeps the scope argument in owner so invokeSuspend can pass it to the
            // channel; kind 1 ignores the argument.
            0 -> ResourceLoadCoroutine(target as StreamCollector, version, completion).also { it.owner = value }
            else -> ResourceLoadCoroutine(owner as LogsViewModel, target as TextContent, version, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = result
        if (kind == 0) {
            var outcome: Any? = UnitValue.INSTANCE
            if (label == 0) {
                Preconditions.checkResult(value)
                val l = owner as ControllerProvider
                val channel = (target as StreamCollector).channel
                val state = RevisionStamp(version)
                label = 1
                // If the channel suspends, the marker is returned, and the later resume enters
                // with label 1 and returns Unit.
                if (channel.invoke(l, state, this) === SuspendMarker.COROUTINE_SUSPENDED) outcome = SuspendMarker.COROUTINE_SUSPENDED
            } else if (label == 1) {
                Preconditions.checkResult(value)
            } else {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
				outcome = null
            }
            return outcome
        } else {
            val mz = target as TextContent
            val l = owner as LogsViewModel
            val f = l.uiState
            if (label == 0) {
                Preconditions.checkResult(value)
                // Retries compareAndSet until no concurrent update has slipped in between reading
                // and writing the state.
                while (true) {
                    val t = f.getValue()
                    val copy = LogsUiState.copyWith(t as LogsUiState, null, null, ViewStateKind.LOADING, null, null, null, null, false, false, null, 1019)
                    if (f.compareAndSet(t, copy)) break
                }
                label = 1
                val o = LogsViewModel.fetchTabContent(l, mz, this)
                if (o === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                value = o
            } else if (label == 1) {
                Preconditions.checkResult(value)
            } else {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
				return null
            }
            val iz = value as LoadResult?
            // Результат устарел, если ревизия или вкладка сменились во время загрузки.
            if (version != l.filterRevision || mz !== (f.getValue() as LogsUiState).tab) return UnitValue.INSTANCE
            val loaded = iz is LoadedContent
            // currentTab is cleared on failure, so it names a tab only while that tab's text has
            // loaded.
            l.currentTab = if (loaded) mz else null
            while (true) {
                val t = f.getValue()
                val state = t as LogsUiState
                val copy = if (loaded) {
                    val text = (iz as LoadedContent).text
                    LogsUiState.copyWith(state, null, null, ViewStateKind.READY, null, null, text, null, false, false, null, 987)
                } else {
                    // Only LoadedContent and ErrorResult are expected here; anything else,
                    // including null, is reported as unreachable.
                    if (iz != ErrorResult.INSTANCE) { ErrorReporter.unreachable(); return null }
                    LogsUiState.copyWith(state, null, null, ViewStateKind.ERROR, null, null, "", null, false, false, null, 987)
                }
                if (f.compareAndSet(t, copy)) return UnitValue.INSTANCE
            }
        }
    }

}
