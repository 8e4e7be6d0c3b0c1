// Stand-in for com.daimajia.androidanimations.library.Techniques (androidanimations): the named view animations (none moves anything here).
package com.daimajia.androidanimations.library;

public enum Techniques {
    SlideOutDown
}
