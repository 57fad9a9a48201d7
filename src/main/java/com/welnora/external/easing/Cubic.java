package com.welnora.external.easing;

/**
 * Cubic easing (Robert Penner's equations): t time, b start value, c change, d duration.
 */
public class Cubic {

	public static float easeIn(float t, float b, float c, float d) {
		t /= d;
		return c * t * t * t + b;
	}
}
