package unnamed;

/**
 * A link on the about screen: the address opened in the browser.
 */
public final class LinkDestination {
    public final String url;

    public LinkDestination(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and the hash depend only on url, so two destinations with the same address are
        // equal. url must not be null, or both methods throw.
        return this == other || (other instanceof LinkDestination && this.url.equals(((LinkDestination) other).url));
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "LinkDestination(url=" + this.url + ")";
    }
}
