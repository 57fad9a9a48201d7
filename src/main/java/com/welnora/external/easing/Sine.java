package com.welnora.external.easing;

/**
 * Sine easing (Robert Penner's equations): t time, b start value, c change, d duration.
 */
public class Sine {

	public static float easeIn(float t, float b, float c, float d) {
		return -c * (float) Math.cos(t / d * (Math.PI / 2)) + c + b;
	}
}
