// Stand-in for com.bumptech.glide.request.transition.Transition (glide): the animation between a placeholder and the resource (none here).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
