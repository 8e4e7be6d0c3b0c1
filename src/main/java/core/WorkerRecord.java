package core;

/**
 * A stored worker.
 */
public class WorkerRecord {
}
