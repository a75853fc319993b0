package unnamed

/**
 * The kind of a task run through TaskRunner: MUTATION changes the module's files as root, so it
 * is refused while a module update or removal is pending and never runs beside another change.
 */
enum class TaskKind {
    /**
     * The only kind; TaskRunner checks the gate for it when guarded.
     */
    MUTATION,
}
