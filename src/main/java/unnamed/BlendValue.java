package unnamed;

/**
 * The object-form value of a style's property 53; a value that also implements Interpolatable
 * blends during style animations, any other switches halfway.
 */
public interface BlendValue {
}
