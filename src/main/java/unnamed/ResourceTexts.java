package unnamed;

/** Resolves a resource message to its text with the composition's resources. */
public final class ResourceTexts {
    private ResourceTexts() {
    }

    public static String resolve(ErrorMessage message, int changed, Composer composer) {
        // changed is not read; the text depends only on message and resources.
        return message.resolve(StringResources.resources(composer));
    }
}
