// Stand-in for com.daimajia.androidanimations.library.Techniques (androidanimations): the named view animations (none moves anything here).
package com.daimajia.androidanimations.library;

public enum Techniques {
    FadeIn,
    FadeOut,
    SlideInUp,
    SlideInDown,
    SlideInLeft,
    SlideInRight,
    SlideOutUp,
    SlideOutDown,
    SlideOutLeft,
    SlideOutRight,
    ZoomIn,
    ZoomOut,
    Shake,
    Pulse,
    Bounce
}
