/*
 * Holds the result of parsing hosts ini data, and either field may be null. Equality treats two
 * null fields as equal, and a null field hashes to 0.
 */
package unnamed;

public final class ParseResult {

    public final HostsIniData data;

    public final String error;

    public ParseResult(HostsIniData hostsIniData, String string) {

        this.data = hostsIniData;
        this.error = string;
    }

    public final boolean equals(Object object) {

        if (this == object) return true;
        if (!(object instanceof ParseResult)) {
            return false;
        }
        object = (ParseResult)object;
        if (!CommonUtils.areEqual(this.data, ((ParseResult)object).data)) {
            return false;
        }
        return CommonUtils.areEqual(this.error, ((ParseResult)object).error);
    }

    public final int hashCode() {

        Object object = this.data;
        int n = 0;
        int n2 = object == null ? 0 : object.hashCode();
        object = this.error;
        if (object != null) {
            n = object.hashCode();
        }
        // Example: a null data and an error whose hash is 7 give 0*31+7 = 7.
        return n2 * 31 + n;
    }

    public final String toString() {

        return "ParseResult(data=" + this.data + ", error=" + this.error + ")";
    }
}
