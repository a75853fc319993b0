package unnamed;

/** Store owner that also knows how its view models are made and what they are told at creation. */
public interface DefaultExtrasProvider {
    /**
     * The extras handed to the factory of each view model this owner creates.
     */
    CreationExtrasData defaultExtras();

    ViewModelFactoryHolder defaultFactory();
}
