/*
 * Lists the load, size, content, save, source-change and rollback outcomes an editor reports.
 */
package unnamed;

public enum EditorStatus {
   LOAD_MORE_FAILED,
   EDITOR_LOAD_FAILED,
   TOO_LARGE,
   INVALID_CONTENT,
   SAVED,
   SOURCE_CHANGED,
   SAVE_FAILED,
   SAVE_BLOCKED,
   ROLLBACK_FAILED;

   EditorStatus() {}
}
