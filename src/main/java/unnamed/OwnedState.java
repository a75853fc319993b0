package unnamed;

/** A regular file: the token of its text (FileOps.token) and the text, kept for a rollback. */
public final class OwnedState extends OwnerState {
    public final String token;
    public final String content;

    public OwnedState(String token, String content) {
        this.token = token;
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use the token alone. Two states with the same token are equal even
        // when their stored text differs.
        return other instanceof OwnedState && ((OwnedState) other).token.equals(token);
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }
}
