package app.request;

import app.imagetarget.SizeReadyCallback;

/**
 * A request for one resource into one target; it starts loading once the target's size is known.
 */
public abstract class SingleRequest implements Request, SizeReadyCallback {
}
