package layouts;

/**
 * The binding of a layout included in another one.
 */
public class IncludedLayout {
}
