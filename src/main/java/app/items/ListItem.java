package app.items;

/**
 * One entry of a list handed to scripts.
 */
public class ListItem {
}
