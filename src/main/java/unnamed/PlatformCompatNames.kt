package unnamed

/** What PlatformCompat provides; nothing is called on it. */
interface CompatProvider

/** A compat policy that PlatformCompat picks by API level; nothing is read from it. */
interface CompatPolicy

/** The policy for API level 34 and above. */
enum class ApiPolicies : CompatPolicy { API_34 }

/** The policy for levels below 34. */
enum class FallbackPolicies : CompatPolicy { DEFAULT }
