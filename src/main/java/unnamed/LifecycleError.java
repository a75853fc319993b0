/*
 * Holds an immutable status record whose constructor checks every rule before the object exists.
 * Status must be OK or ERROR, the three codes must pass LifecycleCodes.isValid, and detail must be
 * at most 512 UTF-8 bytes with no control characters. serialize writes a newline-separated
 * key=value form, and equals, hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.text.Charsets;

import java.util.Set;

public final class LifecycleError {
    public final String status;
    public final String domain;
    public final String stage;
    public final String code;
    public final String detail;

    /**
     * Any broken rule goes to failRequirement. If that call returns, throw null raises a
     * NullPointerException, so no invalid instance escapes.
     */
    public LifecycleError(String status, String domain, String stage, String code, String detail) {
        this.status = status;
        this.domain = domain;
        this.stage = stage;
        this.code = code;
        this.detail = detail;
        if (!status.equals("OK") && !status.equals("ERROR")) {
            ErrorReporter.failRequirement("Failed requirement.");
            throw null;
        }
        Set knownCodes = LifecycleCodes.KNOWN;
        if (!LifecycleCodes.isValid(domain)) {
            ErrorReporter.failRequirement("Failed requirement.");
            throw null;
        }
        if (!LifecycleCodes.isValid(stage)) {
            ErrorReporter.failRequirement("Failed requirement.");
            throw null;
        }
        if (!LifecycleCodes.isValid(code)) {
            ErrorReporter.failRequirement("Failed requirement.");
            throw null;
        }
        // Counts bytes, not chars. For example, 200 three-byte characters are 600 bytes and fail
        // even though the length is 200.
        if (detail.getBytes(Charsets.UTF_8).length > 512) {
            ErrorReporter.failRequirement("Failed requirement.");
            throw null;
        }
        for (int i = 0; i < detail.length(); i++) {
            char charAt = detail.charAt(i);
            // Any ISO control character fails, including tab, CR and LF, which keeps detail on a
            // single serialized line.
            if (charAt == 0 || charAt == '\r' || charAt == '\n' || charAt == '\t' || Character.isISOControl(charAt)) {
                ErrorReporter.failRequirement("Failed requirement.");
                throw null;
            }
        }
        // OK and ERROR choose opposite rule sets. OK needs all three codes to be NONE and detail
        // to be empty. Anything else needs no code to be NONE and detail to be non-empty.
        if (!this.status.equals("OK") ? this.domain.equals("NONE") || this.stage.equals("NONE") || this.code.equals("NONE") || this.detail.length() <= 0 : !this.domain.equals("NONE") || !this.stage.equals("NONE") || !this.code.equals("NONE") || this.detail.length() != 0) {
            ErrorReporter.failRequirement("Failed requirement.");
            throw null;
        }
    }

    public final String serialize() {
        // Writes a fixed schema=1 header and then each field in a fixed order. An OK record
        // therefore ends with detail= and nothing after it.
        return "schema=1\nstatus=" + this.status + "\ndomain=" + this.domain + "\nstage=" + this.stage + "\ncode=" + this.code + "\ndetail=" + this.detail;
    }

    public final boolean isOk() {
        return this.status.equals("OK");
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LifecycleError) {
                LifecycleError lifecycleError = (LifecycleError) obj;
                if (!this.status.equals(lifecycleError.status) || !this.domain.equals(lifecycleError.domain) || !this.stage.equals(lifecycleError.stage) || !this.code.equals(lifecycleError.code) || !PathUtils.areEqual(this.detail, lifecycleError.detail)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains the four codes with multiplier 31 through hashWith and adds detail's hash last,
        // so it covers the same fields that equals compares.
        int hash = HashUtil.hashWith(HashUtil.hashWith(HashUtil.hashWith(this.status.hashCode() * 31, 31, this.domain), 31, this.stage), 31, this.code);
        return this.detail.hashCode() + hash;
    }

    public final String toString() {
        String status = this.status;
        String domain = this.domain;
        String stage = this.stage;
        String code = this.code;
        StringBuilder builder = HashUtil.startBuilder("LifecycleError(status=", status, ", domain=", domain, ", stage=");
        HashUtil.appendPairs(builder, stage, ", code=", code, ", detail=");
        return HashUtil.finish(builder, this.detail, ")");
    }
}
