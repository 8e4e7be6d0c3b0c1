package records;

/**
 * One stored record that a sync task hands to its scheduler.
 */
public class ContactRecord {
}
