package unnamed;

/**
 * How offsets of a text field's value map to offsets of the text it shows (the two differ when
 * the shown text is transformed, e.g. masked or decorated). IDENTITY is the plain field.
 */
public interface InputConnectionProvider {
    InputConnectionProvider IDENTITY = new InputConnectionProvider() {
        @Override
        public int originalToTransformed(int offset) {
            // Identity both ways: value offset 5 is shown offset 5, and back.
            return offset;
        }

        @Override
        public int transformedToOriginal(int offset) {
            return offset;
        }
    };

    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
