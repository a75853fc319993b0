/*
 * Three kinds of change: mutation, package staging, lifecycle script.
 */
package unnamed;

public enum ChangeKind {
    MUTATION,
    PACKAGE_STAGING,
    LIFECYCLE_SCRIPT
}
