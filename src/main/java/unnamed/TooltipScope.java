package unnamed;

/**
 * The scope a tooltip's content is composed in (the receiver of the plain tooltip, TooltipComposables.a and
 * TooltipComposables.b): one per tooltip box, remembered there and handed to the tooltip lambda.
 */
public final class TooltipScope {
}
